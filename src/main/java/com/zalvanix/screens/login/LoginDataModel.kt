/*
 * Holds the login screen's state: the typed credentials, connectivity, per-field errors stored as
 * string resource ids, and a loading flag that withIsLoading changes by copying.
 */
package com.zalvanix.screens.login

import androidx.annotation.StringRes
import com.zalvanix.utils.lifecycle.LoadingIndicator

data class LoginDataModel(
    val userId: Int? = null,
    val email: String? = null,
    val password: String? = null,
    val isInternet: Boolean = true,
    @StringRes
    val emailError: Int? = null,
    @StringRes
    val passwordError: Int? = null,
    override val isLoading: Boolean = false
) : LoadingIndicator<LoginDataModel> {
    override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    fun hasError() = emailError != null || passwordError != null
}
