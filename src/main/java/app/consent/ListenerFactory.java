/*
 * Returns a new ActivityHolder on every get(); the Application provider is called first, but its
 * value is discarded.
 */
package app.consent;

import android.app.Application;

public final class ListenerFactory implements Factory<ActivityHolder> {
  public final Provider<Application> applicationProvider;

  public ListenerFactory(ApplicationModule applicationModule) {
    this.applicationProvider = applicationModule;
  }

  @Override
  public final ActivityHolder get() {
    applicationProvider.get();
    return new ActivityHolder();
  }
}
