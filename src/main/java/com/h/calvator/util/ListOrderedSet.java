/*
 * Keeps a set of distinct objects that iterates in first-insertion order. lookup, a HashSet,
 * answers membership, size, equality and hash, while order, a list, holds the same elements in the
 * sequence they were first added. Each mutating method here updates both collections together.
 */
package com.h.calvator.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ListOrderedSet implements Set
{
    protected Collection lookup = new HashSet();
    protected final List order = new ArrayList();

    @Override
    public void clear(){
        lookup.clear();
        order.clear();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator iterator(){
        // Walks order, so elements come back in insertion order; lookup is also handed to the
        // iterator.
        return new RemovingIterator(this.order.iterator(), this.lookup, (byte)0);
    }

    @Override
    public boolean add(Object o){
        boolean ret = false;


        // A repeated element is not appended again, so order holds no duplicates and each element
        // keeps its first position; lookup.add then returns false. Example: adding a, b, a leaves
        // order [a, b], and the last call returns false.
        if ( lookup.contains(o) ) {
            ret = lookup.add(o);
        } else {
            ret = lookup.add(o);
            order.add(o);
        }

        return ret;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean addAll(Collection c){
        boolean ret = false;

        for ( Object o : c ){
            // True when at least one element was new.
            ret |= add(o);
        }

        return ret;
    }

    @Override
    public boolean remove(Object o){
        boolean ret = lookup.remove(o);
        // Removes the element from order as well, whether or not lookup held it.
        order.remove(o);
        return ret;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean removeAll(Collection c){
        boolean ret = false;

        for ( Object o : c ){
            ret |= remove(o);
        }

        return ret;
    }


    @Override
    public boolean retainAll(Collection c) {

        // lookup is filtered first, then order is pruned to match it.
        boolean ret = lookup.retainAll(c);

        if ( !ret ) {
            // Nothing has been modified
        } else {
            if ( lookup.size() == 0 ) {
                // All items have been removed
                order.clear();
            } else {
                // Drops from order each element no longer in lookup and keeps the survivors in
                // their relative order.
                Iterator i = order.iterator();
                while ( i.hasNext() ) {
                    Object key = i.next();
                    if ( !lookup.contains(key) ) {
                        i.remove();
                    }
                }
            }
        }

        return ret;
    }

    public Object[] toArray(){
        // The array and string forms follow insertion order.
        return order.toArray();
    }

    public Object[] toArray(Object[] ts){
        return order.toArray(ts);
    }

    public String toString(){
        return order.toString();
    }

    public boolean contains(Object object) {
        return lookup.contains(object);
    }

    public boolean isEmpty() {
        return lookup.isEmpty();
    }

    public int size() {
        return lookup.size();
    }

    public boolean containsAll(Collection c) {
        return lookup.containsAll(c);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Compares by elements only, so another set with the same members is equal whatever
            // its order.
            return lookup.equals(o);
        }
    }

    @Override
    public int hashCode() {
        return lookup.hashCode();
    }
}
