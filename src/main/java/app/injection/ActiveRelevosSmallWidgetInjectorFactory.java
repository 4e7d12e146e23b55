/*
 * Returns a fresh small-widget injector for each create call after the cast and null check; a null
 * instance passes the cast but then throws NullPointerException from requireNonNull.
 */
package app.injection;

import com.zalvanix.widgets.ActiveRelevosSmallWidget;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ActiveRelevosSmallWidgetInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public ActiveRelevosSmallWidgetInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((ActiveRelevosSmallWidget) instance);
    return new ActiveRelevosSmallWidgetInjector(component);
  }
}
