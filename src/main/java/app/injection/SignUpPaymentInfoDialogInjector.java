/*
 * Injects a SignUpPaymentInfoDialog with only a child-fragment injector from the component and the
 * analytics instance read from its provider at injection time; no view-model factory is set.
 */
package app.injection;

import com.zalvanix.screens.signupPayment.SignUpPaymentInfoDialog;
import dagger.android.AndroidInjector;

public final class SignUpPaymentInfoDialogInjector implements AndroidInjector<SignUpPaymentInfoDialog> {

  public final DaggerAppComponent component;

  public SignUpPaymentInfoDialogInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(SignUpPaymentInfoDialog instance) {
    instance.childFragmentInjector = component.dispatchingAndroidInjector();

    instance.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
  }
}
