package com.quabevik.java.visitor;

/**
 * Turns one element into another value.
 */
public interface ItemMapper<T, R> {
    /**
     * @param param the parameter the caller passed along, or null
     */
    R map(T t, Object param);
}
