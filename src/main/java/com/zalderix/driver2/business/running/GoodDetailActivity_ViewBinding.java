/*
 * Wires a GoodDetailActivity's views to its fields after the base binding runs, and undoes that
 * wiring on unbind. The constructor looks up five required views by id and casts them, then binds
 * the rob button and gives it a debouncing listener that forwards to onClickRob. Unbind clears the
 * same fields, detaches that listener and then delegates to the base class, so each binding can be
 * unbound once.
 */
package com.zalderix.driver2.business.running;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;

public class GoodDetailActivity_ViewBinding extends BaseActivity_ViewBinding {


    /**
     * Held only so unbind can reach the activity; null means the bindings were already cleared.
     */
    private GoodDetailActivity target16;

    /**
     * The super call runs first, so base-class views are bound before this subclass's fields are
     * set.
     */
    public GoodDetailActivity_ViewBinding(GoodDetailActivity target, View source) {
        super(target, source);
        target16 = target;

        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionBar'", Actionbar.class);
        target.mVg_signup = Utils.findRequiredViewAsType(source, R.id.vg_signup, "field 'mVg_signup'", ViewGroup.class);
        target.mVg_offline = Utils.findRequiredViewAsType(source, R.id.vg_offline, "field 'mVg_offline'", ViewGroup.class);
        target.mVg_online = Utils.findRequiredViewAsType(source, R.id.vg_online, "field 'mVg_online'", ViewGroup.class);
        target.mVg_content = Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'mVg_content'", ViewGroup.class);
        View view;
        // The view is looked up once and kept in view, so the same instance both fills mTv_rob and
        // receives the click listener.
        target.mTv_rob = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_rob, "field 'mTv_rob' and method 'onClickRob'"), R.id.tv_rob, "field 'mTv_rob'", TextView.class);
        robClickView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onClickRob once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRob(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        GoodDetailActivity target = this.target16;
        // A second unbind fails here rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target16 = null;

        target.mActionBar = null;
        target.mVg_signup = null;
        target.mVg_offline = null;
        target.mVg_online = null;
        target.mVg_content = null;
        target.mTv_rob = null;

        // Removing the listener drops the anonymous class that captures target, so the view no
        // longer refers back to the activity.
        robClickView.setOnClickListener(null);
        robClickView = null;

        super.unbind();
    }

    private View robClickView;

}
