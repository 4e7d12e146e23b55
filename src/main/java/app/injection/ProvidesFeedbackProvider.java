/*
 * Each get call builds a fresh FeedbackProvider from the held component's own component field,
 * with no caching between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class ProvidesFeedbackProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public ProvidesFeedbackProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new FeedbackProvider(this.component.component);
  }
}
