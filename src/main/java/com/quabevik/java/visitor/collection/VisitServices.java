package com.quabevik.java.visitor.collection;

import com.quabevik.java.visitor.FireIndexedVisitor;
import com.quabevik.java.visitor.ItemMapper;
import com.quabevik.java.visitor.ItemReducer;
import com.quabevik.java.visitor.PredicateVisitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Visits, filters, maps and joins the elements of a collection. Each step works on a snapshot
 * taken by {@link #from}, so the source may change while it is visited.
 */
public final class VisitServices<T> {

    private final List<T> elements;

    private VisitServices(List<T> elements) {
        this.elements = elements;
    }

    /**
     * @param collection the elements; null counts as empty
     */
    public static <T> VisitServices<T> from(Collection<T> collection) {
        return new VisitServices<>(collection == null ? new ArrayList<T>() : new ArrayList<>(collection));
    }

    @SafeVarargs
    public static <T> VisitServices<T> from(T... elements) {
        return new VisitServices<>(new ArrayList<>(Arrays.asList(elements)));
    }

    /**
     * Calls visitor for each element in order.
     */
    public VisitServices<T> fireWithIndex(FireIndexedVisitor<? super T> visitor) {
        final int size = elements.size();
        for (int i = 0; i < size; i++) {
            visitor.visit(null, elements.get(i), i, size);
        }
        return this;
    }

    /**
     * Keeps the elements that predicate accepts.
     */
    public VisitServices<T> filter(PredicateVisitor<? super T> predicate) {
        List<T> result = new ArrayList<>();
        for (T t : elements) {
            if (Boolean.TRUE.equals(predicate.visit(t, null))) {
                result.add(t);
            }
        }
        return new VisitServices<>(result);
    }

    public <R> VisitServices<R> map(ItemMapper<? super T, R> mapper) {
        List<R> result = new ArrayList<>(elements.size());
        for (T t : elements) {
            result.add(mapper.map(t, null));
        }
        return new VisitServices<>(result);
    }

    /**
     * Folds the elements from first to last with reducer.
     *
     * @return the folded value; the only element for one; null for none
     */
    public T reduce(ItemReducer<T> reducer) {
        T result = null;
        for (int i = 0; i < elements.size(); i++) {
            result = i == 0 ? elements.get(0) : reducer.reduce(null, result, elements.get(i));
        }
        return result;
    }

    /**
     * @return the first element that predicate accepts, keyed by its index; null if none
     */
    public KeyValuePair<Integer, T> queryPair(Object param, PredicateVisitor<? super T> predicate) {
        for (int i = 0; i < elements.size(); i++) {
            T t = elements.get(i);
            if (Boolean.TRUE.equals(predicate.visit(t, param))) {
                return new KeyValuePair<>(i, t);
            }
        }
        return null;
    }

    /**
     * The elements' string forms joined by separator, for example "1,2,3".
     */
    public String joinToString(String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < elements.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(elements.get(i));
        }
        return sb.toString();
    }

    /**
     * @return a new modifiable list of the elements
     */
    public List<T> getAsList() {
        return new ArrayList<>(elements);
    }
}
