package app.registry

import javax.inject.Provider

/**
 * Builds a new [MainNavigatorRegistry] on each get(); the graph keeps one through a scoped provider.
 */
class MainNavigatorRegistryFactory : Provider<MainNavigatorRegistry> {
    override fun get(): MainNavigatorRegistry = MainNavigatorRegistry()

    object InstanceHolder {
        @JvmField
        val INSTANCE = MainNavigatorRegistryFactory()
    }
}
