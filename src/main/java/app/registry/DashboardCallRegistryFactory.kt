package app.registry

import javax.inject.Provider

/**
 * Builds a new [DashboardCallRegistry] on each get(); the graph keeps one through a scoped provider.
 */
class DashboardCallRegistryFactory : Provider<DashboardCallRegistry> {
    override fun get(): DashboardCallRegistry = DashboardCallRegistry()

    object InstanceHolder {
        @JvmField
        val INSTANCE = DashboardCallRegistryFactory()
    }
}
