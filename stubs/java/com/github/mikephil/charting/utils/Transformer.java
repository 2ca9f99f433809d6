// Stand-in for com.github.mikephil.charting.utils.Transformer (MPAndroidChart, not served by any
// registry): a type that app/chart's interfaces name; they call no members of it.
package com.github.mikephil.charting.utils;

public class Transformer {
}
