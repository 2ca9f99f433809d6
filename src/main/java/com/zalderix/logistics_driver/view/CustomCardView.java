/*
 * A CardView subclass that adds no behaviour; its three constructors only forward to CardView for
 * creation from code, from XML, and from XML with a default style attribute.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class CustomCardView extends CardView {

    public CustomCardView(Context context) {
        super(context);
    }

    public CustomCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
