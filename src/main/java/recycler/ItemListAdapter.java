package recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: subclasses give each view type's layout and fill
 * a row from its item.
 */
public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    private final List<T> items = new ArrayList<>();
    private final RecyclerView recyclerView;

    /**
     * @param recyclerView the list the adapter is made for; the caller sets it on the list
     */
    public ItemListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * @return the live list of items
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the items and shows them; null clears the list.
     */
    public void setItems(List<? extends T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts the item at position and shows it.
     */
    public void insertItem(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract void convert(ItemViewHolder holder, T item, int position, int viewType);

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        convert(holder, items.get(position), position, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
