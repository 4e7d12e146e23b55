/*
 * Resolves six dependency providers on each get() and passes the results, cast to their types, to
 * the PaymentsViewModel constructor. Results are not cached, so whether dependencies are shared
 * between view models depends on the providers passed in.
 */
package payments;

import app.registry.PaymentsHolderRegistry;
import api.UserApi;
import com.zalvanix.session.UserRepository;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import session.SessionHelper;

/**
 * Builds PaymentsViewModel (SEPA, select-payment and confirm-deletion screens) from the graph's
 * providers; every get() gives a new instance.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SepaViewModelFactory implements Provider<PaymentsViewModel> {
  // The providers are raw, so the type each one must supply is fixed only by its cast in get().
  public final Provider userRepositoryProvider;
  public final Provider userApiProvider;
  public final Provider paymentsDataSourceProvider;
  public final Provider paymentsHolderRegistryProvider;
  public final Provider sessionHelperProvider;
  public final Provider dispatcherProvider;

  public SepaViewModelFactory(Provider userRepositoryProvider, Provider userApiProvider, Provider paymentsDataSourceProvider,
      Provider paymentsHolderRegistryProvider, Provider sessionHelperProvider, Provider dispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userApiProvider = userApiProvider;
    this.paymentsDataSourceProvider = paymentsDataSourceProvider;
    this.paymentsHolderRegistryProvider = paymentsHolderRegistryProvider;
    this.sessionHelperProvider = sessionHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Takes the same six providers as the constructor, in the same order; swapping two compiles but
  // fails at get().
  public static SepaViewModelFactory of(Provider userRepositoryProvider, Provider userApiProvider, Provider paymentsDataSourceProvider,
      Provider paymentsHolderRegistryProvider, Provider sessionHelperProvider, Provider dispatcherProvider) {
    return new SepaViewModelFactory(userRepositoryProvider, userApiProvider, paymentsDataSourceProvider,
        paymentsHolderRegistryProvider, sessionHelperProvider, dispatcherProvider);
  }

  @Override
  public PaymentsViewModel get() {
    // Each provider is read here, in field order; one that supplies the wrong type throws
    // ClassCastException before the view model is built.
    return new PaymentsViewModel((UserRepository) userRepositoryProvider.get(), (UserApi) userApiProvider.get(),
        (PaymentsDataSource) paymentsDataSourceProvider.get(), (PaymentsHolderRegistry) paymentsHolderRegistryProvider.get(),
        (SessionHelper) sessionHelperProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
}
