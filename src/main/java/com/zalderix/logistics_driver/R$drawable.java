/*
 * Maps each drawable resource name of the app to the int ID that Android resource calls take, such
 * as loading a drawable or setting an image by ID. Each value packs three fields into one int in
 * the platform's 0xPPTTEEEE layout: the package byte 0x7f, the type byte 0x08 that every field
 * here carries, and a 16-bit entry index. Entry indices rise as the names run in plain character
 * order, so a name's place in that order fixes its number. The class holds no state and runs no
 * code.
 */
package com.zalderix.logistics_driver;

/**
 * Because the class is final and its only constructor is private, it can be neither subclassed nor
 * instantiated, and its fields are reached through the class name alone. Each field is a static
 * final int set from a constant expression, so Java copies the value into any class that reads it
 * when that class is compiled. Changing a number here without recompiling those readers leaves
 * them holding the old value. The same property lets the fields serve as case labels in a switch.
 */
public final class R$drawable {
  /**
   * 0x7f080006 splits into package byte 0x7f, type byte 0x08 and entry 0x0006 = 6, the smallest
   * entry index in the class. Names that start with two underscores come first because '_' (0x5F)
   * sorts before every lowercase letter. The package byte 0x7f is the one the platform gives an
   * app's own resources, as opposed to 0x01 for the platform's.
   */
  public static final int __picker_bg_dialog = 0x7f080006;

  /**
   * Entry 0x0007 = 7, one past the field above. Indices follow sorted names, so a new drawable
   * whose name sorted between these two would push this field and every later one up by one in the
   * next build. A number saved from one build therefore must not be read back by another.
   */
  public static final int __picker_bg_material_item = 0x7f080007;

  /**
   * Entry 8: "camera" sorts after both "bg_" names because 'c' comes after 'b', which places it
   * third in the run.
   */
  public static final int __picker_camera = 0x7f080008;

  /**
   * Entry 10, and the next two fields get 11 and 12 because "bg", "marked" and "n" after
   * "checkbox_" sort as 'b' < 'm' < 'n'. The letter decides the order, not the length of the
   * suffix.
   */
  public static final int __picker_checkbox_bg = 0x7f080009;

  public static final int __picker_checkbox_marked = 0x7f08000a;

  public static final int __picker_checkbox_n = 0x7f08000b;

  public static final int __picker_delete = 0x7f08000c;

  /**
   * Entry 0x0d = 13. Within the "__picker_ic_" run the next word decides the order: "broken"
   * before "camera" before "delete" before "gf" before "photo".
   */
  public static final int __picker_ic_broken_image_black_48dp = 0x7f08000d;

  /**
   * This field and the one below differ only in the final letter, 'n' versus 'p', so they sit at
   * 0x0e = 14 and 0x0f = 15. The pair stays adjacent only while no other name sorts between them.
   */
  public static final int __picker_ic_camera_n = 0x7f08000e;

  public static final int __picker_ic_camera_p = 0x7f08000f;

  /**
   * Entry 0x10 = 16. "delete_black_24dp", "delete_n" and "delete_p" follow in that order because
   * 'b' < 'n' < 'p' once the shared prefix ends.
   */
  public static final int __picker_ic_delete_black_24dp = 0x7f080010;

  public static final int __picker_ic_delete_n = 0x7f080011;

  public static final int __picker_ic_delete_p = 0x7f080012;

  public static final int __picker_ic_gf_triangle_arrow = 0x7f080013;

  public static final int __picker_ic_photo_black_48dp = 0x7f080014;

  /**
   * Entry 0x15 = 21. This name is a prefix of the two below it, and a string that is a prefix of
   * another sorts first, so the bare name takes 21 and the "_bottom" and "_top" forms take 22 and
   * 23.
   */
  public static final int __picker_item_dialog_selector = 0x7f080015;

  public static final int __picker_item_dialog_selector_bottom = 0x7f080016;

  public static final int __picker_item_dialog_selector_top = 0x7f080017;

  public static final int __picker_photo_bg = 0x7f080018;

  /**
   * First name without the leading underscores, at entry 0x19 = 25. Every name starting with 'a'
   * follows the "__" block because '_' (0x5F) sorts below 'a' (0x61).
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080019;

  public static final int abc_action_bar_item_background_material = 0x7f08001a;

  public static final int abc_btn_borderless_material = 0x7f08001b;

  public static final int abc_btn_check_material = 0x7f08001c;

  /**
   * Entry 0x1d = 29 and the field below gets 30. The suffixes "000" and "015" compare digit by
   * digit, '0' then '1' in the second place, which here matches numeric order only because both
   * are three digits long.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08001d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08001e;

  public static final int abc_btn_colored_material = 0x7f08001f;

  public static final int abc_btn_default_mtrl_shape = 0x7f080020;

  /**
   * Entry 0x21 = 33. The "radio" names come after the "default" and "colored" ones because 'r'
   * sorts after 'c' and 'd', even though they share the same "btn_" prefix.
   */
  public static final int abc_btn_radio_material = 0x7f080021;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080022;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080023;

  /**
   * Entry 0x24 = 36 and the next field 0x25 = 37. The five-digit suffixes "00001" and "00012" sort
   * by characters, and the fourth character, '0' against '1', settles it.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080024;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080025;

  /**
   * Entry 0x26 = 38. The "cab_background_" names order as "internal" < "top_material" <
   * "top_mtrl_alpha", the last two separated at 'a' < 't' after "top_m".
   */
  public static final int abc_cab_background_internal_bg = 0x7f080026;

  public static final int abc_cab_background_top_material = 0x7f080027;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080028;

  public static final int abc_control_background_material = 0x7f080029;

  public static final int abc_dialog_material_background = 0x7f08002a;

  public static final int abc_edit_text_material = 0x7f08002b;

  /**
   * Entry 0x2c = 44. The "ic_" run from here orders by the next word: ab, arrow, clear, commit,
   * go, menu, search, star, voice.
   */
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

  /**
   * Entry 0x38 = 56. The three "star_black_" sizes get 56, 57 and 58, and the three
   * "star_half_black_" sizes get 59, 60 and 61, because "black" sorts before "half" ('b' < 'h').
   */
  public static final int abc_ic_star_black_16dp = 0x7f080038;

  public static final int abc_ic_star_black_36dp = 0x7f080039;

  public static final int abc_ic_star_black_48dp = 0x7f08003a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08003b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08003c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08003d;

  public static final int abc_ic_voice_search_api_material = 0x7f08003e;

  /**
   * Entry 0x3f = 63. Within each "_holo_" pair "dark" precedes "light" ('d' < 'l'), which puts
   * every dark form one below its light partner, as with 63 and 64 here.
   */
  public static final int abc_item_background_holo_dark = 0x7f08003f;

  public static final int abc_item_background_holo_light = 0x7f080040;

  public static final int abc_list_divider_material = 0x7f080041;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080042;

  public static final int abc_list_focused_holo = 0x7f080043;

  public static final int abc_list_longpressed_holo = 0x7f080044;

  public static final int abc_list_pressed_holo_dark = 0x7f080045;

  public static final int abc_list_pressed_holo_light = 0x7f080046;

  /**
   * Entry 0x47 = 71. These long names still sort character by character, so
   * "background_transition" lands before "disabled" ('b' < 'd'), and the bare "selector_holo"
   * names come after both at 75 and 76.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080047;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080048;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080049;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08004a;

  public static final int abc_list_selector_holo_dark = 0x7f08004b;

  public static final int abc_list_selector_holo_light = 0x7f08004c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08004d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08004e;

  /**
   * Entry 0x4f = 79. "indicator" < "material" < "small" after "ratingbar_" gives 79, 80 and 81,
   * and the underscore after "ratingbar" sorts before any letter that could extend the word.
   */
  public static final int abc_ratingbar_indicator_material = 0x7f08004f;

  public static final int abc_ratingbar_material = 0x7f080050;

  public static final int abc_ratingbar_small_material = 0x7f080051;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080052;

  /**
   * Entry 0x53 = 83 and the field below 0x54 = 84. The suffixes "000" and "005" compare at the
   * third digit, '0' against '5'.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080053;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080054;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080055;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080056;

  /**
   * Entry 0x57 = 87. The three "seekbar_" names order as "thumb" < "tick" < "track", decided first
   * at the second letter 'h' < 'i' and then at 't' < 'r'... the first letter 't' ties, so 'h' <
   * 'i' < 'r' settles all three.
   */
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

  /**
   * Entry 0x61 = 97. The six "text_select_handle_" fields run left, middle, right, each as dark
   * then light, giving 97 to 102 in that order.
   */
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

  /**
   * Entry 0x6c = 108, the last of the names that start with "abc_"; the next field continues at
   * 109 with no gap.
   */
  public static final int abc_vector_test = 0x7f08006c;

  public static final int ad = 0x7f08006d;

  /**
   * Entry 0x6e = 110, directly after the two-letter name above at 109, because a name that is a
   * prefix of a longer one sorts first.
   */
  public static final int add = 0x7f08006e;

  /**
   * Entry 0x6f = 111. The "amap_" names sort by their next letter, so "bus", "car", "end", "man"
   * and the "navi_" group come before "start" and "through".
   */
  public static final int amap_bus = 0x7f08006f;

  public static final int amap_car = 0x7f080070;

  public static final int amap_end = 0x7f080071;

  public static final int amap_man = 0x7f080072;

  /**
   * Entry 0x73 = 115. The four "custtexture_" suffixes order as "bad" < "blue" < "green" < "slow",
   * with "bad" ahead of "blue" at the second letter, 'a' < 'l'.
   */
  public static final int amap_navi_lbs_custtexture_bad = 0x7f080073;

  public static final int amap_navi_lbs_custtexture_blue = 0x7f080074;

  public static final int amap_navi_lbs_custtexture_green = 0x7f080075;

  public static final int amap_navi_lbs_custtexture_slow = 0x7f080076;

  public static final int amap_start = 0x7f080077;

  public static final int amap_through = 0x7f080078;

  /**
   * Entry 0x79 = 121. "arrow_drop_down" precedes the "arrow_left" names because 'd' < 'l', and
   * "arrow_left" itself precedes its "_black", "_gray" and "_white" forms as their prefix.
   */
  public static final int arrow_drop_down = 0x7f080079;

  public static final int arrow_left = 0x7f08007a;

  public static final int arrow_left_black = 0x7f08007b;

  public static final int arrow_left_gray = 0x7f08007c;

  public static final int arrow_left_white = 0x7f08007d;

  public static final int arrow_right = 0x7f08007e;

  public static final int arrow_right_gray = 0x7f08007f;

  public static final int audit = 0x7f080080;

  public static final int audit_big = 0x7f080081;

  /**
   * Entry 0x82 = 130. "hide" sorts before "show", so this field holds 130 and its partner below
   * 131.
   */
  public static final int avd_hide_password = 0x7f080082;

  public static final int avd_show_password = 0x7f080083;

  public static final int b1 = 0x7f080084;

  public static final int b2 = 0x7f080085;

  /**
   * Entry 0x86 = 134 and the field below 135. The shorter name is a prefix of the longer "_4"
   * form, so it comes first.
   */
  public static final int background_0e7ae6 = 0x7f080086;

