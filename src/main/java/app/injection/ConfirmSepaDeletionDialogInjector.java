/*
 * Sets up ConfirmSepaDeletionDialog from the app component. The constructor builds one SEPA
 * view-model factory from component providers. Each inject call casts the instance and fills three
 * fields, wrapping that same factory in a fresh ViewModelFactory.
 */
package app.injection;

import app.provider.ViewModelKeyFactory;
import com.zalvanix.screens.sepaPayment.ConfirmSepaDeletionDialog;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import payments.SepaViewModelFactory;
import providers.LocaleProviderFactory;

/**
 * Injects ConfirmSepaDeletionDialog; its PaymentsViewModel is built like the SEPA screen's.
 */
public final class ConfirmSepaDeletionDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  /**
   * Built once in the constructor, so every dialog filled by this injector shares it.
   */
  public SepaViewModelFactory paymentsViewModel;

  public ConfirmSepaDeletionDialogInjector(DaggerAppComponent component) {
    this.component = component;
    this.paymentsViewModel = SepaViewModelFactory.of(component.userRepositoryProvider, component.userApiProvider,
        LocaleProviderFactory.of(component.localeContextProvider), component.paymentsHolderProvider,
        component.sessionHelperProvider, component.localeProvider);
  }

  @Override
  public final void inject(Object instance) {
    // Any other type throws ClassCastException here, before a single field is set.
    ConfirmSepaDeletionDialog fragment = (ConfirmSepaDeletionDialog) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    fragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.wrap(paymentsViewModel));
  }
}
