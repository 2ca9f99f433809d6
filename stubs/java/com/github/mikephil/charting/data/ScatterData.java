// Stand-in for com.github.mikephil.charting.data.ScatterData (MPAndroidChart, not served by any registry):
// a type that app/chart's interfaces name; they call no members of it.
package com.github.mikephil.charting.data;

public class ScatterData extends BarLineScatterCandleBubbleData {
}
