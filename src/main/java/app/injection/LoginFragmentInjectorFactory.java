/*
 * Validates the instance as a non-null login fragment through the cast and requireNonNull, then
 * returns a new LoginFragmentInjector holding the component.
 */
package app.injection;

import com.zalvanix.screens.login.LoginFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class LoginFragmentInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public LoginFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((LoginFragment) instance);
    return new LoginFragmentInjector(component);
  }
}
