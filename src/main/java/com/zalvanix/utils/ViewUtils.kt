/*
 * Wraps onSafeClick in a SafeClickListener and sets it as the view's click listener, replacing any
 * earlier one.
 */
package com.zalvanix.utils

import android.view.View

public fun View.setSafeOnClickListener(
    onSafeClick: (View) -> Unit
) {
    val safeClickListener = SafeClickListener { onSafeClick(it) }
    setOnClickListener(safeClickListener)
}
