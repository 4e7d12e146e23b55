package signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/** Google Sign-In client for [activity] with [options]. */
class GoogleLoginClient(activity: Activity, options: GoogleSignInOptions) {
    private val client = GoogleSignIn.getClient(activity, options)

    /** The intent that starts the sign-in; its result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    val signInIntent: Intent
        get() = client.signInIntent
}
