package app.chart;

import com.github.mikephil.charting.data.ChartData;

public interface DataChartProvider {

    /**
     * The least specific data accessor; subinterfaces narrow its return type.
     */
    ChartData getData();

    /**
     * Returns the maximum distance an event can be away from an entry to still highlight it.
     */
    float getMaxHighlightDistance();

    int getMaxVisibleCount();
}
