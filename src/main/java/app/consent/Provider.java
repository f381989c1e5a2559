/*
 * Supplies values of type T through a single get() call.
 */
package app.consent;

public interface Provider<T> {
  T get();
}
