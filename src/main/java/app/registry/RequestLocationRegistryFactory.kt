package app.registry

import javax.inject.Provider

/**
 * Builds a new [RequestLocationRegistry] on each get(); the graph keeps one through a scoped provider.
 */
class RequestLocationRegistryFactory : Provider<RequestLocationRegistry> {
    override fun get(): RequestLocationRegistry = RequestLocationRegistry()

    object InstanceHolder {
        @JvmField
        val INSTANCE = RequestLocationRegistryFactory()
    }
}
