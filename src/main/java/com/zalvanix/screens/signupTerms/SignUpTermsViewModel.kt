/*
 * View model for the sign-up terms screen, holding dependencies its extension functions use.
 */
package com.zalvanix.screens.signupTerms

import api.UserApi
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getLocale
import ui.base.LiveDataViewModel

class SignUpTermsViewModel(val userRepository: UserRepository, val optionsRepository: UserApi, val signUpTermsDataSource: TermsService) : LiveDataViewModel<SignUpTermsData>(SignUpTermsData()) {

    /**
     * Recomputed from userRepository on each read.
     */
    val locale
        get() = getLocale(userRepository)
}
