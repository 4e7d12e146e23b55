/*
 * Supplies a fragment's arguments bundle on demand, throwing IllegalStateException rather than
 * returning null when none were set.
 */
package com.zalvanix.screens.scan

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsGetter constructor(
        private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
