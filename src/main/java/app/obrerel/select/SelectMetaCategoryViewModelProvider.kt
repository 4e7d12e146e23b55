package app.obrerel.select

import api.SyncApi
import com.zalvanix.session.UserRepository
import javax.inject.Provider

/** Builds SelectMetaCategoryViewModel from the graph's providers; every get() gives a new instance. */
class SelectMetaCategoryViewModelProvider(
    private val dashboardRepositoryProvider: Provider<SyncApi>,
    private val userRepositoryProvider: Provider<UserRepository>,
) : Provider<SelectMetaCategoryViewModel> {
    override fun get() = SelectMetaCategoryViewModel(dashboardRepositoryProvider.get(), userRepositoryProvider.get())
}
