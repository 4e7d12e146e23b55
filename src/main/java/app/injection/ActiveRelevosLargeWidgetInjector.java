/*
 * Fills the widget's two injected fields from the shared component's providers, fetching fresh
 * values on every inject call.
 */
package app.injection;

import com.zalvanix.widgets.ActiveRelevosLargeWidget;
import dagger.android.AndroidInjector;

/**
 * Injects ActiveRelevosLargeWidget: only its repositories, no dispatching injector or analytics.
 */
public final class ActiveRelevosLargeWidgetInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public ActiveRelevosLargeWidgetInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object instance) {
    // Passing anything other than the widget makes this cast throw ClassCastException.
    ActiveRelevosLargeWidget widget = (ActiveRelevosLargeWidget) instance;
    widget.injectedDependency = component.injectedDependencyProvider.get();
    widget.userRepository = component.userRepositoryProvider.get();
  }
}
