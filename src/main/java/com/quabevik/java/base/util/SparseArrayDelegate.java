package com.quabevik.java.base.util;

/**
 * A map from int keys to values.
 */
public interface SparseArrayDelegate<E> {
    /**
     * @return the value for key, or null
     */
    E get(int key);
}
