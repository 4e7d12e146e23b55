/*
 * Wraps the Facebook SDK LoginManager behind the app's AuthLoginManager interface.
 */
package facebook

import androidx.fragment.app.Fragment
import app.tasks.AuthCallbackManager
import auth.AuthLoginManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/** Facebook login through the SDK's LoginManager. */
class FacebookLoginManager private constructor(private val loginManager: LoginManager) : AuthLoginManager {

    /** [callback] receives the result of logins started with [callbackManager]. */
    fun registerCallback(callbackManager: AuthCallbackManager, callback: FacebookCallback<LoginResult>) {
        // The callback must be registered with the same callback manager that later starts the
        // login. Results are routed through that manager.
        loginManager.registerCallback(callbackManager.callbackManager, callback)
    }

    override fun loginWithPermissions(fragment: Fragment, callbackManager: AuthCallbackManager, permissions: List<String>) {
        // Starts a read-permission login from the fragment, and its result arrives at the callback
        // registered above.
        loginManager.logInWithReadPermissions(fragment, callbackManager.callbackManager, permissions)
    }

    companion object {
        /**
         * Each call creates a new wrapper, but all of them share the SDK's single LoginManager.
         */
        @JvmStatic
        fun getInstance() = FacebookLoginManager(LoginManager.getInstance())
    }
}
