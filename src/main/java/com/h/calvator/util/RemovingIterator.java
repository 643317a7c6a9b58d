/*
 * Iterator wrapper whose remove() deletes the last returned element from a separate collection and
 * then through the wrapped iterator, so that both are updated. next() records that element, and
 * remove() resets it to null afterwards. hasNext and next pass straight through to the wrapped
 * iterator.
 */
package com.h.calvator.util;

import java.util.Collection;
import java.util.Iterator;

final class RemovingIterator implements Iterator {

  
  protected final Collection collection;
  protected final Iterator iterator;
  protected Object current;
  
  private RemovingIterator(Iterator iterator, Collection collection) {
    this.iterator = iterator;
    this.collection = collection;
  }

  RemovingIterator(Iterator iterator, Collection collection, byte b)
  {
    this(iterator, collection);
  }

  @Override
  public final Object next() {
    this.current = iterator.next();
    return this.current;
  }

  @Override
  public final boolean hasNext() {
    return iterator.hasNext();
  }

  //remove explicitly from both the collection and the iterator
  @Override
  public final void remove() {
    collection.remove(current);
    iterator.remove();
    current = null;
  }
}
