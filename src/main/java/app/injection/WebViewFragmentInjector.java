/*
 * Injects a WebViewFragment through its BaseFragment type, setting just the child-fragment
 * injector and the analytics instance. The cast to WebViewFragment still rejects other
 * BaseFragment subclasses.
 */
package app.injection;

import com.zalvanix.screens.webViews.WebViewFragment;
import dagger.android.AndroidInjector;
import ui.base.BaseFragment;

public final class WebViewFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public WebViewFragmentInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object instance) {
    BaseFragment fragment = (WebViewFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
  }
}
