/*
 * Holds the screen state: three switch flags, all off by default, plus isLoading, which
 * withIsLoading changes by copying into a new value.
 */
package com.zalvanix.screens.outsideTerms

import com.zalvanix.utils.lifecycle.LoadingIndicator

data class OutsideTermsData(
        val termsSelected: Boolean = false,
        val notificationsSelected: Boolean = false,
        val newsletterSelected: Boolean = false,
        override val isLoading: Boolean = false,
        ) : LoadingIndicator<OutsideTermsData> {
    override fun withIsLoading(loading: Boolean): OutsideTermsData =  copy(isLoading = loading)
}
