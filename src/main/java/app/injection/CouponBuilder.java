package app.injection;

import app.awards.BraleTecFragment2;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Creates the injector for the award details screen (BraleTecFragment2); the instance itself is
 * only null-checked.
 */
public final class CouponBuilder implements AndroidInjector.Factory<BraleTecFragment2> {
  public final DaggerAppComponent component;

  public CouponBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<BraleTecFragment2> create(BraleTecFragment2 instance) {
    Objects.requireNonNull(instance);
    return new FeedbackFragmentInjector(this.component);
  }
}
