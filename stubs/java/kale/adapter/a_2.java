// Stand-in for the CommonAdapter library's RecyclerView adapter under the short name its callers
// (PageListAdapter, WalletScreenAdapter, OilFilterWindowGridAdapter, BankListDialog) use: a
// CommonRcvAdapter with getItems / a() for the list and a(item) for the item type.
package kale.adapter;

import java.util.List;

public abstract class a_2<T> extends CommonRcvAdapter<T> {

    protected a_2(List<T> data) {
        super(data);
    }

    /** The adapter's list, the one getData returns. */
    public List<T> getItems() {
        return getData();
    }

    /** The adapter's list, the one getData returns. */
    public List<T> a() {
        return getData();
    }

    /** The type of an item; all items share one type unless overridden. */
    public Object a(T item) {
        return -1;
    }

    @Override
    public Object getItemType(T item) {
        return a(item);
    }
}
