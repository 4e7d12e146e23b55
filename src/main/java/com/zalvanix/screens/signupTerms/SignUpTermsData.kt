/*
 * Immutable state of the terms step: three switch choices and a loading flag, all false by
 * default. withIsLoading copies the state with only the flag changed.
 */
package com.zalvanix.screens.signupTerms

import com.zalvanix.utils.lifecycle.LoadingIndicator

data class SignUpTermsData(
    val termsSelected: Boolean = false,
    val notificationsSelected: Boolean = false,
    val newsletterSelected: Boolean = false,
    override val isLoading: Boolean = false
) : LoadingIndicator<SignUpTermsData> {
    override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