  public static final int background_0e7ae6_4 = 0x7f080087;

  public static final int background_2d8fff_4 = 0x7f080088;

  /**
   * Entry 0x89 = 137. A suffix starting with a letter sorts after those starting with a digit ('0'
   * and '2' are below 'b'), so this lands after the "0e7ae6" and "2d8fff" forms.
   */
  public static final int background_bbbbb = 0x7f080089;

  public static final int background_circle = 0x7f08008a;

  public static final int background_circle_d8d8d8_0277ff = 0x7f08008b;

  public static final int background_d8d8d8 = 0x7f08008c;

  public static final int background_dddddd_4 = 0x7f08008d;

  public static final int background_ed6159 = 0x7f08008e;

  public static final int background_f2f3f7 = 0x7f08008f;

  public static final int background_fb875a = 0x7f080090;

  public static final int background_ffb549_4 = 0x7f080091;

  public static final int background_ffffff_4 = 0x7f080092;

  public static final int background_pop = 0x7f080093;

  public static final int background_shadow = 0x7f080094;

  public static final int bank_blue_bg = 0x7f080095;

  public static final int bank_red_bg = 0x7f080096;

  /**
   * Entry 0x97 = 151. The names that start with "bd_ocr_" take 151 to 168 in one contiguous run,
   * ordered by the word after the prefix.
   */
  public static final int bd_ocr_cancel = 0x7f080097;

  public static final int bd_ocr_close = 0x7f080098;

  public static final int bd_ocr_confirm = 0x7f080099;

  public static final int bd_ocr_gallery = 0x7f08009a;

  /**
   * Entry 0x9b = 155. Among the "hint_align_" names "bank_card" sorts before "id_card" ('b' <
   * 'i'), and "id_card" precedes its "_back" form as its prefix.
   */
  public static final int bd_ocr_hint_align_bank_card = 0x7f08009b;

  public static final int bd_ocr_hint_align_id_card = 0x7f08009c;

  public static final int bd_ocr_hint_align_id_card_back = 0x7f08009d;

  public static final int bd_ocr_id_card_locator_back = 0x7f08009e;

  public static final int bd_ocr_id_card_locator_front = 0x7f08009f;

  public static final int bd_ocr_light_off = 0x7f0800a0;

  public static final int bd_ocr_light_on = 0x7f0800a1;

  public static final int bd_ocr_passport_locator = 0x7f0800a2;

  public static final int bd_ocr_reset = 0x7f0800a3;

  public static final int bd_ocr_rotate = 0x7f0800a4;

  public static final int bd_ocr_round_corner = 0x7f0800a5;

  /**
   * Entry 0xa6 = 166. "take_photo_highlight", "take_photo_normal" and "take_photo_selector" follow
   * as 'h' < 'n' < 's', giving 166, 167 and 168.
   */
  public static final int bd_ocr_take_photo_highlight = 0x7f0800a6;

  public static final int bd_ocr_take_photo_normal = 0x7f0800a7;

  public static final int bd_ocr_take_photo_selector = 0x7f0800a8;

  /**
   * Entry 0xa9 = 169 with the "_big" form at 170, and the next name "bg" at 171, because after 'b'
   * the letter 'e' sorts below 'g'.
   */
  public static final int berejected = 0x7f0800a9;

  public static final int berejected_big = 0x7f0800aa;

  public static final int bg = 0x7f0800ab;

  /**
   * Entry 0xac = 172. "bg_account_e" sorts before "bg_account_zx" ('e' < 'z'), and both precede
   * "bg_dash_line" because 'a' < 'd'.
   */
  public static final int bg_account_e = 0x7f0800ac;

  public static final int bg_account_zx = 0x7f0800ad;

  public static final int bg_dash_line = 0x7f0800ae;

  public static final int bg_default_qrcode = 0x7f0800af;

  public static final int bg_e_bank_round = 0x7f0800b0;

  /**
   * Entry 0xb1 = 177. The digits in this long name are ordinary characters for sorting; "fff6d6"
   * ranks by its first letter 'f' against the other "bg_" words.
   */
  public static final int bg_fff6d6_stroke_e8cab0_f4b944_2_radius_9 = 0x7f0800b1;

  public static final int bg_left_round_wathet = 0x7f0800b2;

  public static final int bg_member_center_action_bar = 0x7f0800b3;

  public static final int bg_member_service_not_open = 0x7f0800b4;

  public static final int bg_member_service_open = 0x7f0800b5;

  public static final int bg_member_vip = 0x7f0800b6;

  public static final int bg_mine = 0x7f0800b7;

  public static final int bg_new_year = 0x7f0800b8;

  public static final int bg_recommend = 0x7f0800b9;

  public static final int bg_round_gradation_blue_white = 0x7f0800ba;

  public static final int bg_shape_6051cc_452ce1_radius_14 = 0x7f0800bb;

  public static final int bg_stroke_999999_1_radius_9 = 0x7f0800bc;

  public static final int bg_yuanxiao = 0x7f0800bd;

  public static final int bg_zx_bank_round = 0x7f0800be;

  public static final int black_background = 0x7f0800bf;

  public static final int btn_add = 0x7f0800c0;

  /**
   * Entry 0xc1 = 193. The four "car_" fields take 193 to 196 as normal, normal_year, pressed,
   * pressed_year: each base name precedes its "_year" form, and "normal" precedes "pressed".
   */
  public static final int car_normal = 0x7f0800c1;

  public static final int car_normal_year = 0x7f0800c2;

  public static final int car_pressed = 0x7f0800c3;

  public static final int car_pressed_year = 0x7f0800c4;

  public static final int center = 0x7f0800c5;

  public static final int certified = 0x7f0800c6;

  public static final int check_collect_un_collect = 0x7f0800c7;

  public static final int check_list_icon = 0x7f0800c8;

  public static final int check_member_yellow = 0x7f0800c9;

  /**
   * Entry 0xca = 202. Three "check_off_" variants follow at 203 to 205, so "check_on" lands at 206
   * rather than next to this field; the extra '_' after "off" sorts ahead of nothing but
   * end-of-string.
   */
  public static final int check_off = 0x7f0800ca;

  public static final int check_off_cacbd5_on_f23d2a = 0x7f0800cb;

  public static final int check_off_e0e0e0_on_3570ea = 0x7f0800cc;

  public static final int check_off_edf1f4_on_e02020 = 0x7f0800cd;

  public static final int check_on = 0x7f0800ce;

  public static final int check_payment_green_grey = 0x7f0800cf;

  /**
   * Entry 0xd0 = 208. "checkbox" is a prefix of the three names after it, so it comes first, and
   * those follow as normal < on_off < pressed.
   */
  public static final int checkbox = 0x7f0800d0;

  public static final int checkbox_normal = 0x7f0800d1;

  public static final int checkbox_on_off = 0x7f0800d2;

  public static final int checkbox_pressed = 0x7f0800d3;

  /**
   * Entry 0xd4 = 212. The two "click_background_" names sort by their first suffix character, 'e'
   * before 'w'.
   */
  public static final int click_background_e0e0e0_cacbd5 = 0x7f0800d4;

  public static final int click_background_white_cacbd5 = 0x7f0800d5;

  public static final int custtexture_no = 0x7f0800d6;

  /**
   * Entry 0xd7 = 215. The "design_" names run from 215 to 220, and "ic_visibility" precedes its
   * "_off" form as its prefix.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800d7;

  public static final int design_fab_background = 0x7f0800d8;

  public static final int design_ic_visibility = 0x7f0800d9;

  public static final int design_ic_visibility_off = 0x7f0800da;

  public static final int design_password_eye = 0x7f0800db;

  public static final int design_snackbar_background = 0x7f0800dc;

  public static final int direction_bode = 0x7f0800dd;

  public static final int direction_normal = 0x7f0800de;

  /**
   * Entry 0xdf = 223. The odd spelling in this name is what sorting uses, so it lands before
   * "driver_img" ('d' < 'i').
   */
  public static final int driver_defult_normal = 0x7f0800df;

  /**
   * Entry 0xe0 = 224. "driver_img" precedes its suffixed forms, which follow as not_pass < pass <
   * reviewed at 225, 226 and 227.
   */
  public static final int driver_img = 0x7f0800e0;

  public static final int driver_img_not_pass = 0x7f0800e1;

  public static final int driver_img_pass = 0x7f0800e2;

  public static final int driver_img_reviewed = 0x7f0800e3;

  public static final int empty = 0x7f0800e4;

  public static final int enter_wallet = 0x7f0800e5;

  public static final int error = 0x7f0800e6;

  public static final int et_underline = 0x7f0800e7;

  /**
   * Entry 0xe8 = 232. The numbered names that follow sort as text, not as numbers, so the field
   * with suffix 10 takes 233, 100 to 105 take 234 to 239, and 11 takes 240. Adding n to this ID
   * does not give the field with suffix 1 + n: 0x7f0800e8 + 1 is 0x7f0800e9, the field with suffix
   * 10.
   */
  public static final int expression_1 = 0x7f0800e8;

  public static final int expression_10 = 0x7f0800e9;

  /**
   * Entry 0xea = 234. The suffixes from 100 to 105 all begin with "10" and so cluster right after
   * suffix 10, before suffix 11.
   */
  public static final int expression_100 = 0x7f0800ea;

  public static final int expression_101 = 0x7f0800eb;

  public static final int expression_102 = 0x7f0800ec;

  public static final int expression_103 = 0x7f0800ed;

  public static final int expression_104 = 0x7f0800ee;

  public static final int expression_105 = 0x7f0800ef;

  /**
   * Entry 0xf0 = 240. Suffix 11 follows 105 because the second character '1' after the first '1'
   * beats '0'.
   */
  public static final int expression_11 = 0x7f0800f0;

  public static final int expression_12 = 0x7f0800f1;

  public static final int expression_13 = 0x7f0800f2;

  public static final int expression_14 = 0x7f0800f3;

  public static final int expression_15 = 0x7f0800f4;

  public static final int expression_16 = 0x7f0800f5;

  public static final int expression_17 = 0x7f0800f6;

  public static final int expression_18 = 0x7f0800f7;

  public static final int expression_19 = 0x7f0800f8;

  /**
   * Entry 0xf9 = 249, not 233. The suffix "2" comes after every suffix starting with "1" (1, 10,
   * 100 to 105, 11 to 19), which is 17 names spanning 232 to 248.
   */
  public static final int expression_2 = 0x7f0800f9;

  /**
   * Entry 0xfa = 250. Suffix 20 comes right after 2, since "2" is a prefix of "20".
   */
  public static final int expression_20 = 0x7f0800fa;

  public static final int expression_21 = 0x7f0800fb;

  public static final int expression_22 = 0x7f0800fc;

  public static final int expression_23 = 0x7f0800fd;

  public static final int expression_24 = 0x7f0800fe;

  public static final int expression_25 = 0x7f0800ff;

  public static final int expression_26 = 0x7f080100;

  public static final int expression_27 = 0x7f080101;

  public static final int expression_28 = 0x7f080102;

  public static final int expression_29 = 0x7f080103;

  /**
   * Entry 0x104 = 260. Suffix 3 follows suffix 29, which holds 259.
   */
  public static final int expression_3 = 0x7f080104;

