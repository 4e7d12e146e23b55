/*
 * Returns a new ContactUsFragmentInjector for each call, bound to the held component.
 */
package app.injection;

import com.zalvanix.screens.feedback.contact.ContactUsFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ContactUsFragmentBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public ContactUsFragmentBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A wrong type fails at the cast. A null passes the cast, then requireNonNull throws.
    Objects.requireNonNull((ContactUsFragment) instance);
    return new ContactUsFragmentInjector(this.component);
  }
}
