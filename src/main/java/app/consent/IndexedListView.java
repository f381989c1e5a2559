/*
 * Presents an ElementList as an IndexedCollection whose size is taken once at construction;
 * elementAt reads straight from the list.
 */
package app.consent;

public final class IndexedListView<E> extends IndexedCollection<E> {
  public final ElementList<E> source;

  public IndexedListView(ElementList<E> elements, int flags) {
    super(elements.size(), flags);
    this.source = elements;
  }

  @Override
  public final E elementAt(int i) {
    return source.get(i);
  }
}
