package injection

import dagger.android.HasAndroidInjector

/**
 * Injects [target] through the dispatching injector of [owner] (the Application), for classes
 * dagger.android has no helper for (services, widget providers).
 */
object Injector {
    @JvmStatic
    fun inject(target: Any, owner: HasAndroidInjector) {
        owner.androidInjector().inject(target)
    }
}
