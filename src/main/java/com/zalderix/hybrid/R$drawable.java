/*
 * Holds the integer IDs that the Android resource system uses to look up this package's drawables.
 * Each ID is a public constant named after its drawable and sorted by that name. The IDs rise
 * strictly in that same order, so no two fields share a value. Code passes a field to platform
 * calls that take a drawable resource ID, so each value must match the resource table packaged
 * with the app or the lookup finds the wrong drawable or none.
 */
package com.zalderix.hybrid;

/**
 * Final with only static constants and a private constructor, so it is never subclassed or
 * instantiated and serves purely as a namespace of IDs. The dollar sign is a legal identifier
 * character in Java, so R$drawable is an ordinary class name here.
 */
public final class R$drawable {
    /**
     * Every field is a static final int set from a literal, so it is a compile-time constant. The
     * compiler copies the number into each class that reads it, and those classes keep the old
     * value until they are recompiled as well. Being constant expressions, the fields can also
     * serve as switch case labels.
     */
    public static final int __picker_bg_dialog = 2131230726;
    /**
     * From 2131230726 here up to abc_vector_test at 2131230828, each field is exactly one above
     * the previous: 103 fields, 102 steps. That run is still not a rule the code can rely on
     * elsewhere in the class.
     */
    public static final int __picker_bg_material_item = 2131230727;
    public static final int __picker_camera = 2131230728;
    public static final int __picker_checkbox_bg = 2131230729;
    public static final int __picker_checkbox_marked = 2131230730;
    public static final int __picker_checkbox_n = 2131230731;
    public static final int __picker_delete = 2131230732;
    public static final int __picker_ic_broken_image_black_48dp = 2131230733;
    public static final int __picker_ic_camera_n = 2131230734;
    public static final int __picker_ic_camera_p = 2131230735;
    public static final int __picker_ic_delete_black_24dp = 2131230736;
    public static final int __picker_ic_delete_n = 2131230737;
    public static final int __picker_ic_delete_p = 2131230738;
    public static final int __picker_ic_gf_triangle_arrow = 2131230739;
    public static final int __picker_ic_photo_black_48dp = 2131230740;
    public static final int __picker_item_dialog_selector = 2131230741;
    public static final int __picker_item_dialog_selector_bottom = 2131230742;
    public static final int __picker_item_dialog_selector_top = 2131230743;
    public static final int __picker_photo_bg = 2131230744;
    /**
     * Names are sorted by character code, and underscore (95) comes before lowercase letters, so
     * the __picker_ names come first and abc_ follows at 2131230745, one above __picker_photo_bg.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230745;
    public static final int abc_action_bar_item_background_material = 2131230746;
    public static final int abc_btn_borderless_material = 2131230747;
    public static final int abc_btn_check_material = 2131230748;
    /**
     * Names that differ only in a numeric suffix, such as _000 and _015 here, are separate
     * drawables with adjacent IDs, 2131230749 and 2131230750. They are not one resource with an
     * index.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230749;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230750;
    public static final int abc_btn_colored_material = 2131230751;
    public static final int abc_btn_default_mtrl_shape = 2131230752;
    public static final int abc_btn_radio_material = 2131230753;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230754;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230755;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230756;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230757;
    public static final int abc_cab_background_internal_bg = 2131230758;
    public static final int abc_cab_background_top_material = 2131230759;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230760;
    public static final int abc_control_background_material = 2131230761;
    public static final int abc_dialog_material_background = 2131230762;
    public static final int abc_edit_text_material = 2131230763;
    public static final int abc_ic_ab_back_material = 2131230764;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230765;
    public static final int abc_ic_clear_material = 2131230766;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230767;
    public static final int abc_ic_go_search_api_material = 2131230768;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230769;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230770;
    public static final int abc_ic_menu_overflow_material = 2131230771;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230772;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230773;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230774;
    public static final int abc_ic_search_api_material = 2131230775;
    public static final int abc_ic_star_black_16dp = 2131230776;
    public static final int abc_ic_star_black_36dp = 2131230777;
    public static final int abc_ic_star_black_48dp = 2131230778;
    public static final int abc_ic_star_half_black_16dp = 2131230779;
    public static final int abc_ic_star_half_black_36dp = 2131230780;
    public static final int abc_ic_star_half_black_48dp = 2131230781;
    public static final int abc_ic_voice_search_api_material = 2131230782;
    public static final int abc_item_background_holo_dark = 2131230783;
    public static final int abc_item_background_holo_light = 2131230784;
    public static final int abc_list_divider_material = 2131230785;
    public static final int abc_list_divider_mtrl_alpha = 2131230786;
    public static final int abc_list_focused_holo = 2131230787;
    public static final int abc_list_longpressed_holo = 2131230788;
    public static final int abc_list_pressed_holo_dark = 2131230789;
    public static final int abc_list_pressed_holo_light = 2131230790;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230791;
    public static final int abc_list_selector_background_transition_holo_light = 2131230792;
    public static final int abc_list_selector_disabled_holo_dark = 2131230793;
    public static final int abc_list_selector_disabled_holo_light = 2131230794;
    public static final int abc_list_selector_holo_dark = 2131230795;
    public static final int abc_list_selector_holo_light = 2131230796;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230797;
    public static final int abc_popup_background_mtrl_mult = 2131230798;
    public static final int abc_ratingbar_indicator_material = 2131230799;
    public static final int abc_ratingbar_material = 2131230800;
    public static final int abc_ratingbar_small_material = 2131230801;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230802;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230803;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230804;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230805;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230806;
    public static final int abc_seekbar_thumb_material = 2131230807;
    public static final int abc_seekbar_tick_mark_material = 2131230808;
    public static final int abc_seekbar_track_material = 2131230809;
    public static final int abc_spinner_mtrl_am_alpha = 2131230810;
    public static final int abc_spinner_textfield_background_material = 2131230811;
    public static final int abc_switch_thumb_material = 2131230812;
    public static final int abc_switch_track_mtrl_alpha = 2131230813;
    public static final int abc_tab_indicator_material = 2131230814;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230815;
    public static final int abc_text_cursor_material = 2131230816;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230817;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230818;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230819;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230820;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230821;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230822;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230823;
    public static final int abc_textfield_default_mtrl_alpha = 2131230824;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230825;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230826;
    public static final int abc_textfield_search_material = 2131230827;
    /**
     * Last field of the contiguous opening run, at 2131230828.
     */
    public static final int abc_vector_test = 2131230828;
    /**
     * This value is 14 above the previous field (2131230842 minus 2131230828), so the IDs are not
     * contiguous. Code must never derive one drawable's ID by adding an offset to another's;
     * always read the named field.
     */
    public static final int arrow_left = 2131230842;
    public static final int avd_hide_password = 2131230850;
    public static final int avd_show_password = 2131230851;
    /**
     * Another gap: 2131230935 is 84 above avd_show_password at 2131230851. The sorted order still
     * holds.
     */
    public static final int design_bottom_navigation_item_background = 2131230935;
    public static final int design_fab_background = 2131230936;
    public static final int design_ic_visibility = 2131230937;
    public static final int design_ic_visibility_off = 2131230938;
    public static final int design_password_eye = 2131230939;
    public static final int design_snackbar_background = 2131230940;
    /**
     * hybrid_ names share the package's own name segment and form a consecutive run, 2131231073
     * through 2131231078.
     */
    public static final int hybrid_actionbar_gradient_blue = 2131231073;
    public static final int hybrid_actionbar_shadow = 2131231074;
    public static final int hybrid_icon_back = 2131231075;
    public static final int hybrid_icon_back_grey = 2131231076;
    public static final int hybrid_icon_calendar = 2131231077;
    public static final int hybrid_icon_delete = 2131231078;
    /**
     * The ic_ fields are far apart, for example 2131231123 and then 2131231130, so neighbouring
     * names in this list need not have neighbouring IDs.
     */
    public static final int ic_check_white_24dp = 2131231123;
    public static final int ic_clear_white_24dp = 2131231130;
    public static final int ic_error_outline_white_24dp = 2131231145;
    public static final int ic_info_outline_white_24dp = 2131231172;
    public static final int ic_mtrl_chip_checked_black = 2131231206;
    public static final int ic_mtrl_chip_checked_circle = 2131231207;
    public static final int ic_mtrl_chip_close_circle = 2131231208;
    public static final int ic_system_maintain = 2131231263;
    /**
     * These two fields keep the pattern of one step between adjacent names within a prefix,
     * 2131231305 and 2131231306, even where the gap before the group is large.
     */
    public static final int mcv_action_next = 2131231305;
    public static final int mcv_action_previous = 2131231306;
    public static final int mtrl_snackbar_background = 2131231311;
    public static final int mtrl_tabs_default_indicator = 2131231312;
    public static final int navigation_empty_icon = 2131231323;
    /**
     * notification_ names run consecutively from 2131231325 to 2131231335, and
     * notify_panel_notification_icon_bg follows at 2131231336 because "notify" sorts after
     * "notification".
     */
    public static final int notification_action_background = 2131231325;
    public static final int notification_bg = 2131231326;
    public static final int notification_bg_low = 2131231327;
    public static final int notification_bg_low_normal = 2131231328;
    public static final int notification_bg_low_pressed = 2131231329;
    public static final int notification_bg_normal = 2131231330;
    public static final int notification_bg_normal_pressed = 2131231331;
    public static final int notification_icon_background = 2131231332;
    public static final int notification_template_icon_bg = 2131231333;
    public static final int notification_template_icon_low_bg = 2131231334;
    public static final int notification_tile_bg = 2131231335;
    public static final int notify_panel_notification_icon_bg = 2131231336;
    /**
     * A jump of 46 from 2131231336 shows again that the numbering skips values between groups.
     */
    public static final int pb_circle = 2131231382;
    /**
     * toast_frame at 2131231814 is 432 above pb_circle, the largest gap in the class, yet the
     * sorted-name order still holds.
     */
    public static final int toast_frame = 2131231814;
    public static final int tooltip_frame_dark = 2131231815;
    public static final int tooltip_frame_light = 2131231816;
    /**
     * ucrop_ names are consecutive from 2131231836 to 2131231847, the highest values here. A new
     * field added in this group would still have to keep the strictly rising order.
     */
    public static final int ucrop_ic_angle = 2131231836;
    public static final int ucrop_ic_crop = 2131231837;
    public static final int ucrop_ic_cross = 2131231838;
    public static final int ucrop_ic_done = 2131231839;
    public static final int ucrop_ic_next = 2131231840;
    public static final int ucrop_ic_reset = 2131231841;
    public static final int ucrop_ic_rotate = 2131231842;
    public static final int ucrop_ic_scale = 2131231843;
    public static final int ucrop_shadow_upside = 2131231844;
    public static final int ucrop_vector_ic_crop = 2131231845;
    public static final int ucrop_vector_loader = 2131231846;
    /**
     * Last and largest ID in the class. Any ID a caller holds that is not one of these values
     * names no drawable listed here.
     */
    public static final int ucrop_vector_loader_animated = 2131231847;

    /**
     * Private so no instance can be made. Every member is static, so an instance would carry no
     * state.
     */
    private R$drawable() {
    }
}
