/*
 * Null and zero size or length both count as empty in each overload.
 */
package com.quabevik.java.base.util;

import java.util.Collection;

/**
 * Emptiness tests that accept null.
 */
public final class Predicates {

    private Predicates() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        // Whitespace-only text has a nonzero length, so it is not empty.
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }
}
