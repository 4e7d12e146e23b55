package com.zalvanix.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Walks down the ContextWrapper chain to the first Activity. Returns null for a null receiver or a
 * non-wrapper base.
 */
fun Context?.unwrapToActivity(): Activity? {
    var context = this

    while (context != null) {
        if (context is Activity) {
            return context
        }
        context = (context as? ContextWrapper)?.baseContext
    }

    return null
}
