package com.zalvanix.screens.login

import app.tasks.m_2
import com.facebook.FacebookException
import com.zalvanix.data.network.SocialLoginType
import y5.y_2

internal class FacebookLoginCallback(
  private val fragment: LoginFragment
) : m_2<y_2> {
  /**
   * A cancel is only logged, with no user message and no state change.
   */
  override fun a(): Unit = fragment.logger.warn("Facebook login cancelled")

  override fun b(result: y_2) {
    // result.a.x is sent as the social login token.
    fragment.viewModel.socialLogin(result.a.x, SocialLoginType.Facebook, fragment.navArgs.kamasysData)
  }

  /**
   * Failures are only logged and never shown to the user.
   */
  override fun c(exception: FacebookException) =
      fragment.logger.error("Facebook login failed", exception)
}
