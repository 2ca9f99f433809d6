package com.quabevik.java.visitor;

/**
 * Combines two values into one.
 */
public interface ItemReducer<T> {
    /**
     * @param param the parameter the caller passed along, or null
     */
    T reduce(Object param, T first, T second);
}
