// Stand-in for Braintree Drop-in's DropInClient (com.braintreepayments.api:drop-in), which is not served here; member under its R8 name.
package com.braintreepayments.api

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity

class DropInClient(private val context: Context, private val authorization: String, private val request: DropInRequest) {
    /** launchDropInForResult(activity, 321): R8 folded the app's only request code into the method. */
    fun a(activity: FragmentActivity) {
        activity.startActivityForResult(
            Intent(activity, DropInActivity::class.java).putExtra(DropInActivity.EXTRA_AUTHORIZATION, authorization), 321
        )
    }
}
