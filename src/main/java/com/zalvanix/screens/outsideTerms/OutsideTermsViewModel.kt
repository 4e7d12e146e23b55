package com.zalvanix.screens.outsideTerms

import com.zalvanix.screens.signupTerms.TermsService
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getLocale
import com.zalvanix.R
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
    fun getLocale(): String? = userRepository.getLocale()

    fun setTermsAndConditions(selected: Boolean) = setLiveValue(getLiveValue().copy(termsSelected = selected))

    fun setNotifications(selected: Boolean) = setLiveValue(getLiveValue().copy(notificationsSelected = selected))

    fun setNewsletter(selected: Boolean) = setLiveValue(getLiveValue().copy(newsletterSelected = selected))

    /**
     * Back to the dashboard this screen was opened over (MoreViewModel opens it). A new dashboard
     * would read the cached user, whose terms flag is still unset, and open this screen again.
     */
    fun proceedToDashboard() = subscriptions.popBackStackTo(R.id.dashboardFragment)
}
