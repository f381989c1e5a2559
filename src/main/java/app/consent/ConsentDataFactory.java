/*
 * Each get() asks the form-state, handler and store providers in that order and packs the results
 * into a TaggedTriple tagged 17. Because the handler provider is a ConsentHandlerFactory, every
 * call also builds a new handler triple.
 */
package app.consent;

import common.TaggedTriple;

public final class ConsentDataFactory implements Factory<TaggedTriple> {
  public final Provider<ConsentFormState> dataProvider;
  public final Provider<TaggedTriple> handlerProvider;
  public final Provider<ConsentStore> storeProvider;

  public ConsentDataFactory(
      Provider<ConsentFormState> dataProvider,
      ConsentHandlerFactory handlerProvider,
      Provider<ConsentStore> storeProvider) {
    this.dataProvider = dataProvider;
    this.handlerProvider = handlerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public final TaggedTriple get() {
    return new TaggedTriple(
        dataProvider.get(), handlerProvider.get(), storeProvider.get(), 17);
  }
}
