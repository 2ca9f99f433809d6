package app.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

import com.github.mikephil.charting.utils.Transformer;

public interface ChartProvider extends DataChartProvider {
    /**
     * Returns the Transformer for the given axis.
     */
    Transformer getTransformer(YAxis.AxisDependency axis);

    /**
     * Returns true if the given axis is inverted.
     */
    boolean isInverted(YAxis.AxisDependency axis);

    /**
     * Narrows DataChartProvider.getData, so implementations must return this
     * bar/line/scatter/candle/bubble data type.
     */
    BarLineScatterCandleBubbleData getData();

    /**
     * Returns the highest visible x-value.
     */
    float getHighestVisibleX();

    /**
     * Returns the lowest visible x-value.
     */
    float getLowestVisibleX();
}
