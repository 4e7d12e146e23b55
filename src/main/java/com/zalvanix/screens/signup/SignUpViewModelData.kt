/*
 * Holds the sign-up form state: the entered text, string resource ids for field errors, and the
 * loading flag. Each with-method returns a changed copy and leaves the original unchanged.
 */
package com.zalvanix.screens.signup

import com.zalvanix.utils.lifecycle.LoadingIndicator

data class SignUpViewModelData(
    val isInternet: Boolean = true,
    val email: String? = null,
    val emailError: Int? = null,
    val password: String? = null,
    val passwordError: Int? = null,
    override val isLoading: Boolean = false,
) : LoadingIndicator<SignUpViewModelData> {
    fun withEmailError(emailError: Int?): SignUpViewModelData {
        return copy(emailError = emailError)
    }

    fun withPasswordError(passwordError: Int?): SignUpViewModelData {
        return copy(passwordError = passwordError)
    }


    override fun withIsLoading(isLoading: Boolean): SignUpViewModelData {
        return copy(isLoading = isLoading)
    }

}
