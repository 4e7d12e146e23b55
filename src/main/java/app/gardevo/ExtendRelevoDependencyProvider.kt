package app.gardevo

import api.ProductApi
import api.SyncApi
import com.zalvanix.session.UserRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import session.SessionHelper

/**
 * Builds the GardeVoViewModel that the active-items list and the extend dialog share, from the
 * graph's providers in the view model's constructor order; every get() gives a new instance.
 */
class ExtendRelevoDependencyProvider(
    private val userRepositoryProvider: Provider<UserRepository>,
    private val sessionHelperProvider: Provider<SessionHelper>,
    private val inventoryRepositoryProvider: Provider<ProductApi>,
    private val dispatcherProvider: Provider<CoroutineDispatcher>,
    private val dashboardRepositoryProvider: Provider<SyncApi>,
) : Provider<GardeVoViewModel> {
    override fun get() = GardeVoViewModel(
        userRepositoryProvider.get(),
        sessionHelperProvider.get(),
        inventoryRepositoryProvider.get(),
        dispatcherProvider.get(),
        dashboardRepositoryProvider.get(),
    )
}
