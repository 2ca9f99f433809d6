package com.zalderix.driver2.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The levels of a step-by-step choice (province, city, district ...) as a row of dots with their
 * texts. A level without a text shows the provider's hint for it; tapping a level reports it, so
 * the choice can go back to that level.
 */
public class SelectDotsView extends LinearLayout {

    public interface DotTextProvider {
        /**
         * @return the hint of a level not chosen yet
         */
        String getDotText(SelectDotsView view, int position);

        void onDotSelected(SelectDotsView view, int position, String text);
    }

    private static final int COLOR_CHOSEN = Color.parseColor("#222222");
    private static final int COLOR_HINT = Color.parseColor("#F72E42");

    private DotTextProvider callback;
    private final List<String> texts = new ArrayList<>();

    public SelectDotsView(Context context) {
        this(context, null);
    }

    public SelectDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCallback(DotTextProvider callback) {
        this.callback = callback;
        render();
    }

    /**
     * One text per level; an empty text marks the level still to choose.
     */
    public void setTexts(List<String> texts) {
        this.texts.clear();
        if (texts != null) {
            this.texts.addAll(texts);
        }
        render();
    }

    private void render() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < texts.size(); i++) {
            final int position = i;
            final String text = texts.get(i);
            boolean chosen = !TextUtils.isEmpty(text);
            String shown = chosen ? text : callback == null ? "" : callback.getDotText(this, i);
            TextView row = new TextView(getContext());
            row.setText("\u25CF  " + (shown == null ? "" : shown));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(chosen ? COLOR_CHOSEN : COLOR_HINT);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (8 * density);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onDotSelected(SelectDotsView.this, position, text);
                }
            });
            addView(row);
        }
    }
}
