/*
 * Holds int identifiers for string resources used by action bar, menu, search view, share and
 * notification code, which resolve them through Android calls such as Context.getString or
 * Resources.getText. The class contains no logic. Each field is a compile-time constant, so its
 * value is copied into every class that reads it, and those classes must be recompiled if a value
 * changes.
 */
package androidx.appcompat;

/**
 * The class is final and cannot be instantiated, so it only groups the constants under one name.
 */
public final class R$string {
    /**
     * Every string ID here shares the 0x7f10 prefix, and the abc_ entries run consecutively from
     * 0x7f10001f to 0x7f100045 in alphabetical order, each value unique.
     */
    public static final int abc_action_bar_home_description = 0x7f10001f;
    public static final int abc_action_bar_up_description = 0x7f100020;
    public static final int abc_action_menu_overflow_description = 0x7f100021;
    public static final int abc_action_mode_done = 0x7f100022;
    public static final int abc_activity_chooser_view_see_all = 0x7f100023;
    public static final int abc_activitychooserview_choose_application = 0x7f100024;
    public static final int abc_capital_off = 0x7f100025;
    public static final int abc_capital_on = 0x7f100026;
    /**
     * The fourteen font family entries take consecutive values, 0x7f100027 to 0x7f100032.
     */
    public static final int abc_font_family_body_1_material = 0x7f100027;
    public static final int abc_font_family_body_2_material = 0x7f100028;
    public static final int abc_font_family_button_material = 0x7f100029;
    public static final int abc_font_family_caption_material = 0x7f10002a;
    public static final int abc_font_family_display_1_material = 0x7f10002b;
    public static final int abc_font_family_display_2_material = 0x7f10002c;
    public static final int abc_font_family_display_3_material = 0x7f10002d;
    public static final int abc_font_family_display_4_material = 0x7f10002e;
    public static final int abc_font_family_headline_material = 0x7f10002f;
    public static final int abc_font_family_menu_material = 0x7f100030;
    public static final int abc_font_family_subhead_material = 0x7f100031;
    public static final int abc_font_family_title_material = 0x7f100032;
    /**
     * The shortcut label entries follow directly, each one higher than the last; inserting a name
     * between existing ones would shift nothing here, since each value is fixed independently.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f100033;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f100034;
    public static final int abc_menu_delete_shortcut_label = 0x7f100035;
    public static final int abc_menu_enter_shortcut_label = 0x7f100036;
    public static final int abc_menu_function_shortcut_label = 0x7f100037;
    public static final int abc_menu_meta_shortcut_label = 0x7f100038;
    public static final int abc_menu_shift_shortcut_label = 0x7f100039;
    public static final int abc_menu_space_shortcut_label = 0x7f10003a;
    public static final int abc_menu_sym_shortcut_label = 0x7f10003b;
    public static final int abc_prepend_shortcut_label = 0x7f10003c;
    public static final int abc_search_hint = 0x7f10003d;
    public static final int abc_searchview_description_clear = 0x7f10003e;
    public static final int abc_searchview_description_query = 0x7f10003f;
    public static final int abc_searchview_description_search = 0x7f100040;
    public static final int abc_searchview_description_submit = 0x7f100041;
    public static final int abc_searchview_description_voice = 0x7f100042;
    public static final int abc_shareactionprovider_share_with = 0x7f100043;
    public static final int abc_shareactionprovider_share_with_application = 0x7f100044;
    public static final int abc_toolbar_collapse_description = 0x7f100045;
    /**
     * Values jump here to 0x7f10021d and then to 0x7f100347, so no field's value can be computed
     * from the entry before it.
     */
    public static final int search_menu_title = 0x7f10021d;
    public static final int status_bar_notification_info_overflow = 0x7f100347;

    /**
     * The private constructor blocks instances; callers read the fields statically.
     */
    private R$string() {
    }
}
