/*
 * Chart access contract that adds retrieval of candle data.
 */
package app.chart;

import com.github.mikephil.charting.data.CandleData;

public interface CandleChartProvider extends ChartProvider {
    CandleData getCandleData();
}
