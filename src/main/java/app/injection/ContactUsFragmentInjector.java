/*
 * Injects the contact-us fragment with a child injector, analytics and a view-model factory. The
 * options provider factory is built once from the user repository, user API and locale providers,
 * and every inject on this injector reuses it.
 */
package app.injection;

import com.zalvanix.screens.feedback.contact.ContactUsFragment;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import providers.OptionsProviderFactory;
import app.provider.ViewModelKeyFactory;

public final class ContactUsFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public OptionsProviderFactory contactViewModelFactory;

  public ContactUsFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    this.contactViewModelFactory = new OptionsProviderFactory(component.userRepositoryProvider, component.userApiProvider, component.localeProvider);
  }

  @Override
  public void inject(Object instance) {
    final ContactUsFragment contactUsFragment = (ContactUsFragment) instance;
    contactUsFragment.childFragmentInjector = component.dispatchingAndroidInjector();
    contactUsFragment.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
    // Each inject wraps that one options factory in a fresh ViewModelFactory.
    contactUsFragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.wrap(contactViewModelFactory));
  }
}