  public static final int expression_30 = 0x7f080105;

  public static final int expression_31 = 0x7f080106;

  public static final int expression_32 = 0x7f080107;

  public static final int expression_33 = 0x7f080108;

  public static final int expression_34 = 0x7f080109;

  public static final int expression_35 = 0x7f08010a;

  public static final int expression_36 = 0x7f08010b;

  public static final int expression_37 = 0x7f08010c;

  public static final int expression_38 = 0x7f08010d;

  public static final int expression_39 = 0x7f08010e;

  public static final int expression_4 = 0x7f08010f;

  public static final int expression_40 = 0x7f080110;

  public static final int expression_41 = 0x7f080111;

  public static final int expression_42 = 0x7f080112;

  public static final int expression_43 = 0x7f080113;

  public static final int expression_44 = 0x7f080114;

  public static final int expression_45 = 0x7f080115;

  public static final int expression_46 = 0x7f080116;

  public static final int expression_47 = 0x7f080117;

  public static final int expression_48 = 0x7f080118;

  public static final int expression_49 = 0x7f080119;

  /**
   * Entry 0x11a = 282. Suffix 5 follows 49 at 281, and 50 to 59 follow at 283 to 292.
   */
  public static final int expression_5 = 0x7f08011a;

  public static final int expression_50 = 0x7f08011b;

  public static final int expression_51 = 0x7f08011c;

  public static final int expression_52 = 0x7f08011d;

  public static final int expression_53 = 0x7f08011e;

  public static final int expression_54 = 0x7f08011f;

  public static final int expression_55 = 0x7f080120;

  public static final int expression_56 = 0x7f080121;

  public static final int expression_57 = 0x7f080122;

  public static final int expression_58 = 0x7f080123;

  public static final int expression_59 = 0x7f080124;

  /**
   * Entry 0x125 = 293. Suffix 6 follows 59, and the same pattern repeats for each leading digit.
   */
  public static final int expression_6 = 0x7f080125;

  public static final int expression_60 = 0x7f080126;

  public static final int expression_61 = 0x7f080127;

  public static final int expression_62 = 0x7f080128;

  public static final int expression_63 = 0x7f080129;

  public static final int expression_64 = 0x7f08012a;

  public static final int expression_65 = 0x7f08012b;

  public static final int expression_66 = 0x7f08012c;

  public static final int expression_67 = 0x7f08012d;

  public static final int expression_68 = 0x7f08012e;

  public static final int expression_69 = 0x7f08012f;

  public static final int expression_7 = 0x7f080130;

  public static final int expression_70 = 0x7f080131;

  public static final int expression_71 = 0x7f080132;

  public static final int expression_72 = 0x7f080133;

  public static final int expression_73 = 0x7f080134;

  public static final int expression_74 = 0x7f080135;

  public static final int expression_75 = 0x7f080136;

  public static final int expression_76 = 0x7f080137;

  public static final int expression_77 = 0x7f080138;

  public static final int expression_78 = 0x7f080139;

  public static final int expression_79 = 0x7f08013a;

  public static final int expression_8 = 0x7f08013b;

  public static final int expression_80 = 0x7f08013c;

  public static final int expression_81 = 0x7f08013d;

  public static final int expression_82 = 0x7f08013e;

  public static final int expression_83 = 0x7f08013f;

  public static final int expression_84 = 0x7f080140;

  public static final int expression_85 = 0x7f080141;

  public static final int expression_86 = 0x7f080142;

  public static final int expression_87 = 0x7f080143;

  public static final int expression_88 = 0x7f080144;

  public static final int expression_89 = 0x7f080145;

  /**
   * Entry 0x146 = 326. Suffix 9 comes after 89 at 325, and 90 to 99 then take 327 to 336.
   */
  public static final int expression_9 = 0x7f080146;

  public static final int expression_90 = 0x7f080147;

  public static final int expression_91 = 0x7f080148;

  public static final int expression_92 = 0x7f080149;

  public static final int expression_93 = 0x7f08014a;

  public static final int expression_94 = 0x7f08014b;

  public static final int expression_95 = 0x7f08014c;

  public static final int expression_96 = 0x7f08014d;

  public static final int expression_97 = 0x7f08014e;

  public static final int expression_98 = 0x7f08014f;

  /**
   * Entry 0x150 = 336, the last of the numbered run; "filter" follows at 337. The run from 232 to
   * 336 holds 105 fields, one per suffix 1 to 105.
   */
  public static final int expression_99 = 0x7f080150;

  /**
   * Entry 0x151 = 337. "filter" is a prefix of the three names after it, so it comes first, and
   * they follow as normal < pressed < white.
   */
  public static final int filter = 0x7f080151;

  public static final int filter_normal = 0x7f080152;

  public static final int filter_pressed = 0x7f080153;

  public static final int filter_white = 0x7f080154;

  public static final int fund_image = 0x7f080155;

  public static final int gps_point = 0x7f080156;

  /**
   * Entry 0x157 = 343. The "gradient_" names sort by the first character after the prefix, so
   * "1c73ff" precedes "270_...", which precedes "2a7af4", since '7' (0x37) is below 'a' (0x61).
   */
  public static final int gradient_1c73ff_translucence = 0x7f080157;

  /**
   * Entry 0x158 = 344. The two "gradient_270_" names differ at the next character, '1' against
   * 'e', so this field comes first.
   */
  public static final int gradient_270_176ae7_f4f7fa = 0x7f080158;

  public static final int gradient_270_ec4d21_f4f7fa = 0x7f080159;

  public static final int gradient_2a7af4_3db8fb = 0x7f08015a;

  public static final int gradient_33c376_45e48f = 0x7f08015b;

  public static final int gradient_3db8fb_1768e5 = 0x7f08015c;

  public static final int gradient_4e5dd2_4f9eed_0_100 = 0x7f08015d;

  public static final int gradient_5651e3_3e82ff = 0x7f08015e;

  /**
   * Entry 0x15f = 351. A suffix that starts with a letter sorts after those that start with
   * digits, so "dddd" closes the "gradient_" run.
   */
  public static final int gradient_dddd = 0x7f08015f;

  public static final int gray_radius = 0x7f080160;

  public static final int hybrid_actionbar_gradient_blue = 0x7f080161;

  public static final int hybrid_actionbar_shadow = 0x7f080162;

  public static final int hybrid_icon_back = 0x7f080163;

  public static final int hybrid_icon_back_grey = 0x7f080164;

  public static final int hybrid_icon_calendar = 0x7f080165;

  public static final int hybrid_icon_delete = 0x7f080166;

  /**
   * Entry 0x167 = 359. "ic_add" precedes every "ic_add_" form because it is a prefix of them;
   * those follow at 360 to 365 ordered by their next word.
   */
  public static final int ic_add = 0x7f080167;

  public static final int ic_add_bank_card = 0x7f080168;

  public static final int ic_add_bill = 0x7f080169;

  public static final int ic_add_black = 0x7f08016a;

  public static final int ic_add_blue = 0x7f08016b;

  public static final int ic_add_pic = 0x7f08016c;

  public static final int ic_add_white = 0x7f08016d;

  /**
   * Entry 0x16e = 366. The "ic_arrow_down" base comes first, then its suffixed forms as black <
   * blue < gray < light < light_selected < selected, filling 367 to 372.
   */
  public static final int ic_arrow_down = 0x7f08016e;

  public static final int ic_arrow_down_black = 0x7f08016f;

  public static final int ic_arrow_down_blue = 0x7f080170;

  public static final int ic_arrow_down_gray = 0x7f080171;

  public static final int ic_arrow_down_light = 0x7f080172;

  public static final int ic_arrow_down_light_selected = 0x7f080173;

  public static final int ic_arrow_down_selected = 0x7f080174;

  /**
   * Entry 0x175 = 373. "drop_down" sorts before "drop_up", and both precede "ic_arrow_up_" at 375
   * and 376 because 'd' < 'u'.
   */
  public static final int ic_arrow_drop_down_grey_700_24dp = 0x7f080175;

  public static final int ic_arrow_drop_up_grey_700_24dp = 0x7f080176;

  public static final int ic_arrow_up_blue = 0x7f080177;

  public static final int ic_arrow_up_gray = 0x7f080178;

  public static final int ic_back_black = 0x7f080179;

  /**
   * Entry 0x17a = 378. "ic_bank" precedes "ic_bank_card" as its prefix, and "ic_banklogo_defalt"
   * follows both because '_' (0x5F) sorts below 'l'.
   */
  public static final int ic_bank = 0x7f08017a;

  public static final int ic_bank_card = 0x7f08017b;

  public static final int ic_banklogo_defalt = 0x7f08017c;

  public static final int ic_bell = 0x7f08017d;

  public static final int ic_bg_empty = 0x7f08017e;

  public static final int ic_bg_net_error = 0x7f08017f;

  public static final int ic_bg_server = 0x7f080180;

  public static final int ic_bill = 0x7f080181;

  public static final int ic_bill_arrived = 0x7f080182;

  public static final int ic_bill_on_the_way = 0x7f080183;

  public static final int ic_bill_truck_bus = 0x7f080184;

  /**
   * Entry 0x185 = 389, and the suffixes 2 and 3 take 390 and 391. Here sorting by characters
   * matches numeric order only because every suffix is a single digit; a suffix 10 would sort
   * between 1 and 2.
   */
  public static final int ic_boot_1 = 0x7f080185;

  public static final int ic_boot_2 = 0x7f080186;

  public static final int ic_boot_3 = 0x7f080187;

  public static final int ic_camera = 0x7f080188;

  public static final int ic_cancel_white = 0x7f080189;

  public static final int ic_cancellation_charge = 0x7f08018a;

  public static final int ic_car_check_valid = 0x7f08018b;

  /**
   * Entry 0x18c = 396. "ic_car_info" precedes "ic_car_info_back" as its prefix, and both follow
   * "ic_car_check_valid" at 395 because 'c' < 'i'.
   */
  public static final int ic_car_info = 0x7f08018c;

  public static final int ic_car_info_back = 0x7f08018d;

  public static final int ic_card_license_back = 0x7f08018e;

  public static final int ic_certification_success = 0x7f08018f;

  public static final int ic_chasing = 0x7f080190;

  public static final int ic_check_circle_green = 0x7f080191;

  public static final int ic_check_filter_background = 0x7f080192;

  public static final int ic_check_white_24dp = 0x7f080193;

  public static final int ic_check_yellow = 0x7f080194;

  /**
   * Entry 0x195 = 405. The "ic_check" names order by what follows: "_circle" < "_filter" <
   * "_white" < "_yellow", then "ed" at 405, since '_' sorts below 'e'.
   */
  public static final int ic_checked = 0x7f080195;

  public static final int ic_circle_blue_add = 0x7f080196;

  public static final int ic_circle_close = 0x7f080197;

  public static final int ic_circle_hollow = 0x7f080198;

  public static final int ic_circle_solid = 0x7f080199;

  public static final int ic_clear_white_24dp = 0x7f08019a;

  public static final int ic_close_gray = 0x7f08019b;

  public static final int ic_collect = 0x7f08019c;

