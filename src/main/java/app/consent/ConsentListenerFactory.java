/*
 * Each get() asks the Application, ActivityHolder and store providers in that order and packs the
 * results into a TaggedTriple tagged 20. The ActivityHolder provider is a ListenerFactory, so
 * every call yields a new ActivityHolder.
 */
package app.consent;

import android.app.Application;

import common.TaggedTriple;

public final class ConsentListenerFactory implements Factory<TaggedTriple> {
  public final Provider<Application> applicationProvider;
  public final Provider<ActivityHolder> listenerProvider;
  public final Provider<ConsentStore> storeProvider;

  public ConsentListenerFactory(
      ApplicationModule applicationModule,
      ListenerFactory listenerProvider,
      Provider<ConsentStore> storeProvider) {
    this.applicationProvider = applicationModule;
    this.listenerProvider = listenerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public final TaggedTriple get() {
    return new TaggedTriple(
        applicationProvider.get(),
        listenerProvider.get(),
        storeProvider.get(),
        20);
  }
}
