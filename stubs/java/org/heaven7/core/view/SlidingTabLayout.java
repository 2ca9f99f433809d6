// Stand-in for org.heaven7.core.view.SlidingTabLayout (tab strip library, not served by any
// registry): a scrollable row of tab titles bound to a ViewPager, with a selection indicator.
package org.heaven7.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Titles come from the pager adapter's getPageTitle; a click on a tab selects its page and the
 * selected tab follows the pager.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** Page listener with empty defaults; override what is needed. */
    public static class SimpleOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    }

    /** Colours as resource ids, per tab position. */
    public abstract static class SimpleTabColorizer {
        private final Context context;

        public SimpleTabColorizer(Context context) {
            this.context = context;
        }

        protected abstract int getIndicatorColor(int position);

        protected abstract int getDividerColor(int position);

        final int indicatorColor(int position) {
            return context.getResources().getColor(getIndicatorColor(position), null);
        }

        final int dividerColor(int position) {
            return context.getResources().getColor(getDividerColor(position), null);
        }
    }

    /**
     * Custom drawing for the strip's parts. Each method returns true when it drew its part itself,
     * false to let the default drawing run.
     */
    public interface TabDecoration {
        /** rect: the selected tab's bounds (following the pager's scroll); paint has the indicator colour. */
        boolean drawIndicator(Canvas canvas, Paint paint, Rect rect);

        /** bounds: the divider between two tabs; paint has the divider colour. */
        boolean drawDivider(Canvas canvas, Paint paint, Rect bounds);

        /** Underline below the whole strip: index is the selected tab, height the underline's height. */
        boolean drawUnderline(Canvas canvas, ViewGroup v, Paint paint, int index, int height);
    }

    private final TabStrip strip;
    private final List<TextView> titles = new ArrayList<>();
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener userListener;
    private SimpleTabColorizer colorizer;
    private TabDecoration decoration;
    private int tabLayoutId;
    private int tabTextViewId;
    private boolean drawUnderline = true;
    private boolean drawIndicator = true;
    private int indicatorHeight;
    private int selectedTitleColor = Color.BLACK;
    private int titleColor = Color.GRAY;
    private int selectedPosition;
    private float selectionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        indicatorHeight = dp(3);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setDrawBottomUnderLine(boolean draw) {
        drawUnderline = draw;
        strip.invalidate();
    }

    public void setDrawHorizontalIndicator(boolean draw) {
        drawIndicator = draw;
        strip.invalidate();
    }

    public void setSelectIndicatorHeight(int height) {
        indicatorHeight = height;
        strip.invalidate();
    }

    /** Colour resource ids of the selected title and of the other titles. */
    public void setTitleColors(int selectedColorRes, int normalColorRes) {
        selectedTitleColor = getResources().getColor(selectedColorRes, null);
        titleColor = getResources().getColor(normalColorRes, null);
        selectTab(selectedPosition);
    }

    public void setCustomTabColorizer(SimpleTabColorizer colorizer) {
        this.colorizer = colorizer;
        strip.invalidate();
    }

    /** Each tab is inflated from layoutId; its title is the TextView textViewId inside it. */
    public void setCustomTabView(int layoutId, int textViewId) {
        tabLayoutId = layoutId;
        tabTextViewId = textViewId;
    }

    public void setTabDecoration(TabDecoration decoration) {
        this.decoration = decoration;
        strip.invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        userListener = listener;
    }

    public List<TextView> getTitleTextViews() {
        return titles;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                selectedPosition = position;
                selectionOffset = positionOffset;
                strip.invalidate();
                if (userListener != null) {
                    userListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                if (userListener != null) {
                    userListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (userListener != null) {
                    userListener.onPageScrollStateChanged(state);
                }
            }
        });
        populateTabs();
    }

    private void populateTabs() {
        strip.removeAllViews();
        titles.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            View tab;
            TextView title;
            if (tabLayoutId != 0) {
                tab = inflater.inflate(tabLayoutId, strip, false);
                View found = tab.findViewById(tabTextViewId);
                title = found instanceof TextView ? (TextView) found : (TextView) tab;
            } else {
                title = new TextView(getContext());
                title.setGravity(Gravity.CENTER);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                title.setPadding(dp(16), dp(12), dp(16), dp(12));
                tab = title;
            }
            title.setText(adapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            strip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            titles.add(title);
        }
        selectTab(viewPager.getCurrentItem());
    }

    /** Marks the tab at position as selected: title colours, indicator and scroll position. */
    public void selectTab(int position) {
        selectedPosition = position;
        selectionOffset = 0f;
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setTextColor(i == position ? selectedTitleColor : titleColor);
            strip.getChildAt(i).setSelected(i == position);
        }
        if (position >= 0 && position < strip.getChildCount()) {
            final View tab = strip.getChildAt(position);
            post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        }
        strip.invalidate();
    }

    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect rect = new Rect();

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int height = getHeight();
            int count = getChildCount();
            if (drawIndicator && selectedPosition >= 0 && selectedPosition < count) {
                View tab = getChildAt(selectedPosition);
                int left = tab.getLeft();
                int right = tab.getRight();
                if (selectionOffset > 0f && selectedPosition < count - 1) {
                    View next = getChildAt(selectedPosition + 1);
                    left = (int) (left + selectionOffset * (next.getLeft() - left));
                    right = (int) (right + selectionOffset * (next.getRight() - right));
                }
                paint.setColor(colorizer != null ? colorizer.indicatorColor(selectedPosition) : selectedTitleColor);
                rect.set(left, 0, right, height);
                if (decoration == null || !decoration.drawIndicator(canvas, paint, rect)) {
                    rect.top = rect.bottom - indicatorHeight;
                    canvas.drawRect(rect, paint);
                }
            }
            if (colorizer != null) {
                int inset = height / 4;
                for (int i = 0; i < count - 1; i++) {
                    int x = getChildAt(i).getRight();
                    paint.setColor(colorizer.dividerColor(i));
                    rect.set(x - 1, inset, x + 1, height - inset);
                    if (decoration == null || !decoration.drawDivider(canvas, paint, rect)) {
                        canvas.drawRect(rect, paint);
                    }
                }
            }
            if (drawUnderline) {
                int underline = Math.max(1, dp(1) / 2);
                paint.setColor(0x1A000000);
                if (decoration == null || !decoration.drawUnderline(canvas, this, paint, selectedPosition, underline)) {
                    canvas.drawRect(0, height - underline, getWidth(), height, paint);
                }
            }
        }
    }
}
