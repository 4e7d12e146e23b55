package app.registry

import javax.inject.Provider

/**
 * Builds a new [NotificationsCountRegistry] on each get(); the graph keeps one through a scoped provider.
 */
class NotificationsCountRegistryFactory : Provider<NotificationsCountRegistry> {
    override fun get(): NotificationsCountRegistry = NotificationsCountRegistry()

    object InstanceHolder {
        @JvmField
        val INSTANCE = NotificationsCountRegistryFactory()
    }
}