  public static final int ic_complete = 0x7f08019d;

  public static final int ic_consume = 0x7f08019e;

  public static final int ic_customer_service = 0x7f08019f;

  public static final int ic_deal = 0x7f0801a0;

  public static final int ic_delete = 0x7f0801a1;

  public static final int ic_delete_bill = 0x7f0801a2;

  public static final int ic_delete_black = 0x7f0801a3;

  public static final int ic_directional_supply = 0x7f0801a4;

  public static final int ic_draw = 0x7f0801a5;

  public static final int ic_driver_license = 0x7f0801a6;

  public static final int ic_drivers_license_new = 0x7f0801a7;

  public static final int ic_driving_license = 0x7f0801a8;

  public static final int ic_error_outline_white_24dp = 0x7f0801a9;

  public static final int ic_exchange_location = 0x7f0801aa;

  public static final int ic_failed = 0x7f0801ab;

  public static final int ic_fare = 0x7f0801ac;

  public static final int ic_fold_arrow_down = 0x7f0801ad;

  public static final int ic_fold_arrow_up = 0x7f0801ae;

  public static final int ic_good_batch = 0x7f0801af;

  public static final int ic_good_offline = 0x7f0801b0;

  public static final int ic_good_single = 0x7f0801b1;

  public static final int ic_guide = 0x7f0801b2;

  public static final int ic_help = 0x7f0801b3;

  public static final int ic_history_location = 0x7f0801b4;

  public static final int ic_home_batch = 0x7f0801b5;

  public static final int ic_home_batch_good = 0x7f0801b6;

  public static final int ic_home_offline = 0x7f0801b7;

  public static final int ic_home_report = 0x7f0801b8;

  public static final int ic_home_report_price = 0x7f0801b9;

  public static final int ic_home_running = 0x7f0801ba;

  public static final int ic_home_single = 0x7f0801bb;

  public static final int ic_home_single_good = 0x7f0801bc;

  public static final int ic_home_zone = 0x7f0801bd;

  /**
   * Entry 0x1be = 446. The names spelled "ic_id_card_" sort ahead of "ic_idcard_" because '_' is
   * below 'c', so the two spellings form separate runs.
   */
  public static final int ic_id_card_back = 0x7f0801be;

  public static final int ic_id_card_front = 0x7f0801bf;

  /**
   * Entry 0x1c0 = 448. The four "ic_idcard_" fields take 448 to 451 as back, back_new, front,
   * front_new, each base before its "_new" form.
   */
  public static final int ic_idcard_back = 0x7f0801c0;

  public static final int ic_idcard_back_new = 0x7f0801c1;

  public static final int ic_idcard_front = 0x7f0801c2;

  public static final int ic_idcard_front_new = 0x7f0801c3;

  public static final int ic_info_outline_white_24dp = 0x7f0801c4;

  public static final int ic_invest = 0x7f0801c5;

  public static final int ic_loading = 0x7f0801c6;

  public static final int ic_location = 0x7f0801c7;

  public static final int ic_location_way = 0x7f0801c8;

  public static final int ic_location_white = 0x7f0801c9;

  public static final int ic_login_switch = 0x7f0801ca;

  public static final int ic_logo_bg = 0x7f0801cb;

  public static final int ic_logo_f = 0x7f0801cc;

  public static final int ic_map_current = 0x7f0801cd;

  public static final int ic_map_end = 0x7f0801ce;

  /**
   * Entry 0x1cf = 463. Each "gas" name sorts just before its "gas_uncheck" partner, and the "oil"
   * pair comes later at 469 and 470 because 'g' < 'o'.
   */
  public static final int ic_map_gas_background = 0x7f0801cf;

  public static final int ic_map_gas_uncheck_background = 0x7f0801d0;

  public static final int ic_map_location = 0x7f0801d1;

  public static final int ic_map_location_gray = 0x7f0801d2;

  public static final int ic_map_mini_route = 0x7f0801d3;

  public static final int ic_map_navigation = 0x7f0801d4;

  public static final int ic_map_oil_background = 0x7f0801d5;

  public static final int ic_map_oil_uncheck_background = 0x7f0801d6;

  public static final int ic_map_route = 0x7f0801d7;

  public static final int ic_map_route_location = 0x7f0801d8;

  public static final int ic_map_start = 0x7f0801d9;

  public static final int ic_mark_tip = 0x7f0801da;

  /**
   * Entry 0x1db = 475. The four "ic_marker_" fields take 475 to 478 as check_gas, check_oil, gas,
   * oil: "check" sorts before "gas" and "oil".
   */
  public static final int ic_marker_check_gas = 0x7f0801db;

  public static final int ic_marker_check_oil = 0x7f0801dc;

  public static final int ic_marker_gas = 0x7f0801dd;

  public static final int ic_marker_oil = 0x7f0801de;

  public static final int ic_member_expire = 0x7f0801df;

  public static final int ic_member_header = 0x7f0801e0;

  public static final int ic_member_open = 0x7f0801e1;

  public static final int ic_member_payment_success = 0x7f0801e2;

  public static final int ic_membership = 0x7f0801e3;

  public static final int ic_menu_black = 0x7f0801e4;

  public static final int ic_menu_gray = 0x7f0801e5;

  /**
   * Entry 0x1e6 = 486. Among the "chip_" names "checked_black" < "checked_circle" <
   * "close_circle", settled first at 'h' < 'l' in "checked" against "close".
   */
  public static final int ic_mtrl_chip_checked_black = 0x7f0801e6;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0801e7;

  public static final int ic_mtrl_chip_close_circle = 0x7f0801e8;

  public static final int ic_my_member = 0x7f0801e9;

  public static final int ic_my_wallet = 0x7f0801ea;

  public static final int ic_navigation = 0x7f0801eb;

  public static final int ic_navigation_round = 0x7f0801ec;

  public static final int ic_net = 0x7f0801ed;

  public static final int ic_notice = 0x7f0801ee;

  public static final int ic_operating_license = 0x7f0801ef;

  public static final int ic_pay_wx = 0x7f0801f0;

  public static final int ic_payment_back = 0x7f0801f1;

  public static final int ic_payment_complete = 0x7f0801f2;

  public static final int ic_problem = 0x7f0801f3;

  public static final int ic_process = 0x7f0801f4;

  public static final int ic_push = 0x7f0801f5;

  public static final int ic_radio = 0x7f0801f6;

  /**
   * Entry 0x1f7 = 503. The four "ic_rating_" fields take 503 to 506 as big_off, big_on, small_off,
   * small_on: "big" before "small", and "off" before "on" because 'f' < 'n'.
   */
  public static final int ic_rating_big_off = 0x7f0801f7;

  public static final int ic_rating_big_on = 0x7f0801f8;

  public static final int ic_rating_small_off = 0x7f0801f9;

  public static final int ic_rating_small_on = 0x7f0801fa;

  public static final int ic_red_tip = 0x7f0801fb;

  public static final int ic_scan_max = 0x7f0801fc;

  public static final int ic_scanning = 0x7f0801fd;

  public static final int ic_search_blue = 0x7f0801fe;

  public static final int ic_search_gray = 0x7f0801ff;

  public static final int ic_service = 0x7f080200;

  /**
   * Entry 0x201 = 513. "ic_share" is a prefix of the 20 names after it, which run to 533 and are
   * ordered by their next word.
   */
  public static final int ic_share = 0x7f080201;

  public static final int ic_share_bottom_icon = 0x7f080202;

  public static final int ic_share_gen = 0x7f080203;

  public static final int ic_share_generate_photo = 0x7f080204;

  /**
   * Entry 0x205 = 517 and the field below 518. The spellings "gray" and "grey" differ at the third
   * letter, 'a' < 'e'.
   */
  public static final int ic_share_gray = 0x7f080205;

  public static final int ic_share_grey = 0x7f080206;

  public static final int ic_share_img = 0x7f080207;

  public static final int ic_share_img_bottom = 0x7f080208;

  public static final int ic_share_img_indicator = 0x7f080209;

  public static final int ic_share_img_logo = 0x7f08020a;

  public static final int ic_share_img_qrcode = 0x7f08020b;

  public static final int ic_share_logo = 0x7f08020c;

  public static final int ic_share_logo_light = 0x7f08020d;

  public static final int ic_share_red_check = 0x7f08020e;

  public static final int ic_share_shadow = 0x7f08020f;

  /**
   * Entry 0x210 = 528. "weixin" precedes "weixin_circle" as its prefix, and both precede "white"
   * because 'e' < 'h'.
   */
  public static final int ic_share_weixin = 0x7f080210;

  public static final int ic_share_weixin_circle = 0x7f080211;

  public static final int ic_share_white = 0x7f080212;

  /**
   * Entry 0x213 = 531. "wx" precedes "wx_circle" and "wx_round", which follow as 'c' < 'r'.
   */
  public static final int ic_share_wx = 0x7f080213;

  public static final int ic_share_wx_circle = 0x7f080214;

  public static final int ic_share_wx_round = 0x7f080215;

  public static final int ic_shield = 0x7f080216;

  public static final int ic_sms_push = 0x7f080217;

  /**
   * Entry 0x218 = 536 and the field below 537. The two spellings part at the ninth letter after
   * "ic_source_", 'e' against 'm', so the shorter spelling comes first here despite being one
   * letter shorter.
   */
  public static final int ic_source_recomend = 0x7f080218;

  public static final int ic_source_recommend = 0x7f080219;

  public static final int ic_start_ad = 0x7f08021a;

  public static final int ic_station = 0x7f08021b;

  /**
   * Entry 0x21c = 540. "station_map_location" precedes its "_blue" form as its prefix, and
   * "station_round" follows at 542 because 'm' < 'r'.
   */
  public static final int ic_station_map_location = 0x7f08021c;

  public static final int ic_station_map_location_blue = 0x7f08021d;

  public static final int ic_station_round = 0x7f08021e;

  public static final int ic_system_maintain = 0x7f08021f;

  public static final int ic_tip_certificate_book = 0x7f080220;

  public static final int ic_track_detail = 0x7f080221;

  public static final int ic_track_navi = 0x7f080222;

  public static final int ic_transportation_business_license = 0x7f080223;

  public static final int ic_transportation_license = 0x7f080224;

  /**
   * Entry 0x225 = 549. The "ic_un_" names come before "ic_unchecked" at 552 because '_' sorts
   * below 'c'.
   */
  public static final int ic_un_check_circle_grey = 0x7f080225;

  public static final int ic_un_check_yellow = 0x7f080226;

  public static final int ic_un_collect = 0x7f080227;

  public static final int ic_unchecked = 0x7f080228;

  public static final int ic_upgrade = 0x7f080229;

  public static final int ic_upgrade_close = 0x7f08022a;

  public static final int ic_warn_yellow = 0x7f08022b;

  /**
   * Entry 0x22c = 556. "icon_" sorts after every "ic_" name because '_' (0x5F) is below 'o'.
   */
  public static final int icon_back_grey = 0x7f08022c;

  public static final int icon_delete = 0x7f08022d;

  public static final int icon_left_black_middle_arrow = 0x7f08022e;

  public static final int icon_required = 0x7f08022f;

