/*
 * Creates a SignUpTermsFragmentInjector from the held component for each fragment passed in; the
 * fragment is only null-checked, never stored.
 */
package app.injection;

import com.zalvanix.screens.signupTerms.SignUpTermsFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class SignUpTermsFragmentInjectorFactory implements AndroidInjector.Factory<SignUpTermsFragment> {

  public final DaggerAppComponent component;

  public SignUpTermsFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<SignUpTermsFragment> create(SignUpTermsFragment instance) {
    // A null fragment fails here with NullPointerException.
    Objects.requireNonNull(instance);
    return new SignUpTermsFragmentInjector(component);
  }
}
