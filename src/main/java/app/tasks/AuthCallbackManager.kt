package app.tasks

import com.facebook.CallbackManager

/**
 * The Facebook SDK's callback manager as the login buttons hand it on: the activity result of a
 * Facebook login goes through [callbackManager] to the callback registered with it.
 */
interface AuthCallbackManager {
    val callbackManager: CallbackManager
}
