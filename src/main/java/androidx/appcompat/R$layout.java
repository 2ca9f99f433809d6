/*
 * Holds int identifiers for layout resources that code passes to Android APIs such as
 * LayoutInflater.inflate, covering action bars, menus, dialogs, search views, tooltips and
 * notification templates. The class contains no logic. Each field is a compile-time constant, so
 * Java copies its value into every class that reads it, and those classes must be recompiled if a
 * value changes.
 */
package androidx.appcompat;

/**
 * The class is final and cannot be instantiated, so it serves only as a static namespace for the
 * constants.
 */
public final class R$layout {
    /**
     * Every layout ID here shares the 0x7f0c prefix and values rise with the alphabetical order of
     * the names; a new entry must not reuse any value already in the class.
     */
    public static final int abc_action_bar_title_item = 0x7f0c000a;
    public static final int abc_action_bar_up_container = 0x7f0c000b;
    public static final int abc_action_menu_item_layout = 0x7f0c000c;
    public static final int abc_action_menu_layout = 0x7f0c000d;
    public static final int abc_action_mode_bar = 0x7f0c000e;
    public static final int abc_action_mode_close_item_material = 0x7f0c000f;
    public static final int abc_activity_chooser_view = 0x7f0c0010;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0011;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0012;
    public static final int abc_alert_dialog_material = 0x7f0c0013;
    public static final int abc_alert_dialog_title_material = 0x7f0c0014;
    public static final int abc_cascading_menu_item_layout = 0x7f0c0015;
    public static final int abc_dialog_title_material = 0x7f0c0016;
    public static final int abc_expanded_menu_layout = 0x7f0c0017;
    public static final int abc_list_menu_item_checkbox = 0x7f0c0018;
    public static final int abc_list_menu_item_icon = 0x7f0c0019;
    public static final int abc_list_menu_item_layout = 0x7f0c001a;
    public static final int abc_list_menu_item_radio = 0x7f0c001b;
    public static final int abc_popup_menu_header_item_layout = 0x7f0c001c;
    public static final int abc_popup_menu_item_layout = 0x7f0c001d;
    public static final int abc_screen_content_include = 0x7f0c001e;
    public static final int abc_screen_simple = 0x7f0c001f;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0020;
    public static final int abc_screen_toolbar = 0x7f0c0021;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0022;
    public static final int abc_search_view = 0x7f0c0023;
    public static final int abc_select_dialog_material = 0x7f0c0024;
    public static final int abc_tooltip = 0x7f0c0025;
    /**
     * Values jump from 0x7f0c0025 to 0x7f0c014a here and skip again after 0x7f0c014b, so an ID can
     * never be derived from a neighbouring field's value.
     */
    public static final int notification_action = 0x7f0c014a;
    public static final int notification_action_tombstone = 0x7f0c014b;
    public static final int notification_template_custom_big = 0x7f0c0152;
    public static final int notification_template_icon_group = 0x7f0c0153;
    public static final int notification_template_part_chronometer = 0x7f0c0157;
    public static final int notification_template_part_time = 0x7f0c0158;
    public static final int select_dialog_item_material = 0x7f0c0173;
    public static final int select_dialog_multichoice_material = 0x7f0c0174;
    public static final int select_dialog_singlechoice_material = 0x7f0c0175;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c01f4;

    /**
     * The private constructor blocks instances; all access is through the static fields.
     */
    private R$layout() {
    }
}
