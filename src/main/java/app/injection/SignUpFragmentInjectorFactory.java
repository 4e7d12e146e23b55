/*
 * Checks that the instance is a non-null sign-up fragment, then returns a new sign-up injector
 * holding the component; each call rebuilds the view-model factory.
 */
package app.injection;

import com.zalvanix.screens.signup.SignUpFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class SignUpFragmentInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public SignUpFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((SignUpFragment) instance);
    return new SignUpFragmentInjector(component);
  }
}
