/*
 * Each get call constructs a new card builder from the component's component field, with no
 * caching.
 */
package app.injection;

import javax.inject.Provider;

public final class CardBuilderProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    return new CardBuilder(component.component);
  }

  public CardBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
