/*
 * A read-only collection base: every mutator is final and throws UnsupportedOperationException, so
 * subclasses cannot re-enable it. Subclasses supply the elements through copyInto. toArray sizes
 * or reuses the target array and then has copyInto fill it, unless internalArray offers a backing
 * array to slice.
 */
package app.consent;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ArrayBackedCollection<E> extends AbstractCollection<E> implements Serializable {
  public static final Object[] EMPTY = new Object[0];

  @Override
  public final boolean add(Object obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(Collection collection) {
    throw new UnsupportedOperationException();
  }

  /**
   * Must write the size() elements into the front of array; toArray always passes an array with at
   * least that many slots and ignores the returned int.
   */
  public abstract int copyInto(Object[] array);

  int startIndex() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  int endIndex() {
    throw new UnsupportedOperationException();
  }

  /**
   * The default null makes toArray allocate and use copyInto; a subclass returning an array must
   * also override startIndex and endIndex, which otherwise throw.
   */
  public Object[] internalArray() {
    return null;
  }

  @Override
  public final boolean remove(Object obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean removeAll(Collection collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean retainAll(Collection collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object[] toArray() {
    return toArray(EMPTY);
  }

  @Override
  public final Object[] toArray(Object[] array) {
    Object[] result;
    // Throws on a null array.
    array.getClass();
    int size = size();
    int length = array.length;
    if (length < size) {
      Object[] internalArray = internalArray();
      if (internalArray != null) {
        return Arrays.copyOfRange(internalArray, startIndex(), endIndex(), array.getClass());
      }
      // Shrinking to length zero before growing keeps the caller's runtime array type, so a
      // String[2] for five elements becomes a String[5] that copyInto then fills.
      if (length != 0) {
        array = Arrays.copyOf(array, 0);
      }
      result = array;
      result = Arrays.copyOf(result, size);
    } else {
      result = array;
      if (length > size) {
        // Follows the Collection contract: size 3 into a length-5 array nulls index 3 and leaves
        // index 4 alone.
        result[size] = null;
      }
    }
    copyInto(result);
    return result;
  }
}
