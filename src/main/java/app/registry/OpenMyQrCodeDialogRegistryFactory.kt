package app.registry

import javax.inject.Provider

/**
 * Builds a new [OpenMyQrCodeDialogRegistry] on each get(); the graph keeps one through a scoped provider.
 */
class OpenMyQrCodeDialogRegistryFactory : Provider<OpenMyQrCodeDialogRegistry> {
    override fun get(): OpenMyQrCodeDialogRegistry = OpenMyQrCodeDialogRegistry()

    object InstanceHolder {
        @JvmField
        val INSTANCE = OpenMyQrCodeDialogRegistryFactory()
    }
}
