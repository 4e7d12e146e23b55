/*
 * Assigns the small widget's injected dependency and user repository from providers on the
 * component, the same two fields the medium-widget injector sets; a non-matching instance fails
 * the cast with ClassCastException.
 */
package app.injection;

import com.zalvanix.widgets.ActiveRelevosSmallWidget;

import dagger.android.AndroidInjector;

public final class ActiveRelevosSmallWidgetInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public ActiveRelevosSmallWidgetInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    final ActiveRelevosSmallWidget activeRelevosSmallWidget = (ActiveRelevosSmallWidget) instance;
    activeRelevosSmallWidget.injectedDependency = component.injectedDependencyProvider.get();
    activeRelevosSmallWidget.userRepository = component.userRepositoryProvider.get();
  }
}
