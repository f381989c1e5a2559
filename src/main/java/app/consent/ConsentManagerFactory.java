/*
 * Assembles a ConsentManager from the Application, the form, the main-thread Handler and
 * background executor from Threads, and the values of the store, holder, listener, data and state
 * providers. The constructor only stores the providers, and nothing is resolved until get(). The
 * listener and data providers are factories, so each get() builds fresh triples. The other values
 * are whatever the passed providers return.
 */
package app.consent;

import android.app.Application;
import android.os.Handler;

import checks.ResultRenderers;
import common.TaggedTriple;

public final class ConsentManagerFactory implements Factory<ConsentManager> {
  public final Provider<Application> contextProvider;
  public final Provider<ConsentForm> formProvider;
  public final Provider<ConsentStore> storeProvider;
  public final Provider<ConsentHolder> holderProvider;
  public final Provider<TaggedTriple> listenerFactory;
  public final Provider<TaggedTriple> dataFactory;
  public final Provider<ConsentFormState> stateProvider;

  public ConsentManagerFactory(
      ApplicationModule applicationModule,
      Provider<ConsentForm> formProvider,
      Provider<ConsentStore> storeProvider,
      Provider<ConsentHolder> holderProvider,
      ConsentListenerFactory listenerFactory,
      ConsentDataFactory dataFactory,
      Provider<ConsentFormState> stateProvider) {
    this.contextProvider = applicationModule;
    this.formProvider = formProvider;
    this.storeProvider = storeProvider;
    this.holderProvider = holderProvider;
    this.listenerFactory = listenerFactory;
    this.dataFactory = dataFactory;
    this.stateProvider = stateProvider;
  }

  @Override
  public final ConsentManager get() {
    Application application = contextProvider.get();
    ConsentForm form = formProvider.get();
    Handler mainHandler = Threads.mainHandler;
    // Both static thread objects are checked for null before the store, holder, listener, data and
    // state providers are asked.
    ResultRenderers.checkNotNull(mainHandler);
    SingleThreadExecutor backgroundExecutor = Threads.backgroundExecutor;
    ResultRenderers.checkNotNull(backgroundExecutor);
    return new ConsentManager(
        application,
        form,
        mainHandler,
        backgroundExecutor,
        storeProvider.get(),
        holderProvider.get(),
        listenerFactory.get(),
        dataFactory.get(),
        stateProvider.get());
  }
}
