/*
 * Lists the layout resource ids this package can name by constant, from abc_action_bar_title_item
 * through widget_refresh_view, each a fixed int that the compiler inlines into code that uses it.
 * The class has no state and no methods, so it imposes no call order.
 */
package com.quabevik.android.pullrefresh;

/**
 * Final, with only a private constructor, so it is a holder of constants and nothing else.
 */
public final class R$layout {
    public static final int abc_action_bar_title_item = 2131492874;
    public static final int abc_action_bar_up_container = 2131492875;
    public static final int abc_action_menu_item_layout = 2131492876;
    public static final int abc_action_menu_layout = 2131492877;
    public static final int abc_action_mode_bar = 2131492878;
    public static final int abc_action_mode_close_item_material = 2131492879;
    public static final int abc_activity_chooser_view = 2131492880;
    public static final int abc_activity_chooser_view_list_item = 2131492881;
    public static final int abc_alert_dialog_button_bar_material = 2131492882;
    public static final int abc_alert_dialog_material = 2131492883;
    public static final int abc_alert_dialog_title_material = 2131492884;
    public static final int abc_cascading_menu_item_layout = 2131492885;
    public static final int abc_dialog_title_material = 2131492886;
    public static final int abc_expanded_menu_layout = 2131492887;
    public static final int abc_list_menu_item_checkbox = 2131492888;
    public static final int abc_list_menu_item_icon = 2131492889;
    public static final int abc_list_menu_item_layout = 2131492890;
    public static final int abc_list_menu_item_radio = 2131492891;
    public static final int abc_popup_menu_header_item_layout = 2131492892;
    public static final int abc_popup_menu_item_layout = 2131492893;
    public static final int abc_screen_content_include = 2131492894;
    public static final int abc_screen_simple = 2131492895;
    public static final int abc_screen_simple_overlay_action_mode = 2131492896;
    public static final int abc_screen_toolbar = 2131492897;
    public static final int abc_search_dropdown_item_icons_2line = 2131492898;
    public static final int abc_search_view = 2131492899;
    public static final int abc_select_dialog_material = 2131492900;
    public static final int abc_tooltip = 2131492901;
    /**
     * footer_end, footer_list, footer_loading and footer_network_error take 2131493017,
     * 2131493019, 2131493020 and 2131493021. Because 2131493018 is skipped between the first two,
     * names next to each other in this list need not be next to each other in value.
     */
    public static final int footer_end = 2131493017;
    public static final int footer_list = 2131493019;
    public static final int footer_loading = 2131493020;
    public static final int footer_network_error = 2131493021;
    /**
     * The notification_ layouts form one gap-free run of 15 values, 2131493194 to 2131493208,
     * directly after a jump of 173 from footer_network_error.
     */
    public static final int notification_action = 2131493194;
    public static final int notification_action_tombstone = 2131493195;
    public static final int notification_media_action = 2131493196;
    public static final int notification_media_cancel_action = 2131493197;
    public static final int notification_template_big_media = 2131493198;
    public static final int notification_template_big_media_custom = 2131493199;
    public static final int notification_template_big_media_narrow = 2131493200;
    public static final int notification_template_big_media_narrow_custom = 2131493201;
    public static final int notification_template_custom_big = 2131493202;
    public static final int notification_template_icon_group = 2131493203;
    public static final int notification_template_lines_media = 2131493204;
    public static final int notification_template_media = 2131493205;
    public static final int notification_template_media_custom = 2131493206;
    public static final int notification_template_part_chronometer = 2131493207;
    public static final int notification_template_part_time = 2131493208;
    public static final int select_dialog_item_material = 2131493235;
    public static final int select_dialog_multichoice_material = 2131493236;
    public static final int select_dialog_singlechoice_material = 2131493237;
    public static final int support_simple_spinner_dropdown_item = 2131493364;
    /**
     * widget_refresh_view is the last and largest value, 2131493416. Every layout id here falls
     * between 2131492874 and it, above the integer ids, so a layout constant never equals an
     * integer constant of this package.
     */
    public static final int widget_refresh_view = 2131493416;

    /**
     * Kept private so that no code outside can construct the class; the body is empty because
     * there is nothing to set up.
     */
    private R$layout() {
    }
}
