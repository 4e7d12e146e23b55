/*
 * Hands out a new widget injector on each create call; the injector carries only the component and
 * receives the widget later, through inject.
 */
package app.injection;

import com.zalvanix.widgets.ActiveRelevosLargeWidget;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Creates the injector for ActiveRelevosLargeWidget; the instance itself is only null-checked.
 */
public final class AddressBuilder implements AndroidInjector.Factory<ActiveRelevosLargeWidget> {
  public final DaggerAppComponent component;

  public AddressBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<ActiveRelevosLargeWidget> create(ActiveRelevosLargeWidget instance) {
    // A null widget fails here with NullPointerException before any injector is made.
    Objects.requireNonNull(instance);
    return new ActiveRelevosLargeWidgetInjector(this.component);
  }
}
