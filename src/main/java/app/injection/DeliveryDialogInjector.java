/*
 * Fills a DeliveryDialog's injected fields from the shared component. These are a child-fragment
 * injector, the analytics instance and a view-model factory keyed by a SignUpTermsFactory that the
 * constructor builds once.
 */
package app.injection;

import com.zalvanix.screens.delivery.DeliveryDialog;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import app.provider.ViewModelKeyFactory;
import factory.SignUpTermsFactory;
import dagger.android.AndroidInjector;

public final class DeliveryDialogInjector implements AndroidInjector<DeliveryDialog> {

  public final DaggerAppComponent component;
  public SignUpTermsFactory viewModel;

  public DeliveryDialogInjector(DaggerAppComponent component) {
    this.component = component;
    // Built once per injector, so every inject call on this injector wraps the same
    // SignUpTermsFactory; the repository provider is passed without calling get.
    viewModel = new SignUpTermsFactory(component.userRepositoryProvider, 1);
  }

  @Override
  public void inject(DeliveryDialog instance) {
    instance.childFragmentInjector = component.dispatchingAndroidInjector();

    instance.firebaseAnalytics = component.firebaseAnalyticsProvider.get();

    // A new ViewModelFactory is made on each inject call, around the single stored view-model key.
    instance.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.create(viewModel));
  }
}
