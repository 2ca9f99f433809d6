/*
 * Chart access contract that adds retrieval of line data.
 */
package app.chart;

import com.github.mikephil.charting.data.LineData;

public interface LineChartProvider extends ChartProvider {

    LineData getLineData();
}
