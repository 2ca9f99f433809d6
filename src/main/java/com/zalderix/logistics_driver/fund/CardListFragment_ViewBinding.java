package com.zalderix.logistics_driver.fund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zalderix.logistics_driver.R;

/**
 * Binds the bank card list, which the layout must hold with that type, or construction throws. A second
 * unbind throws.
 */
public class CardListFragment_ViewBinding implements Unbinder {
    private CardListFragment target;

    public CardListFragment_ViewBinding(CardListFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        CardListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
