/*
 * Fills a SignUpTermsFragment's injected fields from the shared app component. The constructor
 * builds the terms factory first because the view-model provider takes it as an argument. Inject
 * then sets the child injector, the analytics instance and the view-model factory on the fragment.
 */
package app.injection;

import com.zalvanix.screens.signupTerms.SignUpTermsFragment;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import factory.SignUpTermsFactory;
import app.provider.ViewModelKeyFactory;
import app.braletec.SignUpTermsViewModelProvider;

public final class SignUpTermsFragmentInjector implements AndroidInjector<SignUpTermsFragment> {
  public final DaggerAppComponent component;

  public SignUpTermsViewModelProvider viewModelProvider;

  public SignUpTermsFactory termsFactory;

  public SignUpTermsFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    this.termsFactory = new SignUpTermsFactory(component.termsApiProvider, 2);
    this.viewModelProvider = new SignUpTermsViewModelProvider(component.userRepositoryProvider, component.userApiProvider, termsFactory, 1);
  }

  @Override
  public void inject(SignUpTermsFragment instance) {
    // Set all the injected fields.
    instance.childFragmentInjector = this.component.dispatchingAndroidInjector();
    instance.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    // A new ViewModelFactory is made on every inject call, while the view-model provider it wraps
    // is the single one built in the constructor.
    instance.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.create(this.viewModelProvider));
  }
}
