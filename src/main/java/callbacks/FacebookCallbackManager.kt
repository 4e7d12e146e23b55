package callbacks

import app.tasks.AuthCallbackManager
import com.facebook.CallbackManager

/** A new Facebook callback manager (CallbackManager.Factory.create()). */
class FacebookCallbackManager : AuthCallbackManager {
    override val callbackManager: CallbackManager = CallbackManager.Factory.create()
}
