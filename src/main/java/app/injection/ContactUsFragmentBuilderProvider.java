/*
 * Returns a new ContactUsFragmentBuilder on every get call, built from the held component's
 * component field and typed as Object.
 */
package app.injection;

public final class ContactUsFragmentBuilderProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public ContactUsFragmentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ContactUsFragmentBuilder(component.component);
  }
}