  /**
   * Entry 0x230 = 560. This name follows every "icon_" name because 'c' < 'm' at the third letter
   * is outranked by the second: "im" comes after "ic".
   */
  public static final int imagecomcompany_defalt = 0x7f080230;

  public static final int img_create_sign = 0x7f080231;

  public static final int img_load_fail = 0x7f080232;

  public static final int img_loading = 0x7f080233;

  public static final int img_status_failed = 0x7f080234;

  public static final int img_take_photo = 0x7f080235;

  /**
   * Entry 0x236 = 566. The "lib_pick_" fields take 566 to 578, with the "ic_" names first and the
   * "shape_" names after, since 'i' < 's'.
   */
  public static final int lib_pick_ic_arrow_down = 0x7f080236;

  public static final int lib_pick_ic_arrow_up = 0x7f080237;

  public static final int lib_pick_ic_back = 0x7f080238;

  public static final int lib_pick_ic_camera = 0x7f080239;

  public static final int lib_pick_ic_close = 0x7f08023a;

  /**
   * Entry 0x23b = 571. "flash_off" sorts before "flash_on" because 'f' < 'n'.
   */
  public static final int lib_pick_ic_flash_off = 0x7f08023b;

  public static final int lib_pick_ic_flash_on = 0x7f08023c;

  public static final int lib_pick_ic_re_camera = 0x7f08023d;

  public static final int lib_pick_ic_selected = 0x7f08023e;

  public static final int lib_pick_ic_unselect = 0x7f08023f;

  public static final int lib_pick_shape_tv_active = 0x7f080240;

  public static final int lib_pick_shape_tv_delete = 0x7f080241;

  public static final int lib_pick_shape_tv_finish = 0x7f080242;

  public static final int login_phone_logo = 0x7f080243;

  public static final int login_verification_code = 0x7f080244;

  public static final int login_with_msg = 0x7f080245;

  public static final int login_with_psw = 0x7f080246;

  /**
   * Entry 0x247 = 583. "logo" precedes "logo_glwl" as its prefix.
   */
  public static final int logo = 0x7f080247;

  public static final int logo_glwl = 0x7f080248;

  /**
   * Entry 0x249 = 585. "next" sorts before "previous" because 'n' < 'p'.
   */
  public static final int mcv_action_next = 0x7f080249;

  public static final int mcv_action_previous = 0x7f08024a;

  public static final int mid_new_year = 0x7f08024b;

  public static final int mid_yuanxiao = 0x7f08024c;

  public static final int middle_line = 0x7f08024d;

  public static final int modify_pwd = 0x7f08024e;

  public static final int mtrl_snackbar_background = 0x7f08024f;

  public static final int mtrl_tabs_default_indicator = 0x7f080250;

  public static final int my_bank_card = 0x7f080251;

  public static final int my_scan = 0x7f080252;

  public static final int my_settings = 0x7f080253;

  public static final int my_sign = 0x7f080254;

  /**
   * Entry 0x255 = 597. "mycar" follows "my_sign" because '_' sorts below 'c', so every "my_" name
   * precedes every name that continues "my" with a letter.
   */
  public static final int mycar = 0x7f080255;

  public static final int mylist = 0x7f080256;

  public static final int mymoney = 0x7f080257;

  public static final int myregistration = 0x7f080258;

  public static final int myservices = 0x7f080259;

  public static final int mytransaction = 0x7f08025a;

  public static final int navigation_empty_icon = 0x7f08025b;

  public static final int no_banner = 0x7f08025c;

  public static final int notification_action_background = 0x7f08025d;

  /**
   * Entry 0x25e = 606. The "notification_bg" base precedes its "_low" and "_normal" forms, which
   * expand to 607 to 611 as low, low_normal, low_pressed, normal, normal_pressed.
   */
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
   * Entry 0x269 = 617. The doubled underscore puts this name ahead of "oil_blue_btn_selector" at
   * 618, because after "oil_" the second '_' (0x5F) sorts below 'b'.
   */
  public static final int oil__back_icon = 0x7f080269;

  public static final int oil_blue_btn_selector = 0x7f08026a;

  public static final int oil_collect_station_item_logo = 0x7f08026b;

  public static final int oil_corner_black_bg = 0x7f08026c;

  public static final int oil_corner_white_bg = 0x7f08026d;

  public static final int oil_direct_pay = 0x7f08026e;

  public static final int oil_filter_check_selector = 0x7f08026f;

  public static final int oil_gold_corner_shap = 0x7f080270;

  public static final int oil_gray_btn_selector = 0x7f080271;

  public static final int oil_gray_strok_selector = 0x7f080272;

  public static final int oil_input_gray_shap = 0x7f080273;

  public static final int oil_location_logo = 0x7f080274;

  public static final int oil_location_logo_v1 = 0x7f080275;

  public static final int oil_navigation_press_off = 0x7f080276;

  public static final int oil_navigation_press_on = 0x7f080277;

  public static final int oil_navigation_selector = 0x7f080278;

  public static final int oil_one_key_pay_shap = 0x7f080279;

  public static final int oil_online_pay_shap = 0x7f08027a;

  /**
   * Entry 0x27b = 635. The "oil_order_" fields run from 635 to 642 ordered by their last word,
   * from "cancel" to "wait".
   */
  public static final int oil_order_cancel = 0x7f08027b;

  public static final int oil_order_item_logo = 0x7f08027c;

  public static final int oil_order_pass = 0x7f08027d;

  public static final int oil_order_reback = 0x7f08027e;

  public static final int oil_order_reverse = 0x7f08027f;

  public static final int oil_order_timeout = 0x7f080280;

  public static final int oil_order_unknow = 0x7f080281;

  public static final int oil_order_wait = 0x7f080282;

  public static final int oil_payment_qdcode = 0x7f080283;

  public static final int oil_qr_code_pay = 0x7f080284;

  public static final int oil_red_btn_selector = 0x7f080285;

  public static final int oil_station_collect = 0x7f080286;

  public static final int oil_station_collect_ok = 0x7f080287;

  public static final int oil_station_collect_un = 0x7f080288;

  public static final int oil_station_item_logo = 0x7f080289;

  /**
   * Entry 0x28a = 650. "oil_station_log" is a prefix of "oil_station_logo", so it comes first, and
   * "logo_v1" follows "logo" at 652.
   */
  public static final int oil_station_log = 0x7f08028a;

  public static final int oil_station_logo = 0x7f08028b;

  public static final int oil_station_logo_v1 = 0x7f08028c;

  public static final int oil_station_search = 0x7f08028d;

  public static final int oil_station_share = 0x7f08028e;

  public static final int oil_station_stop_shper = 0x7f08028f;

  public static final int oil_tab_oil_station_on = 0x7f080290;

  public static final int oil_tab_oil_station_press = 0x7f080291;

  public static final int oil_trade_detail_logo = 0x7f080292;

  public static final int oil_white_coner_bg = 0x7f080293;

  public static final int oil_white_corner_shap = 0x7f080294;

  /**
   * Entry 0x295 = 661. "oll" sorts after every "oil" name because 'i' < 'l' at the second letter.
   */
  public static final int oll_station_detail_head = 0x7f080295;

  public static final int pb_circle = 0x7f080296;

  /**
   * Entry 0x297 = 663. The "personal_" fields take 663 to 666 in the same base-before-"_year"
   * pattern as the "car_" group.
   */
  public static final int personal_normal = 0x7f080297;

  public static final int personal_normal_year = 0x7f080298;

  public static final int personal_pressed = 0x7f080299;

  public static final int personal_pressed_year = 0x7f08029a;

  public static final int price_normal = 0x7f08029b;

  public static final int price_normal_year = 0x7f08029c;

  public static final int price_pressed = 0x7f08029d;

  public static final int price_pressed_year = 0x7f08029e;

  public static final int purple_pin = 0x7f08029f;

  public static final int qr_line = 0x7f0802a0;

  public static final int r1 = 0x7f0802a1;

  /**
   * Entry 0x2a2 = 674. The "radiobox_" names order as checked < dafault < normal < pressed, using
   * the spelling as written.
   */
  public static final int radiobox_checked = 0x7f0802a2;

  public static final int radiobox_dafault = 0x7f0802a3;

  public static final int radiobox_normal = 0x7f0802a4;

  public static final int radiobox_pressed = 0x7f0802a5;

  public static final int ratingstars = 0x7f0802a6;

  public static final int ratingstars_small = 0x7f0802a7;

  public static final int rec_8_ffffff_ffffff = 0x7f0802a8;

  public static final int rectangle = 0x7f0802a9;

  public static final int rectangle_bg = 0x7f0802aa;

  /**
   * Entry 0x2ab = 683. The "rectangle_" suffixes order as bg < down < minddle < up, with
   * "rectangle" itself at 681 ahead of all of them.
   */
  public static final int rectangle_down = 0x7f0802ab;

  public static final int rectangle_minddle = 0x7f0802ac;

  public static final int rectangle_up = 0x7f0802ad;

  public static final int scan_light = 0x7f0802ae;

  public static final int selector_bill_state = 0x7f0802af;

  public static final int selector_bt_add_bank_card = 0x7f0802b0;

  /**
   * Entry 0x2b1 = 689. The numbered "selector_button_" fields get 689, 690 and 691, matching their
   * single-digit suffixes in order.
   */
  public static final int selector_button_1 = 0x7f0802b1;

  public static final int selector_button_2 = 0x7f0802b2;

  public static final int selector_button_3 = 0x7f0802b3;

  public static final int selector_login_submit = 0x7f0802b4;

  public static final int selector_running_submit = 0x7f0802b5;

  /**
   * Entry 0x2b6 = 694. "set" precedes "set_normal" and "set_pressed", and "setp_circle_normal"
   * follows at 697 because '_' sorts below 'p'.
   */
  public static final int set = 0x7f0802b6;

  public static final int set_normal = 0x7f0802b7;

  public static final int set_pressed = 0x7f0802b8;

  public static final int setp_circle_normal = 0x7f0802b9;

  /**
   * Entry 0x2ba = 698. Suffixes starting with a digit come first in the "shape_" run, so this
   * field opens it ahead of every letter suffix.
   */
  public static final int shape_0_0_8_8_white = 0x7f0802ba;

  /**
   * Entry 0x2bb = 699. The "shape_100_" fields sort by the next character, and "1759f9" comes
   * before "2a7af4" and "484848" because '1' < '2' < '4'.
   */
  public static final int shape_100_1759f9_trans = 0x7f0802bb;

  public static final int shape_100_2a7af4 = 0x7f0802bc;

  public static final int shape_100_2a7af4_trans = 0x7f0802bd;

  public static final int shape_100_484848_trans = 0x7f0802be;

  public static final int shape_100_c4ccd9_trans = 0x7f0802bf;

  public static final int shape_100_e84b4e = 0x7f0802c0;

  public static final int shape_100_eeeef1 = 0x7f0802c1;

  public static final int shape_100_gradient_2a7af4_3db8fb = 0x7f0802c2;

  public static final int shape_12_d8d8d8_stroke_979797 = 0x7f0802c3;

  public static final int shape_161616_radius_7 = 0x7f0802c4;

  public static final int shape_21a56d_radius_4 = 0x7f0802c5;

