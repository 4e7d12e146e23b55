/*
 * Returns a new NotificationsFragmentInjector for each NotificationsFragment. That injector's
 * constructor builds its own data source and view-model provider.
 */
package app.injection;

import com.zalvanix.screens.notifications.NotificationsFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Creates the injector for NotificationsFragment; the instance itself is only null-checked.
 */
public final class MoreScreenProvider implements AndroidInjector.Factory<NotificationsFragment> {
  public final DaggerAppComponent component;

  public MoreScreenProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<NotificationsFragment> create(NotificationsFragment instance) {
    // Null throws NullPointerException. The fragment is otherwise unused.
    Objects.requireNonNull(instance);
    return new NotificationsFragmentInjector(this.component);
  }
}
