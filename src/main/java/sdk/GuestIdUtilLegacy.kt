package sdk

import android.content.Context
import com.facebook.FacebookSdk

object GuestIdUtilLegacy {
    /** The application context the SDK was initialized with. */
    @JvmStatic
    fun createAccountBadge(): Context = FacebookSdk.getApplicationContext()
}
