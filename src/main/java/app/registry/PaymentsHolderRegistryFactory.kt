package app.registry

import com.zalvanix.session.UserRepository
import javax.inject.Provider

/**
 * Builds a new [PaymentsHolderRegistry] over the user store on each get(). The index is kept from
 * the generated call and selects nothing else.
 */
class PaymentsHolderRegistryFactory(
    private val userRepositoryProvider: Provider<UserRepository>,
    private val index: Int
) : Provider<PaymentsHolderRegistry> {
    override fun get(): PaymentsHolderRegistry = PaymentsHolderRegistry(userRepositoryProvider.get())
}
