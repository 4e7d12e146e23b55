/*
 * Base widget provider that, on every broadcast, requires the application to implement
 * WidgetInjectorOwner. It then passes itself and the application to inject, and only after that
 * runs the normal AppWidgetProvider dispatch.
 */
package app.widget

import android.app.Application
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import injection.Injector as ScanLinkType
import ye.WidgetInjectorOwner

// Injects this provider's dependencies before handling each broadcast.
open class SmallWidgetProvider : AppWidgetProvider() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context throws here before any check.
        val application = context!!.applicationContext as Application
        val applicationContext = if (application is WidgetInjectorOwner) {
            application
        } else {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    application.javaClass.canonicalName,
                    WidgetInjectorOwner::class.java.canonicalName
                )
            )
        }
        ScanLinkType.inject(this, applicationContext)
        // Calling super after inject means callbacks dispatched by super run with injection
        // already done.
        super.onReceive(context, intent)
    }
}
