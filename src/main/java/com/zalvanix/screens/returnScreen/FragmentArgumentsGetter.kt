/*
 * Supplies a fragment's arguments Bundle when called, and throws IllegalStateException if there
 * are none rather than returning null.
 */
package com.zalvanix.screens.returnScreen

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsGetter(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
