package app.braletec

import androidx.lifecycle.ViewModel
import api.UserApi
import app.brarovia.BraroViaDataSource
import com.zalvanix.screens.signupTerms.SignUpTermsViewModel
import com.zalvanix.screens.signupTerms.TermsService
import com.zalvanix.session.UserRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The index picks the view model: 0 the levels screen's BraleTecViewModel (second provider the
 * nature-score data source, third the dispatcher), any other the SignUpTermsViewModel (second the
 * user API, third the terms service). Every get() gives a new instance.
 */
class SignUpTermsViewModelProvider(
    private val userRepositoryProvider: Provider<UserRepository>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val index: Int
) : Provider<ViewModel> {
    override fun get(): ViewModel = when (index) {
        0 -> BraleTecViewModel(
            userRepositoryProvider.get(),
            secondProvider.get() as BraroViaDataSource,
            thirdProvider.get() as CoroutineDispatcher
        )
        else -> SignUpTermsViewModel(
            userRepositoryProvider.get(),
            secondProvider.get() as UserApi,
            thirdProvider.get() as TermsService
        )
    }
}
