package auth

import androidx.fragment.app.Fragment
import app.tasks.AuthCallbackManager

/** Starts a login that asks for [permissions], its result going to [callbackManager]. */
interface AuthLoginManager {
    fun loginWithPermissions(fragment: Fragment, callbackManager: AuthCallbackManager, permissions: List<String>)
}
