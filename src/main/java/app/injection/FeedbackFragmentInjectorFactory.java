/*
 * Creates one FeedbackFragmentInjector per fragment, each building its own view-model provider
 * from the held component.
 */
package app.injection;

import app.awards.BraleTecFragment2;
import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Despite its name, it produces injectors for BraleTecFragment2, using FeedbackFragmentInjector.
 */
public final class FeedbackFragmentInjectorFactory implements AndroidInjector.Factory<BraleTecFragment2> {

  public final DaggerAppComponent component;

  public FeedbackFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<BraleTecFragment2> create(BraleTecFragment2 instance) {
    // Throws NullPointerException on a null fragment; otherwise the fragment is ignored and a new
    // injector is returned.
    Objects.requireNonNull(instance);
    return new FeedbackFragmentInjector(component);
  }
}
