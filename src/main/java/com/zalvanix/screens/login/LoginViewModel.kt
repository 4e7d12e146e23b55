/*
 * Drives login for the login screen. Email login first checks the fields held in the live
 * LoginDataModel and records an error for each field there; it calls the auth API only if no error
 * is set. Google and Facebook logins go through socialLogin with a provider token. On success,
 * both paths store the user id, hand an AuthenticatedUser to the user repository and send a
 * dashboard navigation event carrying kamasysData, while failures become messages.
 */
package com.zalvanix.screens.login

import api.AuthApi
import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import errors.handleError
import app.nav.global.ShowDashboardGlobalArgs
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalvanix.R
import com.zalvanix.data.network.RegisterRequestModel
import com.zalvanix.data.network.SocialLoginRequest
import com.zalvanix.data.network.SocialLoginType
import com.zalvanix.screens.splash.KamasysData
import com.zalvanix.session.AuthenticatedUser
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getSessionValue
import com.zalvanix.utils.Utility
import com.zalvanix.utils.lifecycle.launchLoadingSingular
import errors.handleErrorResponse
import navigation.SnackBarMessenger
import ui.base.LiveDataViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineDispatcher

class LoginViewModel(
  private val authRepository: AuthApi,
  private val userRepository: UserRepository,
  private val loginDispatcher: CoroutineDispatcher,
  val firebaseAnalytics: FirebaseAnalytics
) : LiveDataViewModel<LoginDataModel>(LoginDataModel()) {
  fun loginUserService(kamasysData: KamasysData?): Job = launchLoadingSingular(loginDispatcher) {
    val emailError: Int?
    var email = liveValue.email?.trim()
    // A null or empty email gives enter_email and a malformed one gives valid_email. The error is
    // written back even when it is null, so a corrected field clears its old error.
    emailError = when {
      email.isNullOrEmpty() -> R.string.enter_email
      !Utility.isValidEmail(email) -> R.string.valid_email
      else -> null
    }
    setLiveValue(liveValue.copy(emailError = emailError))
    val passwordError: Int?
    val password = liveValue.password
    passwordError = when {
      password.isNullOrEmpty() -> R.string.enter_password
      // Length counts the untrimmed password, so "abc12" (5 characters) gets enter_valid_password
      // while "abc123" passes.
      password.length < 6 -> R.string.enter_valid_password
      else -> null
    }
    setLiveValue(liveValue.copy(passwordError = passwordError))

    // Check if email and password is correct.
    if (liveValue.hasError()) return@launchLoadingSingular
    // Both values are read again so the request gets non-null strings; a null here ends the job
    // without sending a request.
    email = liveValue.email?.trim() ?: return@launchLoadingSingular
    val password2 = liveValue.password ?: return@launchLoadingSingular
    // The credentials and the session's device token are sent through registerWithEmail.
    authRepository.registerWithEmail(
        RegisterRequestModel(email, password2, userRepository.getSessionValue("DEVICE_TOKEN"))
    ).onSuccess { response ->
      if (response.isSuccessful) {
        // A successful response with no body ends the job silently, with no navigation and no
        // message.
        val user = response.body() ?: return@launchLoadingSingular
        val userData = user.user
        setLiveValue(liveValue.copy(userId = userData.id))
        userRepository.userAuthenticatedAndFetched(
            AuthenticatedUser(user.token, userData.id, userData.firstName ?: "", userData.userId)
        )
        logger.info("User logged in successfully -> will show Map screen")
        subscriptions.send(ShowDashboardGlobalArgs(kamasysData, false, false, false, false, false, null))
      } else {
        // A non-successful HTTP response and a thrown failure are reported to messages by
        // different handlers.
        handleErrorResponse(response, messages)
      }
    }.onFailure { handleError(messages, it) }
  }

  /** Result of the Google sign-in activity: the account's ID token goes to login/google. */
  fun updateGoogleSignIn(result: ActivityResult, kamasysData: KamasysData?) {
    // If the account has no ID token, the listener returns and no login is attempted.
    GoogleSignIn.getSignedInAccountFromIntent(result.data).addOnSuccessListener { account ->
      socialLogin(account.idToken ?: return@addOnSuccessListener, SocialLoginType.Google, kamasysData)
    }
  }

  fun popToStart() = clearSubscriptions()

  fun logMessage(data: String?) {
    // A null text shows an empty label instead of being skipped.
    messages.send(SnackBarMessenger.SimpleLabelProvider(data.orEmpty()))
  }

  fun socialLogin(
    token: String, socialType: SocialLoginType, kamasysData: KamasysData?
  ): Job = launchLoadingSingular {
    // Runs without loginDispatcher, unlike loginUserService, and on success also sets the
    // analytics user id, which the email path does not.
    authRepository.socialLogin(
        socialType,
        SocialLoginRequest(token, userRepository.getSessionValue("DEVICE_TOKEN"))
    ).onSuccess { result ->
      val userData = result.user
      setLiveValue(liveValue.copy(userId = userData.id))
      userRepository.userAuthenticatedAndFetched(
          AuthenticatedUser(result.token, userData.id, userData.firstName ?: "", userData.userId)
      )
      firebaseAnalytics.setUserId(userData.userId)
      logger.info("User logged in successfully -> will show Map screen")
      subscriptions.send(ShowDashboardGlobalArgs(kamasysData, false, false, false, false, false, null))
    }.onFailure { handleError(messages, it) }
  }
}
