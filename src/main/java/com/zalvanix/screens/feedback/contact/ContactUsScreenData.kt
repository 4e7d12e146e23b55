/*
 * Holds the contact screen's state as an immutable value, where each change is made by copying.
 */
package com.zalvanix.screens.feedback.contact

import com.zalvanix.R
import com.zalvanix.utils.SelectableTitle
import com.zalvanix.utils.lifecycle.LoadingIndicator

data class ContactUsScreenData(
    val subject: SelectableTitle? = null,
    val description: String? = null,
    val surveyLink: String? = null,
    val isTicketSent: Boolean = false,
    val subjects: List<SelectableTitle> = listOf(
        SelectableTitle(R.string.contact_us_feedback, false),
        SelectableTitle(R.string.contact_us_suggest_partner, false),
        SelectableTitle(R.string.contact_us_suggest_city, false),
        SelectableTitle(R.string.contact_us_borrowing, false),
        SelectableTitle(R.string.contact_us_return, false),
        SelectableTitle(R.string.contact_us_dishes, false),
        SelectableTitle(R.string.contact_us_app_technology, false),
        SelectableTitle(R.string.contact_us_climate_fee, false),
        SelectableTitle(R.string.contact_us_others, false)


    ),
    override val isLoading: Boolean = false
) : LoadingIndicator<ContactUsScreenData> {
    /**
     * Satisfies LoadingIndicator by copying with only isLoading changed, so withIsLoading(true) on
     * the defaults gives isLoading = true, isTicketSent = false and the same subjects list.
     */
    override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
