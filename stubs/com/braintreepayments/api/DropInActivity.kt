// Stand-in for Braintree Drop-in's DropInActivity (com.braintreepayments.api:drop-in), which is not served here; members under their R8 names.
package com.braintreepayments.api

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * No payment service here: the drop-in answers "cancelled" at once. Only a test may set
 * [testResult]; the next drop-in then finishes with that result and clears it.
 */
class DropInActivity : Activity() {

    /** The drop-in client (R8 name v); none here, as there is no payment service. */
    @JvmField
    var v: j2_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = testResult
        testResult = null
        if (result != null) {
            j(result)
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /** finishWithResult. */
    fun j(result: DropInResult) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_DROP_IN_RESULT, result))
        finish()
    }

    /** onError: finishes with the error. */
    fun n(error: Exception?) {
        setResult(RESULT_FIRST_USER, Intent().putExtra(EXTRA_ERROR, error))
        finish()
    }

    /** Sends an analytics event in the real SDK; there is no analytics here. */
    fun r() {
    }

    companion object {
        const val EXTRA_AUTHORIZATION = "com.braintreepayments.api.EXTRA_AUTHORIZATION"
        const val EXTRA_DROP_IN_RESULT = "com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT"
        const val EXTRA_ERROR = "com.braintreepayments.api.dropin.EXTRA_ERROR"

        /** A static the merged code reads (R8 name z). */
        @JvmField
        var z = 0

        /** Set only by a test's own call. */
        @JvmField
        var testResult: DropInResult? = null
    }
}
