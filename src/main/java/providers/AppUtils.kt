package providers

import android.content.Context

/**
 * Holds the application context for view models that read package information from it.
 */
class AppUtils(val context: Context)
