/*
 * Builds the object graph for a consent manager from one Application. It creates providers for the
 * store, form, holder and form state and factories for the listener, handler and data triples,
 * then hands them to ConsentManagerFactory. storeProvider and stateProvider are each passed to
 * several factories, so all of those consumers go through the same provider objects. Each factory
 * takes providers built above it, which fixes the construction order. consentManagerProvider
 * finally pairs the store and holder providers with the manager factory in a TaggedTriple tagged
 * 19.
 */
package app.consent;

import android.app.Application;

import bindings.BindingRegistry;
import common.TaggedPair;
import common.TaggedTriple;
import factories.InstanceFactory;
import forms.FormSources;

public final class ConsentComponent {
  public static ConsentComponent instance;
  public final Provider<ConsentManager> consentManagerProvider;
  public final ConsentComponent self = this;

  public ConsentComponent(Application app) {
    // Rejects a null Application before any provider is built.
    if (app == null) {
      throw new NullPointerException("instance cannot be null");
    }
    ApplicationModule applicationModule = new ApplicationModule(app);
    Provider<ConsentStore> storeProvider =
        Providers.cached(new SwitchFactory(applicationModule, 0));
    Provider<ConsentForm> formProvider =
        Providers.cached(FormSources.provider);
    SelfProvider selfProvider = new SelfProvider(this);
    InstanceFactory sourceFactory = BindingRegistry.sharedFactory;
    Provider<ConsentHolder> holderProvider =
        Providers.cached(new TaggedPair(selfProvider, 8, sourceFactory));
    ListenerFactory listenerProvider = new ListenerFactory(applicationModule);
    ConsentListenerFactory listenerFactory = new ConsentListenerFactory(applicationModule, listenerProvider, storeProvider);
    Provider<ConsentFormState> stateProvider =
        Providers.cached(new SwitchFactory(sourceFactory, 1));
    ConsentHandlerFactory handlerProvider = new ConsentHandlerFactory(applicationModule, storeProvider);
    ConsentDataFactory dataFactory = new ConsentDataFactory(stateProvider, handlerProvider, storeProvider);
    ConsentManagerFactory managerFactory = new ConsentManagerFactory(
        applicationModule,
        formProvider,
        storeProvider,
        holderProvider,
        listenerFactory,
        dataFactory,
        stateProvider);
    consentManagerProvider = Providers.cached(
        new TaggedTriple(storeProvider, managerFactory, holderProvider, 19));
  }
}
