package app.injection;

/**
 * Each get() returns a new builder on component.component.
 */
public final class SignUpFragmentBuilderProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public SignUpFragmentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new SignUpFragmentBuilder(component.component);
  }
}
