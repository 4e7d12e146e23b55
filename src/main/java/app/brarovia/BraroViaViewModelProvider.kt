/*
 * Supplies HappyNewScoreViewModel to the graph. Each of the five stored providers is asked for one
 * value, in the order the view model's constructor takes them, whenever get() runs.
 */
package app.brarovia

import app.registry.LevelUpRegistry
import com.zalvanix.session.UserRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import session.SessionHelper

/** Builds the nature-score view model from the graph's providers; every get() gives a new instance. */
open class BraroViaViewModelProvider(
    private val levelUpRegistryProvider: Provider<LevelUpRegistry>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val sessionHelperProvider: Provider<SessionHelper>,
    private val hnsDataSourceProvider: Provider<BraroViaDataSource>,
    private val hnsDispatcherProvider: Provider<CoroutineDispatcher>
) : Provider<HappyNewScoreViewModel> {
    /**
     * Nothing is cached here, so whether instances share a repository, session helper or
     * dispatcher is decided by the providers passed in.
     */
    override fun get() = HappyNewScoreViewModel(
        levelUpRegistryProvider.get(),
        userRepositoryProvider.get(),
        sessionHelperProvider.get(),
        hnsDataSourceProvider.get(),
        hnsDispatcherProvider.get()
    )
}
