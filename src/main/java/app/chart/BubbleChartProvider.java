/*
 * Chart access contract that adds retrieval of bubble data.
 */
package app.chart;

import com.github.mikephil.charting.data.BubbleData;

public interface BubbleChartProvider extends ChartProvider {
    BubbleData getBubbleData();
}
