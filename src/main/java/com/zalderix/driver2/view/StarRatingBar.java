package com.zalderix.driver2.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars. Tapping a star lights it and those before it, unless the bar only shows a
 * rating given with {@link #setRating}.
 */
public class StarRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FF9900");
    private static final int COLOR_OFF = Color.parseColor("#CCCCCC");

    private final TextView[] stars = new TextView[STAR_COUNT];
    private int lit;
    private boolean indicator;

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int count = i + 1;
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(v -> {
                if (!indicator) {
                    show(count);
                }
            });
            stars[i] = star;
            addView(star);
        }
        show(STAR_COUNT);
    }

    /**
     * Shows a given rating, rounded to whole stars; the bar then no longer takes taps.
     */
    public void setRating(float rating) {
        indicator = true;
        show(Math.round(Math.max(0, Math.min(STAR_COUNT, rating))));
    }

    /**
     * @return the number of stars lit, the rating the user gave
     */
    public int getNumStars() {
        return lit;
    }

    private void show(int count) {
        lit = count;
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i].setTextColor(i < count ? COLOR_ON : COLOR_OFF);
        }
    }
}
