/*
 * Supplies a fragment's argument bundle on demand, throwing IllegalStateException when the
 * fragment has none instead of returning null.
 */
package com.zalvanix.screens.signupPayment

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        checkNotNull(args) { "Fragment ${fragment} has null arguments" }
        return args
    }
}
