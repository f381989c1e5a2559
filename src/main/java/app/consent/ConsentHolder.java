/*
 * Holds one value in an AtomicReference that starts as null; ConsentResetter sets it back to null.
 */
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentHolder {
  public final AtomicReference<Object> holder = new AtomicReference<>();

  public ConsentHolder() {
    // Created but not kept.
    new AtomicReference<>();
  }
}
