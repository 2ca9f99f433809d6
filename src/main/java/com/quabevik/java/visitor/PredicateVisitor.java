package com.quabevik.java.visitor;

/**
 * Tests one element.
 */
public interface PredicateVisitor<T> {
    /**
     * @param param the parameter the caller passed along, or null
     */
    Boolean visit(T t, Object param);
}
