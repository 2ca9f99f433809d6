/*
 * Combines all five per-type provider contracts and adds access to their combined data.
 */
package app.chart;

import com.github.mikephil.charting.data.CombinedData;

public interface CombinedChartProvider extends LineChartProvider, BarChartProvider, BubbleChartProvider, CandleChartProvider, ScatterChartProvider {

    CombinedData getCombinedData();
}
