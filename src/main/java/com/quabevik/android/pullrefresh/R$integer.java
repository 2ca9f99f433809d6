/*
 * Holds the integer resource ids of this package as five ascending compile-time constants, from
 * 2131361792 to 2131361812, with no state or behaviour.
 */
package com.quabevik.android.pullrefresh;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int cancel_button_image_alpha = 2131361797;
    public static final int config_tooltipAnimTime = 2131361798;
    public static final int status_bar_notification_info_maxnum = 2131361812;

    private R$integer() {
    }
}
