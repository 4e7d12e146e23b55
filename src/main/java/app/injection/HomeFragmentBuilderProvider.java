package app.injection;

/**
 * Every get() creates a new builder bound to component.component.
 */
public final class HomeFragmentBuilderProvider implements af.a_2<Object> {

  public final DaggerAppComponent component;

  public HomeFragmentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new HomeFragmentBuilder(component.component);
  }
}
