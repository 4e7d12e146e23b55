package app.injection;

import javax.inject.Provider;

public final class CouponBuilderProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    // Returns a new CouponBuilder on every call; nothing is cached.
    return new CouponBuilder(component.component);
  }

  public CouponBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
