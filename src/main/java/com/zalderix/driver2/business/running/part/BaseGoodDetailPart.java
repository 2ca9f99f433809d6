/*
 * Base class for the sections of the goods-detail screen. Each subclass fills its views from a
 * GoodDetailData in bindData or from an OrderInfo in bindOrderInfo. The selected, collapsed,
 * loaded and index values are set from outside and are only stored here; subclasses read them, for
 * example in refreshView. The span builders give subclasses styled text. Sizes are turned from sp
 * to pixels first, because every AbsoluteSizeSpan here is built with dip set to false and so takes
 * pixels.
 */
package com.zalderix.driver2.business.running.part;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;

import com.zalderix.driver2.R;
import com.zalderix.driver2.business.running.bean.GoodDetailData;
import com.zalderix.driver2.utils.ColoredTextBuilder;
import com.zalderix.driver2.utils.TagBackgroundSpan;

import java.util.ArrayList;
import java.util.List;

import ui.ViewPart;

/**
 * 货源详情页各部分的基类
 */

public abstract class BaseGoodDetailPart extends ViewPart {
    /**
     * Only stored and returned here; subclasses decide what a selected section means.
     */
    private boolean selected;
    /**
     * Read by subclasses in refreshView, for example to hide a section's body while it is
     * collapsed.
     */
    private boolean collapsed;
    private boolean loaded;
    private int index;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Fills the section from the goods-detail record; sections that take their data from the order
     * leave this empty.
     */
    public abstract void bindData(GoodDetailData item);
    /**
     * Fills the section from order data; sections driven by GoodDetailData leave this empty.
     */
    public abstract void bindOrderInfo(OrderInfo orderInfo);
    public void onVisibilityChanged(boolean isVisibleHint) {

    }

    public void refreshView() {
    }

    /**
     * Builds a single line: prefixText in bold at 14sp, then suffixText in normal weight at 9sp,
     * both in the primary text color.
     */
    public SpannableStringBuilder buildTitleSpan(String prefixText, String suffixText) {
        ColoredTextBuilder ssb = new ColoredTextBuilder();

        ssb.appendWithSpans(prefixText, new ForegroundColorSpan(getResources().getColor(R.color.text_color_primary)),
                new StyleSpan(Typeface.BOLD), new AbsoluteSizeSpan(spToPx(14), false));
        ssb.appendWithSpans(suffixText, new ForegroundColorSpan(getResources().getColor(R.color.text_color_primary)),
                new StyleSpan(Typeface.NORMAL), new AbsoluteSizeSpan(spToPx(9), false));

        return ssb;
    }

    public int getIndex() {
        return index;
    }

    /**
     * prefixText goes first in bold at 16sp and color_333, then a space and the tag drawn with
     * TagBackgroundSpan at 12sp. After a line break comes suffixText at 12sp in the hint color.
     */
    public SpannableStringBuilder buildMultiLineSpan(String suffixText, String prefixText, String tag) {
        TagBackgroundSpan tagBackgroundSpan = new TagBackgroundSpan(getContext(), tag, R.color.text_color);
        StyleSpan normal = new StyleSpan(Typeface.NORMAL);
        ColoredTextBuilder ssb = new ColoredTextBuilder();

        ssb.appendWithSpans(prefixText, new ForegroundColorSpan(getResources().getColor(R.color.color_333)),
                new StyleSpan(Typeface.BOLD), new AbsoluteSizeSpan(spToPx(16), false));
        ssb.appendText(" ");

        ssb.appendWithSpans(tag, tagBackgroundSpan, normal, new AbsoluteSizeSpan(spToPx(12), false));
        ssb.appendText("\n");
        ssb.appendWithSpans(suffixText, new ForegroundColorSpan(getResources().getColor(R.color.text_color_hint)),
                normal, new AbsoluteSizeSpan(spToPx(12), false));

        return ssb;
    }

    /**
     * applyDimension applies the display's font scale and returns a float, which the cast
     * truncates. For example, with a factor of 2.75, 14sp gives 38.5, which becomes 38 px.
     */
    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().getResources().getDisplayMetrics());
    }

    public SpannableStringBuilder buildTwoColorSpan(String startText, String endText) {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_color));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.text_tw0));
        StyleSpan normalstyle = new StyleSpan(Typeface.NORMAL);
        ColoredTextBuilder ssb = new ColoredTextBuilder();
        ssb.appendWithSpans(startText, foregroundColorSpan, normalstyle);
        ssb.appendWithSpans(endText, foregroundColorSpan2, normalstyle);
        return ssb;
    }

    /**
     * Splits originText into plain runs (10sp, gray) and keyword hits (12sp, bold, accent color).
     * With a null or empty keyword list, the whole text is returned at size 11 with no
     * highlighting.
     */
    public SpannableStringBuilder buildHighlightSpan(String originText, List<String> keywords) {

        if (keywords == null || keywords.size() <= 0) {

            ColoredTextBuilder ssb = new ColoredTextBuilder();
            ssb.appendWithSize(originText, 11);
            return ssb;
        }

        ColoredTextBuilder ssb = new ColoredTextBuilder();
        // 关键字先替换成占位符, 再按占位符切分
        List<String> found = new ArrayList<>();
        StringBuilder marked = new StringBuilder();
        int pos = 0;
        // Each pass finds the earliest match of any keyword at or after pos. On a tie, the keyword
        // earlier in the list wins because the comparison is strict. Empty keywords are skipped,
        // since they would match at every position.
        while (true) {
            int best = -1;
            String hit = null;
            for (int i = 0; i < keywords.size(); i++) {
                String k = keywords.get(i);
                int at = k.isEmpty() ? -1 : originText.indexOf(k, pos);
                if (at >= 0 && (best < 0 || at < best)) {
                    best = at;
                    hit = k;
                }
            }
            if (hit == null) {
                break;
            }
            // The matched text becomes "[]" and the keyword is queued in found. Tracing "abcab"
            // with ["ab","c"]: "ab" matches at 0, "c" at 2, then "ab" at 3, giving "[][][]" with
            // found ab, c, ab.
            marked.append(originText, pos, best).append("[]");
            found.add(hit);
            pos = best + hit.length();
        }
        originText = marked.append(originText.substring(pos)).toString();
        // The limit -1 keeps trailing empty parts, so "a[][]" gives ["a", "", ""] and each found
        // keyword follows its part.
        String[] parts = originText.split("\\[\\]", -1);

        // Keyword i is placed right after part i. The last part has no keyword, because there is
        // always one more part than there are keywords found.
        for (int i = 0; i < parts.length; i++) {
            ssb.appendWithSpans(parts[i], new ForegroundColorSpan(getResources().getColor(R.color.color_919191)),
                    new StyleSpan(Typeface.NORMAL), new AbsoluteSizeSpan(spToPx(10), false));
            if (found.size() > i) {
                ssb.appendWithSpans(found.get(i), new ForegroundColorSpan(getResources().getColor(R.color.color_D6551D)),
                        new StyleSpan(Typeface.BOLD), new AbsoluteSizeSpan(spToPx(12), false));
            }
        }
        return ssb;
    }
}
