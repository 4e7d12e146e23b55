/*
 * Factory that checks the instance is a non-null WebViewFragment, throwing NullPointerException or
 * ClassCastException otherwise. It returns a new WebViewFragmentInjector on the held component.
 */
package app.injection;

import com.zalvanix.screens.webViews.WebViewFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class WebViewFragmentBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public WebViewFragmentBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((WebViewFragment) instance);
    return new WebViewFragmentInjector(this.component);
  }
}
