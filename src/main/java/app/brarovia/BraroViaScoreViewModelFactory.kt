package app.brarovia

import app.registry.LevelUpRegistry
import com.zalvanix.session.UserRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import session.SessionHelper

/** [BraroViaViewModelProvider] under the name the score and community screens' injectors use. */
class BraroViaScoreViewModelFactory(
    levelUpRegistryProvider: Provider<LevelUpRegistry>,
    userRepositoryProvider: Provider<UserRepository>,
    sessionHelperProvider: Provider<SessionHelper>,
    hnsDataSourceProvider: Provider<BraroViaDataSource>,
    hnsDispatcherProvider: Provider<CoroutineDispatcher>
) : BraroViaViewModelProvider(levelUpRegistryProvider, userRepositoryProvider, sessionHelperProvider, hnsDataSourceProvider, hnsDispatcherProvider) {
    companion object {
        @JvmStatic
        fun create(
            levelUpRegistryProvider: Provider<LevelUpRegistry>,
            userRepositoryProvider: Provider<UserRepository>,
            sessionHelperProvider: Provider<SessionHelper>,
            hnsDataSourceProvider: Provider<BraroViaDataSource>,
            hnsDispatcherProvider: Provider<CoroutineDispatcher>
        ) = BraroViaScoreViewModelFactory(levelUpRegistryProvider, userRepositoryProvider, sessionHelperProvider, hnsDataSourceProvider, hnsDispatcherProvider)
    }
}
