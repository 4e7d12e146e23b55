/*
 * Holds the profile screen's state as an immutable value, where each with method returns a changed
 * copy. withIsLoading meets the LoadingIndicator contract, so loading can be toggled through that
 * interface. hasErrors folds the two name errors and the missing title into one check.
 */
package com.zalvanix.screens.profile

import com.zalvanix.R
import com.zalvanix.utils.NotificationConfig
import com.zalvanix.utils.PaymentDetailsResponse
import com.zalvanix.utils.SelectableTitle
import com.zalvanix.utils.lifecycle.LoadingIndicator

data class ProfileScreenData(
    val email: String? = null,
    val firstName: String = "",
    val firstNameError: Int? = null,
    val lastName: String = "",
    val lastNameError: Int? = null,
    val relevoCode: String? = null,
    val title: SelectableTitle? = null,
    val titleList: List<SelectableTitle> = listOf(
        SelectableTitle(R.string.miss, false, "Miss"),
        SelectableTitle(R.string.mister, false, "Mister"),
        SelectableTitle(R.string.not_specified, false, "Unspecified")
    ),
    val notificationConfig: NotificationConfig? = null,

    val relevoUserId: String? = null,
    val isEditing : Boolean = false,
    val editButtonText : Int? = null,
    val networkAvailable: Boolean = true,
    val paymentNonce : String? = null,
    val paymentsDetailsResponse : PaymentDetailsResponse? = null,

    override val isLoading: Boolean = false,
) : LoadingIndicator<ProfileScreenData> {

    /**
     * A default instance already reports errors because title starts as null. For example,
     * ProfileScreenData(firstNameError = null, lastNameError = null) still returns true until a
     * title is present.
     */
    fun hasErrors(): Boolean {
        return firstNameError != null || lastNameError != null || title == null
    }

    fun withEmail(email: String?): ProfileScreenData = copy(email = email)

    fun withFirstName(firstName: String): ProfileScreenData = copy(firstName = firstName)

    fun withFirstNameError(firstNameError: Int?): ProfileScreenData =
        copy(firstNameError = firstNameError)

    fun withIsEditing(isEditing : Boolean) : ProfileScreenData = copy(isEditing = isEditing)

    fun withLastName(lastName: String): ProfileScreenData = copy(lastName = lastName)

    fun withLastNameError(lastNameError: Int?): ProfileScreenData = copy(lastNameError = lastNameError)
    fun withNotificationConfig(notificationConfig: NotificationConfig?): ProfileScreenData =
        copy(notificationConfig = notificationConfig)

    fun withTitle(relevoCode: String?): ProfileScreenData = copy(relevoCode = relevoCode)

    /**
     * Copies only the flag, so the rest of the state survives a loading toggle.
     */
    override fun withIsLoading(isLoading: Boolean): ProfileScreenData =
        copy(isLoading = isLoading)

}
