/*
 * Copies two dependencies, the injected dependency and the user repository, onto a medium widget
 * by calling get on the component's providers; the cast in inject throws ClassCastException for
 * any other type.
 */
package app.injection;

import com.zalvanix.widgets.ActiveRelevosMediumWidget;

import dagger.android.AndroidInjector;

public final class ActiveRelevosMediumWidgetInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public ActiveRelevosMediumWidgetInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    final ActiveRelevosMediumWidget activeRelevosMediumWidget = (ActiveRelevosMediumWidget) instance;
    activeRelevosMediumWidget.injectedDependency = component.injectedDependencyProvider.get();
    activeRelevosMediumWidget.userRepository = component.userRepositoryProvider.get();
  }
}
