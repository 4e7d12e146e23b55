package app.registry

import javax.inject.Provider

/**
 * Builds a new [NavigationRegistry] on each get(); the graph keeps one through a scoped provider.
 */
class NavigationRegistryFactory : Provider<NavigationRegistry> {
    override fun get(): NavigationRegistry = NavigationRegistry()

    object InstanceHolder {
        @JvmField
        val INSTANCE = NavigationRegistryFactory()
    }
}
