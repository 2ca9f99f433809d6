/*
 * VisitServices.queryPair returns one of these, with the matching element's index as key and the
 * element as value.
 */
package com.quabevik.java.visitor.collection;

/**
 * An immutable key with its value.
 */
public final class KeyValuePair<K, V> {

    private final K key;
    private final V value;

    public KeyValuePair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
