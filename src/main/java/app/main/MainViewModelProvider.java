/*
 * Holds eight raw providers and, on each get(), resolves every one of them once and passes the
 * results to the MainViewModel constructor. Because the providers are raw, each result is cast to
 * its expected type. Whether two view models share a dependency depends only on what each provider
 * returns.
 */
package app.main;

import app.registry.LevelUpRegistry;
import app.registry.MainNavigatorRegistry;
import app.registry.NotificationsCountRegistry;
import app.registry.PaymentsHolderRegistry;
import app.registry.PickApiUrlRegistry;
import com.zalvanix.data.network.AuthApi;
import com.zalvanix.session.UserRepository;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import main.MainViewModel;

/**
 * Builds MainViewModel (also PickApiUrlActivity's view model) from the graph's providers; every
 * get() gives a new instance.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MainViewModelProvider implements Provider<MainViewModel> {
  // All eight fields are untyped Providers. A provider yielding the wrong type only fails at the
  // cast in get().
  public final Provider mainNavigatorRegistryProvider;

  public final Provider pickApiUrlRegistryProvider;

  public final Provider userRepositoryProvider;

  public final Provider authApiProvider;

  public final Provider paymentsHolderRegistryProvider;

  public final Provider notificationsCountRegistryProvider;

  public final Provider levelUpRegistryProvider;

  public final Provider dispatcherProvider;

  // Parameters are assigned one-to-one by position. Callers must pass them in this order, or the
  // casts in get() throw.
  public MainViewModelProvider(Provider mainNavigatorRegistryProvider, Provider pickApiUrlRegistryProvider,
      Provider userRepositoryProvider, Provider authApiProvider, Provider paymentsHolderRegistryProvider,
      Provider notificationsCountRegistryProvider, Provider levelUpRegistryProvider, Provider dispatcherProvider) {
    this.mainNavigatorRegistryProvider = mainNavigatorRegistryProvider;
    this.pickApiUrlRegistryProvider = pickApiUrlRegistryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authApiProvider = authApiProvider;
    this.paymentsHolderRegistryProvider = paymentsHolderRegistryProvider;
    this.notificationsCountRegistryProvider = notificationsCountRegistryProvider;
    this.levelUpRegistryProvider = levelUpRegistryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MainViewModel get() {
    // Resolves the providers left to right in constructor-argument order, calling get() on each
    // once per call. The first failing cast or provider aborts creation.
    return new MainViewModel((MainNavigatorRegistry) mainNavigatorRegistryProvider.get(),
        (PickApiUrlRegistry) pickApiUrlRegistryProvider.get(), (UserRepository) userRepositoryProvider.get(),
        (AuthApi) authApiProvider.get(), (PaymentsHolderRegistry) paymentsHolderRegistryProvider.get(),
        (NotificationsCountRegistry) notificationsCountRegistryProvider.get(),
        (LevelUpRegistry) levelUpRegistryProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
}
