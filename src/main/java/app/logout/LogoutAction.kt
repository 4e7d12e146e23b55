package app.logout

import a7.d_2
import a7.o_2
import android.app.NotificationManager
import android.content.Context
import com.zalvanix.R
import com.zalvanix.screens.logout.LogoutDialog
import f.q_2
import java.util.Objects
import y5.w_2

/**
 * As a () -> Unit, this can be passed anywhere a plain callback is expected.
 */
class LogoutAction(private val dialog: LogoutDialog) : () -> Unit {
    override fun invoke() {
        dialog.logger.e("User logged out successfully")
        val loginManager = w_2.b.a()
        a5.a_2.E.d(null)
        a5.h_2.y.a(null)
        a5.d0_2.A.b(null)
        val editor = loginManager.a.edit()
        // Express login is turned off before the sign-in state is cleared; apply() writes
        // asynchronously.
        editor.putBoolean("express_login_allowed", false)
        editor.apply()
        val activity = dialog.requireActivity()
        Objects.requireNonNull(activity, "null reference")
        val googleApiClient: com.google.android.gms.common.api.b_2 = p7.e_2(activity, u6.a_2())
        // This wipes the shared preferences named com.google.android.gms.signin for the activity's
        // context.
        googleApiClient.a.getSharedPreferences("com.google.android.gms.signin", 0).edit().clear().apply()
        val clients = com.google.android.gms.common.api.c_2.a().iterator()
        // If any client is returned here, logout stops with UnsupportedOperationException before
        // the steps below run.
        if (clients.hasNext()) {
            Objects.requireNonNull(clients.next())
            throw UnsupportedOperationException()
        }
        d_2.a()
        val helperOptions = o_2.a()
        helperOptions.a = q_2(googleApiClient)
        helperOptions.b = false
        helperOptions.c = arrayOf(p7.h_2.a)
        helperOptions.d = 1554
        googleApiClient.c(1, helperOptions.a())
        q4.i1_2.d(dialog.firebaseAnalytics, R.id.loginFragment)
        (dialog.context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }
}
