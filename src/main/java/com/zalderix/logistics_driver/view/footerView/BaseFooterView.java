/*
 * Abstract FrameLayout base for load-more footers. It only forwards the three standard view
 * constructors to FrameLayout and leaves every LoadMoreFooter method to subclasses.
 */
package com.zalderix.logistics_driver.view.footerView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseFooterView extends FrameLayout implements LoadMoreFooter {

    public BaseFooterView(Context context) {
        super(context);
    }

    public BaseFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
