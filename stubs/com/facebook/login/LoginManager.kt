// Stand-in for facebook-login's LoginManager (com.facebook.android:facebook-login), which opens Facebook's
// login activity or web page and fetches the profile from Facebook's servers, none of which can be reached
// here; shadows the served class. A login answers "cancelled" unless a test's own call (signInAs) has set
// an access token, which is used once.
package com.facebook.login

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookSdk
import java.util.WeakHashMap

class LoginManager private constructor() {
    private val callbacks = WeakHashMap<CallbackManager, FacebookCallback<LoginResult>>()

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        if (callbackManager != null && callback != null) callbacks[callbackManager] = callback
    }

    fun logInWithReadPermissions(fragment: Fragment, callbackManager: CallbackManager, permissions: Collection<String>) {
        val callback = callbacks[callbackManager] ?: return
        val token = takeToken()
        Handler(Looper.getMainLooper()).post {
            if (token == null) {
                callback.onCancel()
            } else {
                val accessToken = AccessToken(token, FacebookSdk.getApplicationId(), "stand-in-user", permissions,
                    null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
                callback.onSuccess(LoginResult(accessToken, null, permissions.toSet(), emptySet()))
            }
        }
    }

    /** The stand-in keeps no signed-in session, so there is nothing to clear. */
    fun logOut() {}

    companion object {
        private val shared by lazy { LoginManager() }
        private var nextToken: String? = null

        @JvmStatic
        fun getInstance(): LoginManager = shared

        /** A test's own call: the next login succeeds with this access token. */
        @JvmStatic
        @Synchronized
        fun signInAs(accessToken: String) {
            nextToken = accessToken
        }

        @Synchronized
        private fun takeToken(): String? = nextToken.also { nextToken = null }
    }
}
