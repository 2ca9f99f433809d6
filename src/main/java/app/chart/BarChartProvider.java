package app.chart;

import com.github.mikephil.charting.data.BarData;

/**
 * Bar-specific view of a chart: the three flags switch optional drawing on or off, and getBarData
 * supplies the bars.
 */
public interface BarChartProvider extends ChartProvider {

    /**
     * Returns true if drawing the shadow is enabled, false if not.
     */
    boolean isDrawBarShadowEnabled();

    /**
     * Returns true if drawing values above bars is enabled, false if not.
     */
    boolean isDrawValueAboveBarEnabled();

    /**
     * Returns true if drawing the highlight arrow is enabled, false if not.
     */
    boolean isDrawHighlightArrowEnabled();

    /**
     * Returns the currently set bar data.
     */
    BarData getBarData();
}
