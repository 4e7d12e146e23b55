/*
 * Casts and null-checks the instance as a delivery dialog, then hands back a new
 * DeliveryDialogInjector built with the component; the instance itself is not passed on.
 */
package app.injection;

import com.zalvanix.screens.delivery.DeliveryDialog;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class DeliveryDialogInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public DeliveryDialogInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((DeliveryDialog) instance);
    return new DeliveryDialogInjector(component);
  }
}
