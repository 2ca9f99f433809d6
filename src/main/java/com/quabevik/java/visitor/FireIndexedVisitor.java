package com.quabevik.java.visitor;

/**
 * Visits each element of a collection together with its index and the collection's size.
 */
public interface FireIndexedVisitor<T> {
    /**
     * @param param the parameter the caller passed along, or null
     * @return ignored; return null
     */
    Void visit(Object param, T t, int index, int size);
}
