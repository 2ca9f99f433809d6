package com.example.umpush;

public final class R {
    private R() {}

    public static final class layout {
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
        public static final int activity_endisable_service = 0x7f0c003e;
        public static final int custom_dialog = 0x7f0c005e;
        public static final int hwpush_trans_activity = 0x7f0c00d1;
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
        public static final int upush_notification_banner_layout = 0x7f0c0207;
        public static final int upush_notification_shade_layout = 0x7f0c0208;
    }

    public static final class string {
        public static final int abc_action_bar_home_description = 0x7f10001f;
        public static final int abc_action_bar_up_description = 0x7f100020;
        public static final int abc_action_menu_overflow_description = 0x7f100021;
        public static final int abc_action_mode_done = 0x7f100022;
        public static final int abc_activity_chooser_view_see_all = 0x7f100023;
        public static final int abc_activitychooserview_choose_application = 0x7f100024;
        public static final int abc_capital_off = 0x7f100025;
        public static final int abc_capital_on = 0x7f100026;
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
        public static final int app_name = 0x7f100056;
        public static final int hms_apk_not_installed_hints = 0x7f100115;
        public static final int hms_bindfaildlg_message = 0x7f100116;
        public static final int hms_bindfaildlg_title = 0x7f100117;
        public static final int hms_confirm = 0x7f100118;
        public static final int hms_is_spoof = 0x7f100119;
        public static final int hms_push_channel = 0x7f10011a;
        public static final int hms_spoof_hints = 0x7f10011b;
        public static final int push_cat_body = 0x7f100208;
        public static final int push_cat_head = 0x7f100209;
        public static final int search_menu_title = 0x7f10021d;
        public static final int status_bar_notification_info_overflow = 0x7f100347;
        public static final int system_default_channel = 0x7f10036a;
    }
}
