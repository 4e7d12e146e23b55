/*
 * Builds a medium-widget injector on each create call. The cast rejects other types with
 * ClassCastException and requireNonNull rejects null; the new injector keeps only the component,
 * never the instance.
 */
package app.injection;

import com.zalvanix.widgets.ActiveRelevosMediumWidget;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ActiveRelevosMediumWidgetInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public ActiveRelevosMediumWidgetInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((ActiveRelevosMediumWidget) instance);
    return new ActiveRelevosMediumWidgetInjector(component);
  }
}
