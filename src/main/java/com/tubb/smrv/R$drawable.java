/*
 * Maps a fixed set of names to int constants, one public static final field each, with no methods
 * and nothing that changes at run time. The values are strictly ascending from 0x7f080006 to
 * 0x7f080467, and this order matches the ASCII order of the names: names starting with an
 * underscore come first, since the underscore sorts before lowercase letters. Callers read a field
 * by name. Because each field is a compile-time constant, javac copies its value into the calling
 * class, so reading it never needs this class to be loaded at run time.
 */
package com.tubb.smrv;

/**
 * Declared final and given only a private constructor, so no code outside it can subclass or
 * instantiate it. It acts purely as a holder for its static constants.
 */
public final class R$drawable {
    /**
     * The underscore-prefixed names take consecutive values from 0x7f080006 to 0x7f080018: 0x18
     * minus 0x06 is 18, so 19 fields, one per line down to __picker_photo_bg. Because the values
     * are inlined into callers, editing a number here without recompiling those callers leaves
     * them using the old value.
     */
    public static final int __picker_bg_dialog = 0x7f080006;
    public static final int __picker_bg_material_item = 0x7f080007;
    public static final int __picker_camera = 0x7f080008;
    public static final int __picker_checkbox_bg = 0x7f080009;
    public static final int __picker_checkbox_marked = 0x7f08000a;
    public static final int __picker_checkbox_n = 0x7f08000b;
    public static final int __picker_delete = 0x7f08000c;
    public static final int __picker_ic_broken_image_black_48dp = 0x7f08000d;
    public static final int __picker_ic_camera_n = 0x7f08000e;
    public static final int __picker_ic_camera_p = 0x7f08000f;
    public static final int __picker_ic_delete_black_24dp = 0x7f080010;
    public static final int __picker_ic_delete_n = 0x7f080011;
    public static final int __picker_ic_delete_p = 0x7f080012;
    public static final int __picker_ic_gf_triangle_arrow = 0x7f080013;
    public static final int __picker_ic_photo_black_48dp = 0x7f080014;
    public static final int __picker_item_dialog_selector = 0x7f080015;
    public static final int __picker_item_dialog_selector_bottom = 0x7f080016;
    public static final int __picker_item_dialog_selector_top = 0x7f080017;
    public static final int __picker_photo_bg = 0x7f080018;
    /**
     * The abc_ block continues straight on from 0x7f080019, the value after __picker_photo_bg. It
     * runs unbroken to abc_vector_test at 0x7f08006c, which is 0x53 + 1 = 84 consecutive fields.
     * Together with the block above, every value from 0x7f080006 to 0x7f08006c is used exactly
     * once.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080019;
    public static final int abc_action_bar_item_background_material = 0x7f08001a;
    public static final int abc_btn_borderless_material = 0x7f08001b;
    public static final int abc_btn_check_material = 0x7f08001c;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08001d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08001e;
    public static final int abc_btn_colored_material = 0x7f08001f;
    public static final int abc_btn_default_mtrl_shape = 0x7f080020;
    public static final int abc_btn_radio_material = 0x7f080021;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080022;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080023;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080024;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080025;
    public static final int abc_cab_background_internal_bg = 0x7f080026;
    public static final int abc_cab_background_top_material = 0x7f080027;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080028;
    public static final int abc_control_background_material = 0x7f080029;
    public static final int abc_dialog_material_background = 0x7f08002a;
    public static final int abc_edit_text_material = 0x7f08002b;
    public static final int abc_ic_ab_back_material = 0x7f08002c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08002d;
    public static final int abc_ic_clear_material = 0x7f08002e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002f;
    public static final int abc_ic_go_search_api_material = 0x7f080030;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080031;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080032;
    public static final int abc_ic_menu_overflow_material = 0x7f080033;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080034;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080035;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080036;
    public static final int abc_ic_search_api_material = 0x7f080037;
    public static final int abc_ic_star_black_16dp = 0x7f080038;
    public static final int abc_ic_star_black_36dp = 0x7f080039;
    public static final int abc_ic_star_black_48dp = 0x7f08003a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08003b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08003c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08003d;
    public static final int abc_ic_voice_search_api_material = 0x7f08003e;
    public static final int abc_item_background_holo_dark = 0x7f08003f;
    public static final int abc_item_background_holo_light = 0x7f080040;
    public static final int abc_list_divider_material = 0x7f080041;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080042;
    public static final int abc_list_focused_holo = 0x7f080043;
    public static final int abc_list_longpressed_holo = 0x7f080044;
    public static final int abc_list_pressed_holo_dark = 0x7f080045;
    public static final int abc_list_pressed_holo_light = 0x7f080046;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080047;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080048;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080049;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08004a;
    public static final int abc_list_selector_holo_dark = 0x7f08004b;
    public static final int abc_list_selector_holo_light = 0x7f08004c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08004d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08004e;
    public static final int abc_ratingbar_indicator_material = 0x7f08004f;
    public static final int abc_ratingbar_material = 0x7f080050;
    public static final int abc_ratingbar_small_material = 0x7f080051;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080052;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080053;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080054;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080055;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080056;
    public static final int abc_seekbar_thumb_material = 0x7f080057;
    public static final int abc_seekbar_tick_mark_material = 0x7f080058;
    public static final int abc_seekbar_track_material = 0x7f080059;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08005a;
    public static final int abc_spinner_textfield_background_material = 0x7f08005b;
    public static final int abc_switch_thumb_material = 0x7f08005c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08005d;
    public static final int abc_tab_indicator_material = 0x7f08005e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08005f;
    public static final int abc_text_cursor_material = 0x7f080060;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080061;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080062;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080063;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080064;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080065;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080066;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080067;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080068;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080069;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08006a;
    public static final int abc_textfield_search_material = 0x7f08006b;
    public static final int abc_vector_test = 0x7f08006c;
    /**
     * Here the sequence jumps from 0x7f08006c to 0x7f080082, a step of 22 rather than 1. From this
     * point on, neighbouring fields are not reliably one apart, so computing a value by adding an
     * offset to another field gives the wrong number. Only reading a field by name is dependable.
     */
    public static final int avd_hide_password = 0x7f080082;
    public static final int avd_show_password = 0x7f080083;
    /**
     * The six design_ names take consecutive values from 0x7f0800d7 to 0x7f0800dc. The next field,
     * ic_check_white_24dp at 0x7f080193, is far above them.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0800d7;
    public static final int design_fab_background = 0x7f0800d8;
    public static final int design_ic_visibility = 0x7f0800d9;
    public static final int design_ic_visibility_off = 0x7f0800da;
    public static final int design_password_eye = 0x7f0800db;
    public static final int design_snackbar_background = 0x7f0800dc;
    /**
     * The ic_ values are widely spaced: ic_check_white_24dp is 0x7f080193 and ic_clear_white_24dp
     * is 0x7f08019a, seven apart. Alphabetical neighbours therefore carry no fixed numeric
     * distance.
     */
    public static final int ic_check_white_24dp = 0x7f080193;
    public static final int ic_clear_white_24dp = 0x7f08019a;
    public static final int ic_error_outline_white_24dp = 0x7f0801a9;
    public static final int ic_info_outline_white_24dp = 0x7f0801c4;
    public static final int ic_mtrl_chip_checked_black = 0x7f0801e6;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0801e7;
    public static final int ic_mtrl_chip_close_circle = 0x7f0801e8;
    public static final int ic_system_maintain = 0x7f08021f;
    /**
     * These two fields are one apart at 0x7f080249 and 0x7f08024a. The mtrl_ pair that follows
     * skips ahead to 0x7f08024f.
     */
    public static final int mcv_action_next = 0x7f080249;
    public static final int mcv_action_previous = 0x7f08024a;
    public static final int mtrl_snackbar_background = 0x7f08024f;
    public static final int mtrl_tabs_default_indicator = 0x7f080250;
    public static final int navigation_empty_icon = 0x7f08025b;
    /**
     * The twelve names from notification_action_background to notify_panel_notification_icon_bg
     * are consecutive, 0x7f08025d through 0x7f080268. Because notify_panel_notification_icon_bg
     * sorts after every notification_ name, it closes the run.
     */
    public static final int notification_action_background = 0x7f08025d;
    public static final int notification_bg = 0x7f08025e;
    public static final int notification_bg_low = 0x7f08025f;
    public static final int notification_bg_low_normal = 0x7f080260;
    public static final int notification_bg_low_pressed = 0x7f080261;
    public static final int notification_bg_normal = 0x7f080262;
    public static final int notification_bg_normal_pressed = 0x7f080263;
    public static final int notification_icon_background = 0x7f080264;
    public static final int notification_template_icon_bg = 0x7f080265;
    public static final int notification_template_icon_low_bg = 0x7f080266;
    public static final int notification_tile_bg = 0x7f080267;
    public static final int notify_panel_notification_icon_bg = 0x7f080268;
    /**
     * pb_circle, at 0x7f080296, stands alone. The next value is 0x7f080446, more than 400 steps
     * higher.
     */
    public static final int pb_circle = 0x7f080296;
    /**
     * toast_frame and the two tooltip frames are consecutive at 0x7f080446 to 0x7f080448.
     */
    public static final int toast_frame = 0x7f080446;
    public static final int tooltip_frame_dark = 0x7f080447;
    public static final int tooltip_frame_light = 0x7f080448;
    /**
     * The twelve ucrop_ names are consecutive from 0x7f08045c to 0x7f080467. They end the class,
     * so ucrop_vector_loader_animated holds the largest value here.
     */
    public static final int ucrop_ic_angle = 0x7f08045c;
    public static final int ucrop_ic_crop = 0x7f08045d;
    public static final int ucrop_ic_cross = 0x7f08045e;
    public static final int ucrop_ic_done = 0x7f08045f;
    public static final int ucrop_ic_next = 0x7f080460;
    public static final int ucrop_ic_reset = 0x7f080461;
    public static final int ucrop_ic_rotate = 0x7f080462;
    public static final int ucrop_ic_scale = 0x7f080463;
    public static final int ucrop_shadow_upside = 0x7f080464;
    public static final int ucrop_vector_ic_crop = 0x7f080465;
    public static final int ucrop_vector_loader = 0x7f080466;
    public static final int ucrop_vector_loader_animated = 0x7f080467;

    /**
     * Takes no arguments and does nothing. Its only effect is that code outside the class cannot
     * compile an instantiation, so all access goes through the static fields.
     */
    private R$drawable() {
    }
}
