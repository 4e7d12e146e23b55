/*
 * Fills WebViewWithLogoFragment with just the child injector and analytics, both read from the
 * component at each inject call.
 */
package app.injection;

import com.zalvanix.screens.webViews.WebViewWithLogoFragment;
import dagger.android.AndroidInjector;

/**
 * Injects WebViewWithLogoFragment.
 */
public final class WebViewWithLogoFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public WebViewWithLogoFragmentInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object instance) {
    // A non-WebViewWithLogoFragment instance throws ClassCastException before either assignment.
    WebViewWithLogoFragment fragment = (WebViewWithLogoFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
  }
}
