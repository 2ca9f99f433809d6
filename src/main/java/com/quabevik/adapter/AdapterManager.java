package com.quabevik.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the items of an adapter. Each change goes to the list and then notifies the adapter.
 */
public class AdapterManager<T> {

    private final RecyclerView.Adapter<?> adapter;
    private final List<T> items;
    private final SelectHelper selectHelper = new SelectHelper();
    /**
     * {@link #SELECT_MODE_SINGLE} or {@link #SELECT_MODE_MULTI}.
     */
    private final int selectMode;

    /** Selecting an item clears the others. */
    public static final int SELECT_MODE_SINGLE = 1;
    /** Each item is selected or unselected on its own. */
    public static final int SELECT_MODE_MULTI = 2;

    public AdapterManager(RecyclerView.Adapter<?> adapter, List<T> items) {
        this(adapter, items, SELECT_MODE_SINGLE);
    }

    public AdapterManager(RecyclerView.Adapter<?> adapter, List<T> items, int selectMode) {
        this.adapter = adapter;
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<T>();
        this.selectMode = selectMode;
    }

    /**
     * The live list; changes made to it directly are shown on the next notify.
     */
    public List<T> getItems() {
        return items;
    }

    public int getItemSize() {
        return items.size();
    }

    public T getItemAt(int index) {
        return items.get(index);
    }

    public void addItem(T item) {
        items.add(item);
        adapter.notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<? extends T> list) {
        int start = items.size();
        items.addAll(list);
        adapter.notifyItemRangeInserted(start, list.size());
    }

    public void addItems(int index, List<? extends T> list) {
        items.addAll(index, list);
        adapter.notifyItemRangeInserted(index, list.size());
    }

    public void removeItem(int index) {
        items.remove(index);
        adapter.notifyItemRemoved(index);
    }

    public void removeItem(T item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            removeItem(index);
        }
    }

    public void replaceAllItems(List<? extends T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public SelectHelper getSelectHelper() {
        return selectHelper;
    }

    private static ISelectable selectable(Object item) {
        return (ISelectable) item;
    }

    /**
     * Choice over the items, which must be {@link ISelectable}: in single mode selecting one
     * clears the others. The state is kept in the items themselves.
     */
    public class SelectHelper {

        public void select(int position) {
            for (int i = 0; i < items.size(); i++) {
                ISelectable item = selectable(items.get(i));
                boolean selected = i == position;
                if (item.isSelected() != selected) {
                    item.setSelected(selected);
                    adapter.notifyItemChanged(i);
                }
            }
        }

        /**
         * Unselects the item if it was selected, else selects it: alone in single mode, beside the
         * others in multi mode.
         */
        public void toggleSelect(int position) {
            if (selectMode == SELECT_MODE_MULTI) {
                ISelectable item = selectable(items.get(position));
                item.setSelected(!item.isSelected());
                adapter.notifyItemChanged(position);
            } else if (selectable(items.get(position)).isSelected()) {
                selectable(items.get(position)).setSelected(false);
                adapter.notifyItemChanged(position);
            } else {
                select(position);
            }
        }

        public void clearSelectedPosition() {
            select(-1);
        }

        /**
         * @return the first selected item, or null
         */
        public T getSelectedItem() {
            for (T item : items) {
                if (selectable(item).isSelected()) {
                    return item;
                }
            }
            return null;
        }

        /**
         * @return the positions of the selected items, in order; empty when none
         */
        public int[] getSelectPosition() {
            int count = 0;
            for (T item : items) {
                if (selectable(item).isSelected()) {
                    count++;
                }
            }
            int[] positions = new int[count];
            for (int i = 0, j = 0; i < items.size(); i++) {
                if (selectable(items.get(i)).isSelected()) {
                    positions[j++] = i;
                }
            }
            return positions;
        }
    }
}
