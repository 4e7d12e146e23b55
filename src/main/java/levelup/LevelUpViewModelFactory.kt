package levelup

import app.brarovia.BraroViaDataSource
import app.brarovia.BraroViaViewModelProvider
import app.registry.LevelUpRegistry
import com.zalvanix.session.UserRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import session.SessionHelper

/** [BraroViaViewModelProvider] under the name the level-up dialog's injector uses. */
class LevelUpViewModelFactory(
    levelUpRegistryProvider: Provider<LevelUpRegistry>,
    userRepositoryProvider: Provider<UserRepository>,
    sessionHelperProvider: Provider<SessionHelper>,
    hnsDataSourceProvider: Provider<BraroViaDataSource>,
    hnsDispatcherProvider: Provider<CoroutineDispatcher>
) : BraroViaViewModelProvider(levelUpRegistryProvider, userRepositoryProvider, sessionHelperProvider, hnsDataSourceProvider, hnsDispatcherProvider) {
    companion object {
        @JvmStatic
        fun of(
            levelUpRegistryProvider: Provider<LevelUpRegistry>,
            userRepositoryProvider: Provider<UserRepository>,
            sessionHelperProvider: Provider<SessionHelper>,
            hnsDataSourceProvider: Provider<BraroViaDataSource>,
            hnsDispatcherProvider: Provider<CoroutineDispatcher>
        ) = LevelUpViewModelFactory(levelUpRegistryProvider, userRepositoryProvider, sessionHelperProvider, hnsDataSourceProvider, hnsDispatcherProvider)
    }
}
