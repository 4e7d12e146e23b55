package app.registry

import javax.inject.Provider

/**
 * Builds a new [PickApiUrlRegistry] on each get(); the graph keeps one through a scoped provider.
 */
class PickApiUrlRegistryFactory : Provider<PickApiUrlRegistry> {
    override fun get(): PickApiUrlRegistry = PickApiUrlRegistry()

    object InstanceHolder {
        @JvmField
        val INSTANCE = PickApiUrlRegistryFactory()
    }
}