  public static final int shape_40dbad_1eb575_radius_18 = 0x7f0802c6;

  public static final int shape_6_2a7af4 = 0x7f0802c7;

  public static final int shape_6_33c376 = 0x7f0802c8;

  public static final int shape_6_e84b4e = 0x7f0802c9;

  public static final int shape_6_ff9e00 = 0x7f0802ca;

  public static final int shape_8_8_0_0_white = 0x7f0802cb;

  public static final int shape_bt_add = 0x7f0802cc;

  public static final int shape_circle_33c376 = 0x7f0802cd;

  public static final int shape_circle_end_addr = 0x7f0802ce;

  public static final int shape_circle_ff9e00 = 0x7f0802cf;

  public static final int shape_circle_start_addr = 0x7f0802d0;

  public static final int shape_circle_white = 0x7f0802d1;

  public static final int shape_color_e02020_radius_3 = 0x7f0802d2;

  public static final int shape_color_edf1f4_radius_3 = 0x7f0802d3;

  public static final int shape_dash_979797_width_1 = 0x7f0802d4;

  public static final int shape_dash_979797_width_1_degrees_0 = 0x7f0802d5;

  public static final int shape_dash_eaeaea_width_1 = 0x7f0802d6;

  public static final int shape_entry_qrcode = 0x7f0802d7;

  public static final int shape_et_border = 0x7f0802d8;

  public static final int shape_et_cursor = 0x7f0802d9;

  public static final int shape_f4b944_e5c46e_radius_23 = 0x7f0802da;

  public static final int shape_gradient_1a2962e8_white = 0x7f0802db;

  public static final int shape_item_quotation_parent = 0x7f0802dc;

  public static final int shape_line_eeeef1 = 0x7f0802dd;

  public static final int shape_mine_button = 0x7f0802de;

  public static final int shape_mine_divider = 0x7f0802df;

  public static final int shape_mine_no_certification_head = 0x7f0802e0;

  public static final int shape_radius_2_1890ff = 0x7f0802e1;

  public static final int shape_rectangle_1a87fe_5d9df0 = 0x7f0802e2;

  public static final int shape_round_0091ff_radius_3 = 0x7f0802e3;

  /**
   * Entry 0x2e4 = 740. Suffixes such as "055de5" and "0ec46f" sort by their characters, so '5' in
   * the second place puts this field ahead of "0ec46f" at 741.
   */
  public static final int shape_round_055de5_radius_3_stroke_055de5 = 0x7f0802e4;

  public static final int shape_round_0ec46f_radius_9 = 0x7f0802e5;

  public static final int shape_round_12_white = 0x7f0802e6;

  public static final int shape_round_1690ff_radius_4 = 0x7f0802e7;

  public static final int shape_round_1690ff_radius_8_stroke_3b80f1_1 = 0x7f0802e8;

  public static final int shape_round_1a_white_radius_8 = 0x7f0802e9;

  public static final int shape_round_1af23d2a_radius_4 = 0x7f0802ea;

  public static final int shape_round_3570ea_radius_18 = 0x7f0802eb;

  public static final int shape_round_3570ea_radius_3_stroke_3570ea = 0x7f0802ec;

  public static final int shape_round_3570ea_radius_5_stroke_3570ea = 0x7f0802ed;

  public static final int shape_round_3570ea_radius_8 = 0x7f0802ee;

  public static final int shape_round_3570ea_radius_bottom_12 = 0x7f0802ef;

  /**
   * Entry 0x2f0 = 752. This field follows every "shape_round_3570ea_" name because the character
   * after "3" is '_' here and '5' there, and '5' (0x35) sorts below '_' (0x5F).
   */
  public static final int shape_round_3_borde_eef0f2_1 = 0x7f0802f0;

  public static final int shape_round_4f4040_614c4c_radius_23 = 0x7f0802f1;

  public static final int shape_round_b4b7cf_radius_9 = 0x7f0802f2;

  public static final int shape_round_bill_item_apply = 0x7f0802f3;

  public static final int shape_round_bill_item_upload = 0x7f0802f4;

  public static final int shape_round_black_radius_20 = 0x7f0802f5;

  public static final int shape_round_blue_09a9e5 = 0x7f0802f6;

  public static final int shape_round_e8e9eb_radius_16 = 0x7f0802f7;

  public static final int shape_round_eaf8fc_white_radius_13 = 0x7f0802f8;

  public static final int shape_round_ef353a_radius_9 = 0x7f0802f9;

  public static final int shape_round_et_bill_exception = 0x7f0802fa;

  public static final int shape_round_f23d2a_radius_11 = 0x7f0802fb;

  public static final int shape_round_f23d2a_radius_5_stroke_f23d2a = 0x7f0802fc;

  public static final int shape_round_f2f3f5_radius_8 = 0x7f0802fd;

  public static final int shape_round_f4f6f9_radius_3 = 0x7f0802fe;

  public static final int shape_round_f6f7fb_radius_5 = 0x7f0802ff;

  public static final int shape_round_f6f7fb_radius_9 = 0x7f080300;

  public static final int shape_round_f6f8fc_radius_2 = 0x7f080301;

  public static final int shape_round_f6f8fc_radius_5 = 0x7f080302;

  public static final int shape_round_f6f8fc_radius_8 = 0x7f080303;

  public static final int shape_round_f7f9ff_white_radius_13 = 0x7f080304;

  public static final int shape_round_fefefe_radius_13 = 0x7f080305;

  public static final int shape_round_ffecec_radius_9 = 0x7f080306;

  public static final int shape_round_good_type = 0x7f080307;

  public static final int shape_round_main_guide = 0x7f080308;

  public static final int shape_round_red = 0x7f080309;

  public static final int shape_round_red_radius_20 = 0x7f08030a;

  public static final int shape_round_small_white = 0x7f08030b;

  public static final int shape_round_top_dbebfe = 0x7f08030c;

  public static final int shape_round_top_f8fdfe_white_radius_13 = 0x7f08030d;

  public static final int shape_round_top_left_right = 0x7f08030e;

  public static final int shape_round_top_white_radius_10 = 0x7f08030f;

  public static final int shape_round_top_white_radius_13 = 0x7f080310;

  /**
   * Entry 0x311 = 785. "shape_round_white" precedes "shape_round_white2" at 786, which precedes
   * "shape_round_white_bill_detail" at 787, since '2' (0x32) sorts below '_'.
   */
  public static final int shape_round_white = 0x7f080311;

  public static final int shape_round_white2 = 0x7f080312;

  public static final int shape_round_white_bill_detail = 0x7f080313;

  public static final int shape_round_white_blr = 0x7f080314;

  public static final int shape_round_white_bottom_radius_10 = 0x7f080315;

  public static final int shape_round_white_bottom_radius_3 = 0x7f080316;

  /**
   * Entry 0x317 = 791. The "radius_" forms order by their digits as text, so 10, 14, 15, 18 come
   * before 2, and 2 comes before 5, 8 and 9.
   */
  public static final int shape_round_white_radius_10 = 0x7f080317;

  public static final int shape_round_white_radius_14 = 0x7f080318;

  public static final int shape_round_white_radius_15 = 0x7f080319;

  public static final int shape_round_white_radius_18 = 0x7f08031a;

  public static final int shape_round_white_radius_2_stroke_666666 = 0x7f08031b;

  public static final int shape_round_white_radius_5_stroke_e0e0e0 = 0x7f08031c;

  public static final int shape_round_white_radius_8 = 0x7f08031d;

  public static final int shape_round_white_radius_9 = 0x7f08031e;

  public static final int shape_round_white_tlr = 0x7f08031f;

  public static final int shape_round_white_top_radius_12 = 0x7f080320;

  public static final int shape_round_white_top_radius_17 = 0x7f080321;

  public static final int shape_solid_f9faff_white_radius_4 = 0x7f080322;

  public static final int shape_white = 0x7f080323;

  public static final int shape_white_stroke_cacbd5 = 0x7f080324;

  public static final int shape_white_stroke_cacbd5_radius_5 = 0x7f080325;

  public static final int shape_white_stroke_f23d2a_radius_5 = 0x7f080326;

  /**
   * Entry 0x327 = 807, the field just before the block of names that share the next prefix.
   */
  public static final int skip = 0x7f080327;

  /**
   * Entry 0x328 = 808, the first of a run of names sharing one prefix that continues to 0x42f =
   * 1071, 264 fields in all.
   */
  public static final int sobot_announcement_img_icon = 0x7f080328;

  public static final int sobot_attachment_right_arrow = 0x7f080329;

  public static final int sobot_avatar_robot = 0x7f08032a;

  public static final int sobot_background_tab = 0x7f08032b;

  public static final int sobot_bg_auto_complete_item = 0x7f08032c;

  public static final int sobot_bg_default_long_pic = 0x7f08032d;

  public static final int sobot_bg_default_map = 0x7f08032e;

  public static final int sobot_bg_default_pic = 0x7f08032f;

  public static final int sobot_bg_default_pic_img = 0x7f080330;

  /**
   * Entry 0x331 = 817. "emoticon" precedes "emoticon_pressed" as its prefix.
   */
  public static final int sobot_bg_emoticon = 0x7f080331;

  public static final int sobot_bg_emoticon_pressed = 0x7f080332;

  public static final int sobot_bg_loading_dialog = 0x7f080333;

  public static final int sobot_bg_more_normal = 0x7f080334;

  public static final int sobot_bottombar_conversation = 0x7f080335;

  public static final int sobot_btn_back_grey_selector = 0x7f080336;

  public static final int sobot_btn_back_selector = 0x7f080337;

  public static final int sobot_btn_bg_help_center = 0x7f080338;

  public static final int sobot_btn_bg_send_normal = 0x7f080339;

  public static final int sobot_btn_bg_send_pressed = 0x7f08033a;

  public static final int sobot_btn_chat_room_long_left = 0x7f08033b;

  public static final int sobot_btn_evaluate_text_color_selector = 0x7f08033c;

  public static final int sobot_btn_leavemsg_text_color_selector = 0x7f08033d;

  public static final int sobot_btn_normal_selector = 0x7f08033e;

  public static final int sobot_btn_sendmsg_selector = 0x7f08033f;

  public static final int sobot_btn_text_color_selector = 0x7f080340;

  public static final int sobot_btn_text_selector = 0x7f080341;

  public static final int sobot_button_style = 0x7f080342;

  public static final int sobot_button_style_pressed = 0x7f080343;

  public static final int sobot_camera_picture_button_selector = 0x7f080344;

  public static final int sobot_camera_picture_normal = 0x7f080345;

  public static final int sobot_chat_bottom_bg_pressed = 0x7f080346;

  public static final int sobot_chat_bottom_selector = 0x7f080347;

  public static final int sobot_chat_circular_hollow_gray_bg = 0x7f080348;

  public static final int sobot_chat_fillet_gray_bg = 0x7f080349;

  public static final int sobot_chat_hollow_bg = 0x7f08034a;

  public static final int sobot_chat_hollow_gray_bg = 0x7f08034b;

  /**
   * Entry 0x34c = 844. The "msg_bg_left" base precedes "msg_bg_left_temp_1", and "msg_bg_right"
   * follows at 846 because 'l' < 'r'.
   */
  public static final int sobot_chat_msg_bg_left = 0x7f08034c;

