// Stand-in for kale.adapter.item.AdapterItem (CommonAdapter library, not served by any registry):
// one row of a CommonRcvAdapter, which inflates its layout, binds its views and shows an item.
package kale.adapter.item;

import android.view.View;

public interface AdapterItem<T> {
    /** Layout inflated for this row. */
    int getLayoutResId();

    /** Called once with the inflated row to look up its views. */
    void bindViews(View root);

    /** Called once after bindViews to set the views up. */
    void setViews();

    /** Shows item, at position in the list, in the row. */
    void handleData(T item, int position);
}
