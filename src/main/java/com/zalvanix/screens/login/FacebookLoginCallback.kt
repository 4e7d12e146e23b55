/*
 * Routes the Facebook SDK's login outcome for a LoginFragment: on success the access token goes to
 * the view model as a Facebook social login, along with the fragment's kamasysData argument, while
 * a cancel or an error is only logged.
 */
package com.zalvanix.screens.login

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.zalvanix.data.network.SocialLoginType
import com.facebook.login.LoginResult

internal class FacebookLoginCallback(
  private val fragment: LoginFragment
) : FacebookCallback<LoginResult> {
  override fun onCancel(): Unit = fragment.logger.warn("Facebook login cancelled")

  override fun onSuccess(result: LoginResult) {
    // The access token is sent as the social login token.
    fragment.viewModel.socialLogin(result.accessToken.token, SocialLoginType.Facebook, fragment.navArgs.kamasysData)
  }

  /**
   * An error is logged only; this callback sends no message to the user.
   */
  override fun onError(exception: FacebookException) =
      fragment.logger.error("Facebook login failed", exception)
}