  public static final int sobot_chat_msg_bg_left_temp_1 = 0x7f08034d;

  public static final int sobot_chat_msg_bg_right = 0x7f08034e;

  public static final int sobot_chat_msg_hollow_bg_left = 0x7f08034f;

  public static final int sobot_chat_msg_hollow_bg_right = 0x7f080350;

  public static final int sobot_chat_msg_template_bg_left = 0x7f080351;

  public static final int sobot_chat_msg_transfer_hollow_bg = 0x7f080352;

  public static final int sobot_chatting_bottom_bg_blur = 0x7f080353;

  public static final int sobot_chatting_bottom_bg_focus = 0x7f080354;

  public static final int sobot_chatting_default_head = 0x7f080355;

  public static final int sobot_chatting_writemsg_selector = 0x7f080356;

  public static final int sobot_choose_file_btn_selector = 0x7f080357;

  public static final int sobot_choose_file_normal = 0x7f080358;

  public static final int sobot_consult_bg_normal = 0x7f080359;

  public static final int sobot_custom_scroll_style = 0x7f08035a;

  public static final int sobot_def_admin = 0x7f08035b;

  public static final int sobot_default_pic = 0x7f08035c;

  public static final int sobot_default_pic_err = 0x7f08035d;

  public static final int sobot_delete_hismsg_normal = 0x7f08035e;

  public static final int sobot_delete_hismsg_selector = 0x7f08035f;

  public static final int sobot_dialog_back = 0x7f080360;

  public static final int sobot_dialog_button_selector = 0x7f080361;

  public static final int sobot_doalig_bg_style = 0x7f080362;

  public static final int sobot_edittext_noborder_shape = 0x7f080363;

  public static final int sobot_emoticon_button_selector = 0x7f080364;

  public static final int sobot_emoticon_del_normal = 0x7f080365;

  public static final int sobot_emoticon_del_press = 0x7f080366;

  public static final int sobot_emoticon_del_selector = 0x7f080367;

  public static final int sobot_emoticon_normal = 0x7f080368;

  public static final int sobot_evaluate_btn_no_selector = 0x7f080369;

  public static final int sobot_evaluate_btn_yes_selector = 0x7f08036a;

  public static final int sobot_evaluate_commit_def_selector = 0x7f08036b;

  public static final int sobot_evaluate_commit_press_selector = 0x7f08036c;

  public static final int sobot_evaluate_commit_selector = 0x7f08036d;

  public static final int sobot_evaluate_def_bg = 0x7f08036e;

  public static final int sobot_evaluate_yes_no_bg_2 = 0x7f08036f;

  public static final int sobot_failed_normal = 0x7f080370;

  public static final int sobot_failed_pressed = 0x7f080371;

  public static final int sobot_hollow_bg = 0x7f080372;

  public static final int sobot_ic_back = 0x7f080373;

  public static final int sobot_ic_back2 = 0x7f080374;

  public static final int sobot_ic_camera = 0x7f080375;

  public static final int sobot_ic_cancel = 0x7f080376;

  public static final int sobot_ic_pause = 0x7f080377;

  public static final int sobot_ic_play = 0x7f080378;

  public static final int sobot_icon_arrow_down = 0x7f080379;

  public static final int sobot_icon_arrow_selector = 0x7f08037a;

  public static final int sobot_icon_arrow_up = 0x7f08037b;

  public static final int sobot_icon_back_grey = 0x7f08037c;

  public static final int sobot_icon_call = 0x7f08037d;

  public static final int sobot_icon_common_manualwork = 0x7f08037e;

  public static final int sobot_icon_completed = 0x7f08037f;

  public static final int sobot_icon_completed_point_selector = 0x7f080380;

  public static final int sobot_icon_consulting_default_pic = 0x7f080381;

  public static final int sobot_icon_dir = 0x7f080382;

  public static final int sobot_icon_evaluate = 0x7f080383;

  public static final int sobot_icon_evaluation_cancel = 0x7f080384;

  public static final int sobot_icon_file = 0x7f080385;

  /**
   * Entry 0x386 = 902. The "icon_file_" suffixes order alphabetically, so doc, mp3, mp4, pdf, ppt,
   * rar, txt, unknow and xls take 902 to 910, with "mp3" before "mp4" at the last digit.
   */
  public static final int sobot_icon_file_doc = 0x7f080386;

  public static final int sobot_icon_file_mp3 = 0x7f080387;

  public static final int sobot_icon_file_mp4 = 0x7f080388;

  public static final int sobot_icon_file_pdf = 0x7f080389;

  public static final int sobot_icon_file_ppt = 0x7f08038a;

  public static final int sobot_icon_file_rar = 0x7f08038b;

  public static final int sobot_icon_file_txt = 0x7f08038c;

  public static final int sobot_icon_file_unknow = 0x7f08038d;

  public static final int sobot_icon_file_xls = 0x7f08038e;

  public static final int sobot_icon_manualwork_normal = 0x7f08038f;

  public static final int sobot_icon_no_grey = 0x7f080390;

  public static final int sobot_icon_no_white = 0x7f080391;

  public static final int sobot_icon_nonet = 0x7f080392;

  public static final int sobot_icon_nonet2 = 0x7f080393;

  public static final int sobot_icon_play_seek_point = 0x7f080394;

  public static final int sobot_icon_point_create = 0x7f080395;

  public static final int sobot_icon_point_new = 0x7f080396;

  public static final int sobot_icon_point_old = 0x7f080397;

  public static final int sobot_icon_processing_point_selector = 0x7f080398;

  public static final int sobot_icon_processing_point_selector_2 = 0x7f080399;

  public static final int sobot_icon_radio_btn_normal = 0x7f08039a;

  public static final int sobot_icon_radio_btn_selected = 0x7f08039b;

  public static final int sobot_icon_remove = 0x7f08039c;

  public static final int sobot_icon_right_arrow = 0x7f08039d;

  public static final int sobot_icon_right_normal = 0x7f08039e;

  public static final int sobot_icon_right_pressed = 0x7f08039f;

  public static final int sobot_icon_right_selector = 0x7f0803a0;

  public static final int sobot_icon_switch = 0x7f0803a1;

  public static final int sobot_icon_switch_circle_img = 0x7f0803a2;

  public static final int sobot_icon_switch_robot = 0x7f0803a3;

  public static final int sobot_icon_tag_nonet = 0x7f0803a4;

  public static final int sobot_icon_triangle_down = 0x7f0803a5;

  public static final int sobot_icon_triangle_up = 0x7f0803a6;

  public static final int sobot_icon_vioce_normal = 0x7f0803a7;

  public static final int sobot_icon_zan_blue = 0x7f0803a8;

  public static final int sobot_icon_zan_white = 0x7f0803a9;

  public static final int sobot_indicator_oval_focus_bg = 0x7f0803aa;

  public static final int sobot_indicator_oval_normal_bg = 0x7f0803ab;

  public static final int sobot_indicator_point_nomal = 0x7f0803ac;

  public static final int sobot_indicator_point_select = 0x7f0803ad;

  public static final int sobot_item_setting_selector = 0x7f0803ae;

  public static final int sobot_iv_login_right = 0x7f0803af;

  public static final int sobot_keyboard_button_selector = 0x7f0803b0;

  public static final int sobot_keyboard_normal = 0x7f0803b1;

  public static final int sobot_last_page = 0x7f0803b2;

  public static final int sobot_layout_lable_nomal = 0x7f0803b3;

  public static final int sobot_layout_lable_pressed = 0x7f0803b4;

  public static final int sobot_layout_lable_selector = 0x7f0803b5;

  public static final int sobot_leavemsg_normal = 0x7f0803b6;

  public static final int sobot_leavemsg_selector = 0x7f0803b7;

  public static final int sobot_ll_switch_robot_bg = 0x7f0803b8;

  public static final int sobot_loading_anim = 0x7f0803b9;

  public static final int sobot_loading_img = 0x7f0803ba;

  public static final int sobot_location_btn_selector = 0x7f0803bb;

  public static final int sobot_location_normal = 0x7f0803bc;

  public static final int sobot_logo_icon = 0x7f0803bd;

  public static final int sobot_logo_small_icon = 0x7f0803be;

  public static final int sobot_manualwork_button_selector = 0x7f0803bf;

  /**
   * Entry 0x3c0 = 960. The single-digit suffixes 1, 2 and 3 give 960, 961 and 962 in numeric
   * order.
   */
  public static final int sobot_message_bubble_1 = 0x7f0803c0;

  public static final int sobot_message_bubble_2 = 0x7f0803c1;

  public static final int sobot_message_bubble_3 = 0x7f0803c2;

  public static final int sobot_no_last_page = 0x7f0803c3;

  public static final int sobot_no_pre_page = 0x7f0803c4;

  public static final int sobot_normal_btn_bg = 0x7f0803c5;

  public static final int sobot_not_readinfo = 0x7f0803c6;

  public static final int sobot_not_readinfo_btn = 0x7f0803c7;

  public static final int sobot_notify_bg = 0x7f0803c8;

  public static final int sobot_order_normal = 0x7f0803c9;

  public static final int sobot_ordercard_btn_selector = 0x7f0803ca;

  public static final int sobot_oval_gray_bg = 0x7f0803cb;

  public static final int sobot_oval_green_bg = 0x7f0803cc;

  public static final int sobot_oval_white_bg = 0x7f0803cd;

  public static final int sobot_phone = 0x7f0803ce;

  public static final int sobot_pic_delete_normal = 0x7f0803cf;

  public static final int sobot_pic_delete_pressed = 0x7f0803d0;

  public static final int sobot_pic_delete_selector = 0x7f0803d1;

  public static final int sobot_pic_list_add = 0x7f0803d2;

  public static final int sobot_picture_add_normal = 0x7f0803d3;

  public static final int sobot_picture_button_selector = 0x7f0803d4;

  public static final int sobot_picture_satisfaction_normal = 0x7f0803d5;

  public static final int sobot_picture_satisfaction_selector = 0x7f0803d6;

  public static final int sobot_po_seekbar = 0x7f0803d7;

  public static final int sobot_pop_black_right_normal = 0x7f0803d8;

  public static final int sobot_pop_black_right_pressed = 0x7f0803d9;

  public static final int sobot_pop_fuzhi_normal = 0x7f0803da;

  public static final int sobot_pop_fuzhi_pressed = 0x7f0803db;

  public static final int sobot_pop_satisfaction = 0x7f0803dc;

  /**
   * Entry 0x3dd = 989. The five "receive_anime_" fields take 989 to 993 and the three
   * "send_anime_" fields 994 to 996, because 'r' < 's'.
   */
  public static final int sobot_pop_voice_receive_anime_1 = 0x7f0803dd;

  public static final int sobot_pop_voice_receive_anime_2 = 0x7f0803de;

  public static final int sobot_pop_voice_receive_anime_3 = 0x7f0803df;

  public static final int sobot_pop_voice_receive_anime_4 = 0x7f0803e0;

  public static final int sobot_pop_voice_receive_anime_5 = 0x7f0803e1;

  public static final int sobot_pop_voice_send_anime_1 = 0x7f0803e2;

