/*
 * Bootstraps the application process. onCreate first injects the Dagger graph into this object. It
 * then settles the stored locale and currency preferences in UserRepository, applies the locale,
 * and finally installs a handler on the java.util.logging root logger. The injected component and
 * Android injector back the two factory methods that other code calls, so those must not run
 * before onCreate has injected them.
 */
package com.zalvanix

import android.app.Application
import androidx.activity.l_2
import androidx.appcompat.app.AppCompatDelegate
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getCurrency
import com.zalvanix.session.getLocale
import com.zalvanix.utils.CrashlyticsLoggerHandler
import com.zalvanix.utils.Utility
import com.zalvanix.workers.SyncBorrowedItemWorker
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.injection.AppComponent
import app.injection.AppComponentFactory
import app.injection.DaggerAppComponent
import app.injection.SyncWorkerBuilder
import nh.LogHandler
import nh.LogLevel
import nh.LoggingSetup
import dagger.android.HasAndroidInjector as AndroidInjectorHolder
import ye.WidgetInjectorOwner
import java.util.Currency
import java.util.Locale
import java.util.logging.LogManager
import java.util.logging.Logger
import javax.inject.Inject

class App : Application(), WidgetInjectorOwner, AndroidInjectorHolder {

    private val logger = l_2.e(App::class.java)

    /**
     * Filled by the inject call in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException, and the same holds for the other lateinit fields.
     */
    @Inject
    lateinit var appComponent: AppComponent

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var userRepository: UserRepository

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun createWorkerBuilder(): SyncBorrowedItemWorker.Builder {
        // Each call builds a new builder from the component's inner component. The cast fails with
        // ClassCastException if the injected component is not a DaggerAppComponent.
        return SyncWorkerBuilder((appComponent as DaggerAppComponent).component)
    }

    override fun onCreate() {
        super.onCreate()

        (AppComponentFactory().createInjector(this) as DaggerAppComponent).inject(this)

        // Runs after injection because userRepository is lateinit. A stored locale is kept, and
        // only a null or empty one is replaced: a German device gets "de" and a French one gets
        // "en".
        if ((userRepository.getLocale() ?: "") == "") {
            userRepository.updateLocale(if (Locale.getDefault().language == "de") "de" else "en")
        }

        val systemCurrency = Currency.getInstance(Locale.getDefault())
        logger.e("Current system currency = ${systemCurrency.currencyCode}")
        // Unlike the locale, the currency is overwritten on every start. A default locale of de_CH
        // gives CHF, while de_DE or en_US give EUR.
        userRepository.updateCurrency(if (systemCurrency.currencyCode == "CHF") "CHF" else "EUR")
        logger.e("Set currency in application = ${userRepository.getCurrency()}")

        // Runs only after the stored locale has been settled above.
        Utility.changeLocale(this)

        setup(LogLevel.DEBUG)
    }

    private fun setup(level: LogLevel) {
        // initialise the logging setup only once
        synchronized(LoggingSetup::class.java) {
            // The flag is checked and set under the class lock, so concurrent callers trigger
            // initialize at most once per process.
            if (!LoggingSetup.initialized) {
                LoggingSetup.initialized = true
                LoggingSetup.initialize()
            }
        }
        val config = LoggingSetup.instance!!

        // drop previously installed handlers of this kind from the root logger
        val rootLogger = LogManager.getLogManager().getLogger("")
        for (handler in rootLogger.handlers) {
            if (LogHandler::class.java.isAssignableFrom(handler.javaClass)) {
                rootLogger.removeHandler(handler)
            }
        }
        val crashlyticsHandler = CrashlyticsLoggerHandler(config.formatterFactory.create("[%thread] %message"))
        // Logger.getLogger("") returns the same root logger that the handlers were just removed
        // from.
        val julRootLogger = Logger.getLogger("")
        julRootLogger.addHandler(crashlyticsHandler)
        julRootLogger.level = level.julLevel

        // AppCompat widgets may then load vector drawables from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
}
