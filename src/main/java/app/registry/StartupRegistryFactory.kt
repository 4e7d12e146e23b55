package app.registry

import javax.inject.Provider

/**
 * Builds a new [StartupRegistry] on each get(); the graph keeps one through a scoped provider.
 */
class StartupRegistryFactory : Provider<StartupRegistry> {
    override fun get(): StartupRegistry = StartupRegistry()

    object InstanceHolder {
        @JvmField
        val INSTANCE = StartupRegistryFactory()
    }
}
