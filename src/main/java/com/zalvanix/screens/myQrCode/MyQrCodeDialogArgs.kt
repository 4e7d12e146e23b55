/*
 * Typed holder for the dialog's single navigation argument. fromBundle throws
 * IllegalArgumentException when relevoUserId is absent or stored as null, so every built instance
 * carries a non-null id.
 */
package com.zalvanix.screens.myQrCode

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyQrCodeDialogArgs(
    val relevoUserId: String,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MyQrCodeDialogArgs {
            // The class loader is set before any read so that values unparcelled from the bundle
            // resolve with this app's classes.
            bundle.setClassLoader(MyQrCodeDialogArgs::class.java.classLoader)
            val __relevoUserId : String?
            if (bundle.containsKey("relevoUserId")) {
                __relevoUserId = bundle.getString("relevoUserId")
                if (__relevoUserId == null) {
                    throw IllegalArgumentException("Argument \"relevoUserId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"relevoUserId\" is missing and does not have an android:defaultValue")
            }
            return MyQrCodeDialogArgs(__relevoUserId)
        }
    }
}
