/*
 * Injects the outside-terms fragment with a child injector, analytics and a view-model factory.
 * The constructor chains two objects: first a terms factory from the terms API provider, then a
 * session provider factory built from the user repository provider and that terms factory.
 */
package app.injection;

import com.zalvanix.screens.outsideTerms.OutsideTermsFragment;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import factory.SignUpTermsFactory;
import dagger.android.AndroidInjector;
import providers.SessionProviderFactory;
import app.provider.ViewModelKeyFactory;

public final class OutsideTermsFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public SignUpTermsFactory termsHelper;

  public SessionProviderFactory termsPresenterFactory;

  public OutsideTermsFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    // Must run before termsPresenterFactory is built, because that constructor takes termsHelper;
    // the literal 2 is passed as given.
    this.termsHelper = new SignUpTermsFactory(component.termsApiProvider, 2);
    this.termsPresenterFactory = new SessionProviderFactory(component.userRepositoryProvider, termsHelper);
  }

  @Override
  public void inject(Object instance) {
    final OutsideTermsFragment outsideTermsFragment = (OutsideTermsFragment) instance;
    outsideTermsFragment.childFragmentInjector = component.dispatchingAndroidInjector();
    outsideTermsFragment.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
    outsideTermsFragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.wrap(termsPresenterFactory));
  }
}
