/*
 * Runs the device-side part of logout as a () -> Unit callback. It logs the logout, signs out of
 * Facebook and Google, records the login screen in analytics and cancels all notifications shown
 * by the app.
 */
package app.logout

import android.app.NotificationManager
import android.content.Context
import app.support.ScreenTracker
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.zalvanix.R
import com.zalvanix.screens.logout.LogoutDialog

class LogoutAction(private val dialog: LogoutDialog) : () -> Unit {
    /**
     * requireActivity() throws if the dialog is not attached to an activity, so invoke must run
     * while it is attached.
     */
    override fun invoke() {
        dialog.logger.e("User logged out successfully")
        // Clears the Facebook access token, authentication token and profile.
        LoginManager.getInstance().logOut()
        // Signs the Google account out of this app.
        GoogleSignIn.getClient(dialog.requireActivity(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
        ScreenTracker.trackScreen(dialog.firebaseAnalytics, R.id.loginFragment)
        (dialog.context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }
}
