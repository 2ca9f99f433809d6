package com.quabevik.java.base.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes {@link SparseArrayDelegate}s. They are plain Java, so they also work off Android.
 */
public final class SparseFactory {

    private SparseFactory() {
    }

    public static <E> SparseArrayDelegate<E> newSparseArray(int initialCapacity) {
        final Map<Integer, E> map = new HashMap<>(initialCapacity);
        return new SparseArrayDelegate<E>() {
            @Override
            public E get(int key) {
                return map.get(key);
            }
        };
    }
}
