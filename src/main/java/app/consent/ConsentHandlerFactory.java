/*
 * Each get() bundles the Application, the store and the shared background executor into a new
 * TaggedTriple tagged 18. The ApplicationModule is kept as the Application provider.
 */
package app.consent;

import android.app.Application;

import checks.ResultRenderers;
import common.TaggedTriple;

public final class ConsentHandlerFactory implements Factory<TaggedTriple> {
  public final Provider<Application> applicationProvider;
  public final Provider<ConsentStore> storeProvider;

  public ConsentHandlerFactory(
      ApplicationModule applicationModule, Provider<ConsentStore> storeProvider) {
    this.applicationProvider = applicationModule;
    this.storeProvider = storeProvider;
  }

  @Override
  public final TaggedTriple get() {
    Application application = applicationProvider.get();
    ConsentStore store = storeProvider.get();
    SingleThreadExecutor backgroundExecutor = Threads.backgroundExecutor;
    // Fails before the triple is built if the static executor is null.
    ResultRenderers.checkNotNull(backgroundExecutor);
    return new TaggedTriple(
        application,
        store,
        backgroundExecutor,
        18);
  }
}
