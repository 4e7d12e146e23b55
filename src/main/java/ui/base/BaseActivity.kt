/*
 * Base for activities that are injected by Dagger and run under a changed locale. onCreate
 * requires the Application to implement HasAndroidInjector and otherwise throws a RuntimeException
 * naming both classes. It then injects before super.onCreate, so injected members exist before the
 * superclass restores fragments. attachBaseContext wraps the base context through
 * Utility.changeLocale, and lifecycleOwner reports the activity itself.
 */
package ui.base

import android.content.Context
import android.os.Bundle
import androidx.activity.l_2
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalvanix.utils.Utility
import com.zalvanix.utils.lifecycle.HasLifecycleOwner
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import session.SessionHelper

abstract class BaseActivity : AppCompatActivity(), HasLifecycleOwner {
    protected val logger = l_2.e(javaClass)
    lateinit var sessionHelper: SessionHelper
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        val app = application
        if (app !is HasAndroidInjector) {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    app.javaClass.canonicalName,
                    HasAndroidInjector::class.java.canonicalName
                )
            )
        }
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    final override fun attachBaseContext(newBase: Context) {
        // Final, so subclasses cannot skip the locale change; it runs before onCreate, while the
        // activity has no resources of its own yet.
        super.attachBaseContext(Utility.changeLocale(newBase))
    }

    final override val lifecycleOwner: LifecycleOwner
        get() = this

    /** Observes [liveData] for as long as this activity lives. */
    fun <T> observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(observer)
    }
}
