/*
 * Supplies a fragment's arguments bundle on demand for NavArgsLazy. It throws
 * IllegalStateException when the fragment has no arguments set.
 */
package com.zalvanix.screens.delivery

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArguments(val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val argsBundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        return argsBundle
    }
}
