/*
 * Creates a RelevoMessagingServiceInjector from the held component for each service instance; the
 * service is only null-checked.
 */
package app.injection;

import com.zalvanix.fcm.RelevoMessagingService;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class RelevoMessagingServiceInjectorFactory implements AndroidInjector.Factory<RelevoMessagingService> {

  public final DaggerAppComponent component;

  public RelevoMessagingServiceInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<RelevoMessagingService> create(RelevoMessagingService instance) {
    // A null service fails here with NullPointerException before the injector is built.
    Objects.requireNonNull(instance);
    return new RelevoMessagingServiceInjector(component);
  }
}
