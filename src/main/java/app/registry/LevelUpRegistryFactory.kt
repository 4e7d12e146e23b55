package app.registry

import javax.inject.Provider

/**
 * Builds a new [LevelUpRegistry] on each get(); the graph keeps one through a scoped provider.
 */
class LevelUpRegistryFactory : Provider<LevelUpRegistry> {
    override fun get(): LevelUpRegistry = LevelUpRegistry()

    object InstanceHolder {
        @JvmField
        val INSTANCE = LevelUpRegistryFactory()
    }
}
