/*
 * Returns a new WebViewWithLogoFragmentInjector per call, bound to the held component.
 */
package app.injection;

import com.zalvanix.screens.webViews.WebViewWithLogoFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Creates the injector for WebViewWithLogoFragment; the instance itself is only null-checked.
 */
public final class SupportFragmentBuilder implements AndroidInjector.Factory<WebViewWithLogoFragment> {
  public final DaggerAppComponent component;

  public SupportFragmentBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<WebViewWithLogoFragment> create(WebViewWithLogoFragment instance) {
    // Null throws NullPointerException. The fragment plays no further part, since the injector
    // receives it only in inject.
    Objects.requireNonNull(instance);
    return new WebViewWithLogoFragmentInjector(this.component);
  }
}
