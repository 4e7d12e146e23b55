package com.zalvanix.screens.outsideTerms

import com.zalvanix.screens.signupTerms.TermsService
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getLocale
import ui.base.LiveDataViewModel

/**
 * Starts from a default OutsideTermsData as its initial state.
 */
class OutsideTermsViewModel(
    val userRepository: UserRepository,
    val signUpTermsDataSource: TermsService,
) : LiveDataViewModel<OutsideTermsData>(OutsideTermsData())
{
    /**
     * Reads the locale from the user repository on every call rather than caching it.
     */
    fun getLocale(): String = userRepository.getLocale()
}
