package recycler;

import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of an {@link ItemListAdapter}; looked-up views are kept, so each id is searched once.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public <V extends View> V getView(int id, Class<V> type) {
        return type.cast(getView(id));
    }

    public ItemViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    /**
     * Sets the text formatted from a string resource.
     */
    public ItemViewHolder setTextRes(int id, int stringRes, Object... formatArgs) {
        return setText(id, itemView.getContext().getString(stringRes, formatArgs));
    }

    public ItemViewHolder setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
        return this;
    }

    /**
     * Sets the text of a checkable view (a CheckBox, a RadioButton).
     */
    public ItemViewHolder setCheckText(int id, CharSequence text) {
        CompoundButton view = getView(id);
        view.setText(text);
        return this;
    }

    public ItemViewHolder setCheck(int id, boolean checked) {
        CompoundButton view = getView(id);
        view.setChecked(checked);
        return this;
    }
}
