/*
 * Returns a new AddPaymentMethodFragmentInjectorFactory on every get call, built from the held
 * component's component field and typed only as Object.
 */
package app.injection;

public final class AddPaymentMethodFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public AddPaymentMethodFragmentInjectorFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AddPaymentMethodFragmentInjectorFactory(component.component);
  }
}
