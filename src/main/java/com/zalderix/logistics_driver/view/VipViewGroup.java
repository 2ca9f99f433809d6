/*
 * A LinearLayout that adds no behavior of its own. Its three constructors allow creation from
 * code, XML inflation and a default style.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class VipViewGroup extends LinearLayout {
    public VipViewGroup(Context context) {
        super(context);
    }

    public VipViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VipViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
