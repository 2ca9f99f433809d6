// Stand-in for kale.adapter.CommonRcvAdapter (CommonAdapter library, not served by any registry):
// a RecyclerView adapter over a list whose rows are AdapterItems made per item type.
package kale.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

public abstract class CommonRcvAdapter<T> extends RecyclerView.Adapter<CommonRcvAdapter.RcvAdapterItem> {
    private List<T> data;
    /** Item types seen so far; a type's view type is its index here. */
    private final List<Object> types = new ArrayList<>();

    /** A null list starts an empty one that getData returns. */
    protected CommonRcvAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public List<T> getData() {
        return data;
    }

    /** Makes the row for items of the given type (see getItemType). */
    public abstract AdapterItem<T> createItem(Object type);

    /** The type of an item; all items share one type unless overridden. */
    public Object getItemType(T item) {
        return -1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object type = getItemType(data.get(position));
        int index = types.indexOf(type);
        if (index < 0) {
            types.add(type);
            index = types.size() - 1;
        }
        return index;
    }

    @Override
    public RcvAdapterItem onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterItem<T> item = createItem(types.get(viewType));
        View root = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        item.bindViews(root);
        item.setViews();
        return new RcvAdapterItem(root, item);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RcvAdapterItem holder, int position) {
        ((AdapterItem<T>) holder.item).handleData(data.get(position), position);
    }

    public static class RcvAdapterItem extends RecyclerView.ViewHolder {
        final AdapterItem<?> item;

        RcvAdapterItem(View itemView, AdapterItem<?> item) {
            super(itemView);
            this.item = item;
        }
    }
}
