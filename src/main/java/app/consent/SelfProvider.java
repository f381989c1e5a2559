/*
 * Each get() returns a new SelfProvider over the same component, read through its self field; the
 * int constructor differs only in its signature.
 */
package app.consent;

public final class SelfProvider implements Provider<Object> {
  public final ConsentComponent component;

  public SelfProvider(ConsentComponent component) {
    this.component = component;
  }

  public SelfProvider(ConsentComponent component, int ignored) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new SelfProvider(component.self, 0);
  }
}
