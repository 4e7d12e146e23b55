/*
 * Checks and requests a fixed list of runtime permissions. Checking queries each permission
 * through the given context. Requesting needs an Activity, found by walking ContextWrapper layers
 * down to their base contexts.
 */
package com.zalvanix.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionsChecker(
    val context: Context,
    private val requiredPermissions: List<String>
) {
    /**
     * Resolved lazily, so a non-activity context fails only when ask() first runs.
     */
    val activity: Activity by lazy {
        context.unwrapToActivity()
            ?: throw IllegalArgumentException("$context is not an activity")
    }
    private val requestPermissionCode = 101

    /**
     * An empty permission list yields true.
     */
    fun allPermissionsGranted() = requiredPermissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun ask() {
        ActivityCompat.requestPermissions(
            activity, requiredPermissions.toTypedArray(), requestPermissionCode
        )
    }
}

fun Context?.unwrapToActivity(): Activity? {
    var context = this

    while (context != null) {
        if (context is Activity) {
            return context
        }
        // A context that is not a wrapper ends the loop with null.
        context = (context as? ContextWrapper)?.baseContext
    }

    return null
}
