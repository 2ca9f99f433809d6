package com.zalderix.driver2.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A card of text lines under an optional bold title. Lines are collected with setTitle and
 * addLine and shown by apply; clear empties the card for reuse (e.g. in a recycled list row).
 */
public class ItemInfoView extends LinearLayout {

    /**
     * Hears a click on a line added with {@link #addClickableLine}; position is the line's index
     * among the lines, the title not counted.
     */
    public interface OnItemClickListener {
        void onItemClick(ItemInfoView view, int position);
    }

    private CharSequence title;
    private final List<CharSequence> lines = new ArrayList<>();
    private final List<OnItemClickListener> listeners = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();

    public ItemInfoView(Context context) {
        this(context, null);
    }

    public ItemInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ItemInfoView setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public ItemInfoView addLine(CharSequence line) {
        return add(line, null, 0);
    }

    /**
     * Adds a line in the colour of a colour resource.
     */
    public ItemInfoView addLine(CharSequence line, int colorRes) {
        return add(line, null, ContextCompat.getColor(getContext(), colorRes));
    }

    public ItemInfoView addClickableLine(CharSequence line, OnItemClickListener listener) {
        return add(line, listener, 0);
    }

    private ItemInfoView add(CharSequence line, OnItemClickListener listener, int color) {
        lines.add(line);
        listeners.add(listener);
        colors.add(color);
        return this;
    }

    /**
     * @return the lines collected so far, the title not counted
     */
    public List<CharSequence> getLines() {
        return lines;
    }

    public void clear() {
        title = null;
        lines.clear();
        listeners.clear();
        colors.clear();
        removeAllViews();
    }

    /**
     * Shows the title and lines collected so far.
     */
    public void apply() {
        removeAllViews();
        int gap = dp(4);
        if (title != null) {
            TextView titleView = newText(title, 16, Color.parseColor("#222222"));
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(0, 0, 0, gap);
            addView(titleView);
        }
        for (int i = 0; i < lines.size(); i++) {
            int color = colors.get(i);
            TextView lineView = newText(lines.get(i), 14, color != 0 ? color : Color.parseColor("#666666"));
            lineView.setPadding(0, gap / 2, 0, gap / 2);
            final OnItemClickListener listener = listeners.get(i);
            if (listener != null) {
                final int position = i;
                lineView.setOnClickListener(v -> listener.onItemClick(ItemInfoView.this, position));
            }
            addView(lineView);
        }
    }

    private TextView newText(CharSequence text, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
