/*
 * Drives the sign-up screen: it validates the e-mail and password held in SignUpViewModelData,
 * then either registers by e-mail or logs in through a social provider via AuthApi. Both paths
 * read the stored device token and send it with the request. They then save the returned user
 * through UserRepository and set the analytics user id. On success, navigation events go out
 * through subscriptions: a social login of an existing account opens the dashboard, while a new
 * account goes to the sign-up payment screen. Failures are reported through the snackbar
 * messenger.
 */
package com.zalvanix.screens.signup

import com.google.firebase.analytics.FirebaseAnalytics
import com.zalvanix.R
import com.zalvanix.data.network.RegisterRequestModel
import com.zalvanix.data.network.SocialLoginRequest
import com.zalvanix.data.network.SocialLoginType
import com.zalvanix.screens.splash.KamasysData
import com.zalvanix.session.AuthenticatedUser
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getSessionToken
import com.zalvanix.utils.Utility
import com.zalvanix.utils.lifecycle.launchLoadingSingular
import api.AuthApi
import errors.handleError as showError
import kotlinx.coroutines.CoroutineDispatcher
import app.nav.global.ShowDashboardGlobalArgs
import errors.handleErrorResponse as showErrorResponse
import messages.SnackBarMessage
import ui.base.LiveDataViewModel

class SignUpViewModel(
    private val userRepository: UserRepository,
    private val authRepository: AuthApi,
    private val signUpDispatcher: CoroutineDispatcher,
    val firebaseAnalytics: FirebaseAnalytics,
) : LiveDataViewModel<SignUpViewModelData>(SignUpViewModelData()) {

    /**
     * Shows the given event name to the user as a text snackbar.
     */
    fun logEvent(eventName: String) {
        snackBarMessenger.show(SnackBarMessage.Text(eventName))
    }

    //Social Login
    fun socialLogin(token: String?, socialType: SocialLoginType, dashboardArgs: KamasysData?) =
        launchLoadingSingular {
            val deviceToken = userRepository.getSessionToken("DEVICE_TOKEN")
            // A null token is sent as an empty string, together with the device token read from
            // the session under the "DEVICE_TOKEN" key.
            authRepository.socialLogin(
                socialType,
                SocialLoginRequest(
                    token = token.orEmpty(),
                    deviceToken = deviceToken
                )
            ).onSuccess { result ->
                userRepository.userAuthenticatedAndFetched(
                    AuthenticatedUser(
                        token = result.token,
                        userId = result.user.id,
                        firstName = result.user.firstName.orEmpty(),
                        relevoUserId = result.user.userId,
                    )
                )
                // The analytics id is user.userId (stored as relevoUserId), not user.id.
                firebaseAnalytics.setUserId(result.user.userId)

                // Only an explicit false counts as an existing account; null or true both take the
                // sign-up branch to the payment screen, with dashboardArgs passed along.
                if (result.isOAuthRegistration == false) {
                    logger.e("User logged in with social login successfully")
                    subscriptions.send(
                        ShowDashboardGlobalArgs(
                            dashboardArgs, false, false, false, false, false, null
                        )
                    )
                } else {
                    logger.e("User signed up successfully")
                    subscriptions.send(ShowSignUpPaymentScreenDirections(kamasysData = dashboardArgs))
                }

            }.onFailure { throwable ->
                showError(snackBarMessenger, throwable)
            }
        }

    fun register(itemArgs: KamasysData?) = launchLoadingSingular {
        var error = false

        // The e-mail is checked first, so an e-mail error leaves passwordError as it was after the
        // previous attempt.
        val emailText = liveValue.email?.trim()
        if (emailText.isNullOrEmpty()) {
            setLiveValue(liveValue.withEmailError(R.string.enter_email))
            error = true
        } else {
            // This clears a stale e-mail error before the format check can set a new one.
            setLiveValue(liveValue.withEmailError(null))
            if (!Utility.isValidEmail(emailText)) {
                setLiveValue(liveValue.withEmailError(R.string.valid_email))
                error = true
            } else {
                setLiveValue(liveValue.withEmailError(null))

                // The password is only checked once the e-mail is valid
                val passwordText = liveValue.password?.trim()
                if (passwordText.isNullOrEmpty()) {
                    setLiveValue(liveValue.withPasswordError(R.string.enter_password))
                    error = true
                } else {
                    setLiveValue(liveValue.withPasswordError(null))
                    // The length is measured after trimming: " 12345 " counts 5 characters and
                    // fails, while "123456" passes.
                    if ((liveValue.password?.trim()?.length ?: 0) >= 6) {
                        setLiveValue(liveValue.withPasswordError(null))
                    } else {
                        setLiveValue(liveValue.withPasswordError(R.string.enter_valid_password))
                        error = true
                    }
                }
            }
        }



        // Any field error stops here, before the device token is read or a request is made.
        if (error) {
            return@launchLoadingSingular
        }

        // The trimmed values are the ones sent, so surrounding spaces never reach the server.
        val emailData = liveValue.email?.trim() ?: ""
        val passwordData = liveValue.password?.trim() ?: ""

        val deviceToken = userRepository.getSessionToken("DEVICE_TOKEN")
        authRepository.register(
            RegisterRequestModel(
                email = emailData,
                password = passwordData,
                deviceToken = deviceToken
            )
        ).onSuccess { response ->
            if (response.isSuccessful) {
                // A successful response with no body ends the coroutine without navigating or
                // showing an error.
                val result = response.body() ?: return@launchLoadingSingular

                userRepository.userAuthenticatedAndFetched(
                    AuthenticatedUser(
                        token = result.token,
                        userId = result.user.id,
                        firstName = result.user.firstName ?: "",
                        relevoUserId = result.user.userId,
                    )
                )
                firebaseAnalytics.setUserId(result.user.userId)
                // Registration always leads to the payment screen, never straight to the
                // dashboard.
                subscriptions.send(ShowSignUpPaymentScreenDirections(kamasysData = itemArgs))
            } else {
                // Non-success HTTP responses are handled here; exceptions captured in the Result
                // go to onFailure instead.
                showErrorResponse(response, snackBarMessenger)
            }
        }.onFailure { throwable ->
            showError(snackBarMessenger, throwable)
        }
    }

}
