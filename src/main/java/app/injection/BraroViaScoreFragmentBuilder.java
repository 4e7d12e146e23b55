package app.injection;

import com.zalvanix.screens.hns.BraroViaScoreFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class BraroViaScoreFragmentBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public BraroViaScoreFragmentBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Validates only. Null throws NullPointerException and a non-BraroViaScoreFragment throws
    // ClassCastException; the instance is not kept.
    Objects.requireNonNull((BraroViaScoreFragment) instance);
    return new BraroViaScoreFragmentInjector(this.component);
  }
}
