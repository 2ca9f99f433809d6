// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart, not served by any
// registry): only the axis side that app/chart's interfaces name.
package com.github.mikephil.charting.components;

public class YAxis {
    /** The side of the chart an axis, and the data plotted against it, belongs to. */
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
