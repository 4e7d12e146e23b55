package app.registry

import javax.inject.Provider

/**
 * Builds a new [BrowserSwitchResultHolder] on each get(); the graph keeps one through a scoped provider.
 */
class BrowserSwitchResultHolderFactory : Provider<BrowserSwitchResultHolder> {
    override fun get(): BrowserSwitchResultHolder = BrowserSwitchResultHolder()

    object InstanceHolder {
        @JvmField
        val INSTANCE = BrowserSwitchResultHolderFactory()
    }
}
