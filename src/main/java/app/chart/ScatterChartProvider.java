/*
 * Chart access contract that adds retrieval of scatter data.
 */
package app.chart;

import com.github.mikephil.charting.data.ScatterData;

public interface ScatterChartProvider extends ChartProvider {

    ScatterData getScatterData();
}
