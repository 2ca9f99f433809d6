package com.zalderix.logistics_driver;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Takes the place of Robolectric's own TabHost shadow, which keeps tab specs in a list and adds no
 * tab views to the TabWidget: with this one, TabHost runs its real code, as on a device
 * (robolectric.properties registers it).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Likewise for the tab specs, whose own shadow keeps the indicator out of the real spec. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