  public static final int sobot_pop_voice_send_anime_2 = 0x7f0803e3;

  public static final int sobot_pop_voice_send_anime_3 = 0x7f0803e4;

  public static final int sobot_post_category_checkbox_normal = 0x7f0803e5;

  public static final int sobot_post_category_checkbox_pressed = 0x7f0803e6;

  public static final int sobot_post_category_checkbox_selector = 0x7f0803e7;

  public static final int sobot_pre_page = 0x7f0803e8;

  public static final int sobot_progressbar_circle_loading = 0x7f0803e9;

  public static final int sobot_progressbar_preview = 0x7f0803ea;

  public static final int sobot_radio_btn_selector = 0x7f0803eb;

  public static final int sobot_rating_yellow = 0x7f0803ec;

  public static final int sobot_re_send_selector = 0x7f0803ed;

  public static final int sobot_recording_cancel = 0x7f0803ee;

  public static final int sobot_recording_hint_bg = 0x7f0803ef;

  public static final int sobot_recording_mike = 0x7f0803f0;

  public static final int sobot_recording_text_hint_bg = 0x7f0803f1;

  public static final int sobot_recording_text_hint_bg1 = 0x7f0803f2;

  public static final int sobot_recording_timeshort = 0x7f0803f3;

  /**
   * Entry 0x3f4 = 1012. The six "recording_volum" fields take 1012 to 1017, so for suffix N from 1
   * to 6 the ID is 0x7f0803f3 + N, but only while no other name sorts into this stretch.
   */
  public static final int sobot_recording_volum1 = 0x7f0803f4;

  public static final int sobot_recording_volum2 = 0x7f0803f5;

  public static final int sobot_recording_volum3 = 0x7f0803f6;

  public static final int sobot_recording_volum4 = 0x7f0803f7;

  public static final int sobot_recording_volum5 = 0x7f0803f8;

  public static final int sobot_recording_volum6 = 0x7f0803f9;

  public static final int sobot_reloading = 0x7f0803fa;

  public static final int sobot_reply = 0x7f0803fb;

  public static final int sobot_resolve_bg = 0x7f0803fc;

  public static final int sobot_rich_item_vedoi_default = 0x7f0803fd;

  public static final int sobot_right_arrow_icon = 0x7f0803fe;

  public static final int sobot_robot = 0x7f0803ff;

  public static final int sobot_round_angle_toast = 0x7f080400;

  public static final int sobot_round_ticket = 0x7f080401;

  public static final int sobot_search = 0x7f080402;

  public static final int sobot_search_bg = 0x7f080403;

  public static final int sobot_skill_group_scroll_img = 0x7f080404;

  public static final int sobot_small_rating_yellow = 0x7f080405;

  public static final int sobot_small_star_empty = 0x7f080406;

  public static final int sobot_small_star_full = 0x7f080407;

  public static final int sobot_star_empty = 0x7f080408;

  public static final int sobot_star_full = 0x7f080409;

  public static final int sobot_successed_icon = 0x7f08040a;

  public static final int sobot_switch_text_img = 0x7f08040b;

  public static final int sobot_tack_picture_button_selector = 0x7f08040c;

  public static final int sobot_tack_video_button_selector = 0x7f08040d;

  public static final int sobot_take_picture_normal = 0x7f08040e;

  public static final int sobot_take_video_normal = 0x7f08040f;

  public static final int sobot_ten_rating_item_bg_def = 0x7f080410;

  public static final int sobot_ten_rating_item_bg_sel = 0x7f080411;

  public static final int sobot_text_button_color_selector = 0x7f080412;

  public static final int sobot_ticket_deal_text_color_selector = 0x7f080413;

  public static final int sobot_ticket_new_flag = 0x7f080414;

  /**
   * Entry 0x415 = 1045. The "ticket_status_bg" suffixes 1, 2 and 3 take 1045 to 1047.
   */
  public static final int sobot_ticket_status_bg1 = 0x7f080415;

  public static final int sobot_ticket_status_bg2 = 0x7f080416;

  public static final int sobot_ticket_status_bg3 = 0x7f080417;

  public static final int sobot_toast_selector = 0x7f080418;

  public static final int sobot_transfer = 0x7f080419;

  public static final int sobot_vioce_button_selector = 0x7f08041a;

  public static final int sobot_voice_animation = 0x7f08041b;

  public static final int sobot_voice_from_icon = 0x7f08041c;

  public static final int sobot_voice_to_icon = 0x7f08041d;

  public static final int sobot_webview_btn_back_selector = 0x7f08041e;

  public static final int sobot_webview_btn_copy_selector = 0x7f08041f;

  public static final int sobot_webview_btn_forward_selector = 0x7f080420;

  public static final int sobot_webview_btn_reload_selector = 0x7f080421;

  /**
   * Entry 0x422 = 1058. Each toolbar button's states order as disable < normal < pressed because
   * 'd' < 'n' < 'p'.
   */
  public static final int sobot_webview_toolsbar_back_disable = 0x7f080422;

  public static final int sobot_webview_toolsbar_back_normal = 0x7f080423;

  public static final int sobot_webview_toolsbar_back_pressed = 0x7f080424;

  public static final int sobot_webview_toolsbar_copy_normal = 0x7f080425;

  public static final int sobot_webview_toolsbar_copy_pressed = 0x7f080426;

  public static final int sobot_webview_toolsbar_forward_disable = 0x7f080427;

  public static final int sobot_webview_toolsbar_forward_normal = 0x7f080428;

  public static final int sobot_webview_toolsbar_forward_pressed = 0x7f080429;

  public static final int sobot_webview_toolsbar_reload_normal = 0x7f08042a;

  public static final int sobot_webview_toolsbar_reload_pressed = 0x7f08042b;

  public static final int sobot_word_delete_normal = 0x7f08042c;

  public static final int sobot_word_delete_pressed = 0x7f08042d;

  public static final int sobot_word_delete_selector = 0x7f08042e;

  /**
   * Entry 0x42f = 1071, the last of the run that began at 808.
   */
  public static final int sobot_work_order_selected_mark = 0x7f08042f;

  public static final int step_circle_select = 0x7f080430;

  /**
   * Entry 0x431 = 1073. "tab_bg" and "tab_bg_year" take 1073 and 1074, and the other "tab_" names
   * follow with each base before its "_normal", "_selected" or "_year" forms.
   */
  public static final int tab_bg = 0x7f080431;

  public static final int tab_bg_year = 0x7f080432;

  public static final int tab_car = 0x7f080433;

  public static final int tab_car_year = 0x7f080434;

  /**
   * Entry 0x435 = 1077. "tab_find_good" precedes "_normal" and "_selected", and the same holds for
   * "tab_home", "tab_mine" and "tab_waybill" further down.
   */
  public static final int tab_find_good = 0x7f080435;

  public static final int tab_find_good_normal = 0x7f080436;

  public static final int tab_find_good_selected = 0x7f080437;

  public static final int tab_home = 0x7f080438;

  public static final int tab_home_normal = 0x7f080439;

  public static final int tab_home_selected = 0x7f08043a;

  public static final int tab_mine = 0x7f08043b;

  public static final int tab_mine_normal = 0x7f08043c;

  public static final int tab_mine_selected = 0x7f08043d;

  public static final int tab_oil_station_selector = 0x7f08043e;

  public static final int tab_personal = 0x7f08043f;

  public static final int tab_personal_year = 0x7f080440;

  public static final int tab_price = 0x7f080441;

  public static final int tab_price_year = 0x7f080442;

  public static final int tab_waybill = 0x7f080443;

  public static final int tab_waybill_normal = 0x7f080444;

  public static final int tab_waybill_selected = 0x7f080445;

  /**
   * Entry 0x446 = 1094. "toast" sorts before "tooltip" because 'a' < 'o' at the third letter.
   */
  public static final int toast_frame = 0x7f080446;

  public static final int tooltip_frame_dark = 0x7f080447;

  public static final int tooltip_frame_light = 0x7f080448;

  public static final int topbar_selected = 0x7f080449;

  /**
   * Entry 0x44a = 1098. Every "tt_" name (1098 to 1104) sorts ahead of every "ttdownloader_" name
   * (from 1105) because '_' (0x5F) is below 'd' (0x64).
   */
  public static final int tt_appdownloader_action_bg = 0x7f08044a;

  public static final int tt_appdownloader_action_new_bg = 0x7f08044b;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f08044c;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f08044d;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f08044e;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08044f;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080450;

  /**
   * Entry 0x451 = 1105, the first of the "ttdownloader_" run, placed after the "tt_" run by the
   * rule on the "tt_" fields above.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f080451;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f080452;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f080453;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f080454;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f080455;

  public static final int ttdownloader_bg_transparent = 0x7f080456;

  public static final int ttdownloader_bg_white_corner = 0x7f080457;

  public static final int ttdownloader_dash_line = 0x7f080458;

  public static final int ttdownloader_icon_back_arrow = 0x7f080459;

  public static final int ttdownloader_icon_download = 0x7f08045a;

  public static final int ttdownloader_icon_yes = 0x7f08045b;

  /**
   * Entry 0x45c = 1116. The "ucrop_ic_" names order as angle, crop, cross, done, next, reset,
   * rotate, scale, with "crop" before "cross" at 'p' < 's'.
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

  /**
   * Entry 0x465 = 1125. "vector_ic_crop" precedes "vector_loader" and its "_animated" form because
   * 'i' < 'l'.
   */
  public static final int ucrop_vector_ic_crop = 0x7f080465;

  public static final int ucrop_vector_loader = 0x7f080466;

  public static final int ucrop_vector_loader_animated = 0x7f080467;

  /**
   * Entry 0x468 = 1128 and the field below 1129. The two names differ only in "large" against
   * "small", and 'l' < 's'.
   */
  public static final int umeng_push_notification_default_large_icon = 0x7f080468;

  public static final int umeng_push_notification_default_small_icon = 0x7f080469;

  /**
   * Entry 0x46a = 1130. "uncertified" follows the two "umeng_" names because 'm' < 'n' at the
   * second letter.
   */
  public static final int uncertified = 0x7f08046a;

  public static final int uncertified_big = 0x7f08046b;

  public static final int user_info_setp = 0x7f08046c;

  /**
   * Entry 0x46d = 1133. The "wallet_" suffixes order as add < bank < bg < bill < issue < put, with
   * "bank" before "bg" at 'a' < 'g'.
   */
  public static final int wallet_add = 0x7f08046d;

  public static final int wallet_bank = 0x7f08046e;

  public static final int wallet_bg = 0x7f08046f;

  public static final int wallet_bill = 0x7f080470;

  public static final int wallet_issue = 0x7f080471;

  public static final int wallet_put = 0x7f080472;

  public static final int white_bg = 0x7f080473;

  /**
   * Entry 0x474 = 1140, the largest entry index in the class. The entry field is 16 bits wide, so
   * the type byte is untouched until an index passes 0xffff = 65535.
   */
  public static final int white_radius = 0x7f080474;

  /**
   * Declaring this constructor keeps the compiler from adding a public no-argument one, so no code
   * outside the class can create an instance.
   */
  private R$drawable() {}
}
