/*
 * Defines 556 named int constants with distinct values, so other code can refer to each value by
 * name instead of by a raw number. The values run without gaps from 0x7f0c0000 to 0x7f0c022b and
 * rise by exactly one per field. The fields appear in ascending ASCII order of their names, so any
 * name's value is 0x7f0c0000 plus its zero-based position in the list. Nothing is computed at run
 * time and no state changes, so reads need no call order and no locking.
 */
package com.zalderix.logistics_driver;

/**
 * Each field is a static final int with a constant initializer, which makes it a constant variable
 * under Java rules. Code in other classes that reads one is bound to the literal value when that
 * code is compiled, so a changed value here reaches such code only after it is compiled again. The
 * same rule lets these names serve as case labels in a switch on an int. Being final, the class
 * cannot be subclassed.
 */
public final class R$layout {
  /**
   * Position 0. Names that begin with an underscore sort ahead of every lowercase name, because
   * '_' (0x5F) ranks below the letters a to z in ASCII, so this group opens the list. Java accepts
   * a leading underscore in an identifier. The ten entries with this prefix take positions 0 to 9.
   * In decimal the base value 0x7f0c0000 is 2131492864, and it is positive because its top byte is
   * below 0x80.
   */
  public static final int __picker_activity_photo_pager = 0x7f0c0000;

  public static final int __picker_activity_photo_picker = 0x7f0c0001;

  public static final int __picker_dialog_photo_pager = 0x7f0c0002;

  public static final int __picker_fragment_photo_picker = 0x7f0c0003;

  public static final int __picker_item_dialog = 0x7f0c0004;

  public static final int __picker_item_directory = 0x7f0c0005;

  public static final int __picker_item_photo = 0x7f0c0006;

  /**
   * This name sorts after __picker_item_photo because, after the shared prefix, 'p' ranks above
   * 'i'.
   */
  public static final int __picker_picker_fragment_image_pager = 0x7f0c0007;

  public static final int __picker_picker_item_pager = 0x7f0c0008;

  public static final int __picker_toolbar = 0x7f0c0009;

  /**
   * Position 10, so the value ends in 0x000a. The 28 names with this prefix fill 0x7f0c000a
   * through 0x7f0c0025, one step apart, and no other name falls between them because they all
   * share the same leading letters.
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

  /**
   * A name formed by adding a suffix to another name sorts directly after it when no other name
   * falls between them. Here abc_screen_simple holds 0x1f and this name holds 0x20.
   */
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0020;

  public static final int abc_screen_toolbar = 0x7f0c0021;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0022;

  public static final int abc_search_view = 0x7f0c0023;

  public static final int abc_select_dialog_material = 0x7f0c0024;

  public static final int abc_tooltip = 0x7f0c0025;

  /**
   * The 18 ac_ names hold positions 38 to 55 (0x26 to 0x37). They follow abc_tooltip because the
   * second characters compare 'c' after 'b'. They precede every activity_ name because the third
   * characters compare '_' before 't'.
   */
  public static final int ac_account_safe = 0x7f0c0026;

  public static final int ac_bill_shipment = 0x7f0c0027;

  public static final int ac_bill_upload = 0x7f0c0028;

  public static final int ac_container = 0x7f0c0029;

  public static final int ac_exception_apply = 0x7f0c002a;

  public static final int ac_good_detail_online = 0x7f0c002b;

  public static final int ac_good_rob = 0x7f0c002c;

  public static final int ac_good_running = 0x7f0c002d;

  /**
   * ac_good_running (0x2d) is a prefix of this name, so this name comes directly after it at 0x2e,
   * ahead of ac_good_type at 0x2f.
   */
  public static final int ac_good_running_add = 0x7f0c002e;

  public static final int ac_good_type = 0x7f0c002f;

  public static final int ac_home = 0x7f0c0030;

  public static final int ac_main_guide = 0x7f0c0031;

  public static final int ac_modify_phone = 0x7f0c0032;

  public static final int ac_qr_code = 0x7f0c0033;

  public static final int ac_simple_list = 0x7f0c0034;

  public static final int ac_simple_qr_code = 0x7f0c0035;

  public static final int ac_transport_bill_detail = 0x7f0c0036;

  public static final int ac_web_view = 0x7f0c0037;

  /**
   * The 31 activity_ names span 0x38 to 0x56, which is positions 56 to 86. This name precedes
   * activity_add_car because a string that is a prefix of another sorts first.
   */
  public static final int activity_ad = 0x7f0c0038;

  public static final int activity_add_car = 0x7f0c0039;

  public static final int activity_add_pwd = 0x7f0c003a;

  /**
   * activity_certification_success (0x3b) precedes activity_certify (0x3c): both share the letters
   * certif, and then 'i' ranks below 'y'.
   */
  public static final int activity_certification_success = 0x7f0c003b;

  public static final int activity_certify = 0x7f0c003c;

  public static final int activity_chose_item = 0x7f0c003d;

  public static final int activity_endisable_service = 0x7f0c003e;

  public static final int activity_environment = 0x7f0c003f;

  public static final int activity_image_preview = 0x7f0c0040;

  public static final int activity_login = 0x7f0c0041;

  public static final int activity_main = 0x7f0c0042;

  public static final int activity_map_mark = 0x7f0c0043;

  public static final int activity_map_route = 0x7f0c0044;

  public static final int activity_marker_multi_route = 0x7f0c0045;

  public static final int activity_member_center = 0x7f0c0046;

  public static final int activity_member_payment_result = 0x7f0c0047;

  public static final int activity_mine_info = 0x7f0c0048;

  public static final int activity_mipush = 0x7f0c0049;

  public static final int activity_modify_pwd = 0x7f0c004a;

  public static final int activity_my_wallet = 0x7f0c004b;

  /**
   * activity_pay_result sits at 0x4c and activity_payment_result at 0x4d. After the shared pay,
   * '_' ranks below 'm', so the shorter stem comes first.
   */
  public static final int activity_pay_result = 0x7f0c004c;

  public static final int activity_payment_result = 0x7f0c004d;

  public static final int activity_phone_verify = 0x7f0c004e;

  public static final int activity_protocol = 0x7f0c004f;

  public static final int activity_signature_edit = 0x7f0c0050;

  public static final int activity_signature_show = 0x7f0c0051;

  public static final int activity_simple = 0x7f0c0052;

  public static final int activity_simple_actionbar = 0x7f0c0053;

  public static final int activity_update_certification = 0x7f0c0054;

  public static final int activity_wallet = 0x7f0c0055;

  public static final int activity_with_draw = 0x7f0c0056;

  /**
   * Position 87 is the first name after the activity_ group. From here, single names and the four
   * bd_ocr_ names fill 0x57 to 0x5e before design_ begins.
   */
  public static final int banner = 0x7f0c0057;

  public static final int bd_ocr_activity_camera = 0x7f0c0058;

  public static final int bd_ocr_confirm_result = 0x7f0c0059;

  public static final int bd_ocr_crop = 0x7f0c005a;

  public static final int bd_ocr_take_picture = 0x7f0c005b;

  public static final int camera = 0x7f0c005c;

  public static final int common_toast_view = 0x7f0c005d;

  public static final int custom_dialog = 0x7f0c005e;

  /**
   * The 14 design_ names cover 0x5f through 0x6c. design_layout_snackbar (0x61) and
   * mtrl_layout_snackbar (0x148) are separate constants 231 positions apart, so each must be
   * referred to by its own name.
   */
  public static final int design_bottom_navigation_item = 0x7f0c005f;

  public static final int design_bottom_sheet_dialog = 0x7f0c0060;

  public static final int design_layout_snackbar = 0x7f0c0061;

  public static final int design_layout_snackbar_include = 0x7f0c0062;

  public static final int design_layout_tab_icon = 0x7f0c0063;

  public static final int design_layout_tab_text = 0x7f0c0064;

  public static final int design_menu_item_action_area = 0x7f0c0065;

  public static final int design_navigation_item = 0x7f0c0066;

  public static final int design_navigation_item_header = 0x7f0c0067;

  public static final int design_navigation_item_separator = 0x7f0c0068;

  public static final int design_navigation_item_subheader = 0x7f0c0069;

  public static final int design_navigation_menu = 0x7f0c006a;

  public static final int design_navigation_menu_item = 0x7f0c006b;

  public static final int design_text_input_password_icon = 0x7f0c006c;

  /**
   * The 41 dialog_ names are positions 109 to 149 (0x6d to 0x95).
   */
  public static final int dialog_appraisal = 0x7f0c006d;

  public static final int dialog_bank_item = 0x7f0c006e;

  public static final int dialog_bank_list = 0x7f0c006f;

  public static final int dialog_base = 0x7f0c0070;

  public static final int dialog_bill_upload_tip = 0x7f0c0071;

  public static final int dialog_bottom_grid = 0x7f0c0072;

  public static final int dialog_bottom_linearlayout = 0x7f0c0073;

  public static final int dialog_bottom_list = 0x7f0c0074;

  /**
   * dialog_calender, dialog_call_phone, dialog_cancel_dialog and dialog_cancelled take 0x75 to
   * 0x78 in that order. 'e' before 'l' orders the first pair, 'l' before 'n' orders the second,
   * and '_' before 'l' puts cancel_dialog ahead of cancelled.
   */
  public static final int dialog_calender = 0x7f0c0075;

  public static final int dialog_call_phone = 0x7f0c0076;

  public static final int dialog_cancel_dialog = 0x7f0c0077;

  public static final int dialog_cancelled = 0x7f0c0078;

  public static final int dialog_centification = 0x7f0c0079;

  public static final int dialog_complete_phone = 0x7f0c007a;

  public static final int dialog_enter_share = 0x7f0c007b;

  public static final int dialog_goto_verify = 0x7f0c007c;

  public static final int dialog_image_pick = 0x7f0c007d;

  public static final int dialog_loading = 0x7f0c007e;

  public static final int dialog_location_permission_tip = 0x7f0c007f;

  public static final int dialog_main_location = 0x7f0c0080;

  public static final int dialog_map_oil_number = 0x7f0c0081;

  public static final int dialog_member_meal = 0x7f0c0082;

  public static final int dialog_navi = 0x7f0c0083;

  public static final int dialog_ok_cancel = 0x7f0c0084;

  public static final int dialog_privacy = 0x7f0c0085;

  public static final int dialog_protocol = 0x7f0c0086;

  public static final int dialog_recommend = 0x7f0c0087;

  public static final int dialog_reject_certificate = 0x7f0c0088;

  public static final int dialog_reply = 0x7f0c0089;

  public static final int dialog_safety_verfy = 0x7f0c008a;

  public static final int dialog_settle = 0x7f0c008b;

  public static final int dialog_share = 0x7f0c008c;

  public static final int dialog_sign = 0x7f0c008d;

  public static final int dialog_station_tip = 0x7f0c008e;

  public static final int dialog_sys_alert_permission = 0x7f0c008f;

  public static final int dialog_time_contract = 0x7f0c0090;

  public static final int dialog_unbind = 0x7f0c0091;

  public static final int dialog_update_certificate = 0x7f0c0092;

  public static final int dialog_upgrade = 0x7f0c0093;

  public static final int dialog_version_upgrade = 0x7f0c0094;

  public static final int dialog_wallet = 0x7f0c0095;

  /**
   * Positions 150 to 158 (0x96 to 0x9e) hold the two dynamic_ names, flow_pop_list and the six
   * footer_ names.
   */
  public static final int dynamic_good_type = 0x7f0c0096;

  public static final int dynamic_select_location = 0x7f0c0097;

  public static final int flow_pop_list = 0x7f0c0098;

  public static final int footer_end = 0x7f0c0099;

  public static final int footer_good_run = 0x7f0c009a;

  public static final int footer_list = 0x7f0c009b;

  public static final int footer_loading = 0x7f0c009c;

  public static final int footer_network_error = 0x7f0c009d;

  public static final int footer_pull_layout = 0x7f0c009e;

  /**
   * The seven frag_ names (0x9f to 0xa5) all sort before fragment_add_card, because at the fifth
   * character '_' ranks below 'm'. The two groups therefore never mix, even though one prefix
   * begins the other.
   */
  public static final int frag_bill_tab = 0x7f0c009f;

  public static final int frag_carlist = 0x7f0c00a0;

  public static final int frag_find_goods = 0x7f0c00a1;

  public static final int frag_list = 0x7f0c00a2;

  public static final int frag_qr_style_camera = 0x7f0c00a3;

  public static final int frag_simple_list = 0x7f0c00a4;

  public static final int frag_transport_bill = 0x7f0c00a5;

  /**
   * The 38 fragment_ names run from 0xa6 (166) to 0xcb (203).
   */
  public static final int fragment_add_card = 0x7f0c00a6;

  public static final int fragment_capture = 0x7f0c00a7;

  public static final int fragment_car_authentication = 0x7f0c00a8;

  public static final int fragment_car_authentication_complete = 0x7f0c00a9;

  public static final int fragment_car_info = 0x7f0c00aa;

  public static final int fragment_car_info_head = 0x7f0c00ab;

  /**
   * fragment_car_info_head (0xab) comes before this name (0xac) because the underscore after car
   * ranks below 'd'. fragment_cardlist then follows at 0xad.
   */
  public static final int fragment_cardetail = 0x7f0c00ac;

  public static final int fragment_cardlist = 0x7f0c00ad;

  public static final int fragment_cars_main = 0x7f0c00ae;

  public static final int fragment_dialog_identifying_code = 0x7f0c00af;

  public static final int fragment_feedback = 0x7f0c00b0;

  public static final int fragment_fund_deatil = 0x7f0c00b1;

  public static final int fragment_hybrid_base = 0x7f0c00b2;

  public static final int fragment_label = 0x7f0c00b3;

  public static final int fragment_label_actionbar = 0x7f0c00b4;

  public static final int fragment_login = 0x7f0c00b5;

  public static final int fragment_marker_list = 0x7f0c00b6;

  public static final int fragment_marketdetail = 0x7f0c00b7;

  public static final int fragment_mine = 0x7f0c00b8;

  public static final int fragment_mine_checking = 0x7f0c00b9;

  public static final int fragment_mine_main = 0x7f0c00ba;

  public static final int fragment_mine_nocertification = 0x7f0c00bb;

  public static final int fragment_mine_other = 0x7f0c00bc;

  public static final int fragment_mine_refused = 0x7f0c00bd;

  public static final int fragment_quotation = 0x7f0c00be;

  public static final int fragment_settings = 0x7f0c00bf;

  public static final int fragment_settledetail = 0x7f0c00c0;

  public static final int fragment_signup = 0x7f0c00c1;

  public static final int fragment_signupdetail = 0x7f0c00c2;

  public static final int fragment_station_choose_oil = 0x7f0c00c3;

  public static final int fragment_station_collect_list = 0x7f0c00c4;

  public static final int fragment_station_detail = 0x7f0c00c5;

  public static final int fragment_station_list = 0x7f0c00c6;

  public static final int fragment_station_qr_code_pay = 0x7f0c00c7;

  public static final int fragment_user_authentication = 0x7f0c00c8;

  public static final int fragment_user_info = 0x7f0c00c9;

  /**
   * This name falls between fragment_user_info and fragment_user_info_head because the digit '2'
   * (0x32) ranks below '_' (0x5F). Any digit suffix sorts ahead of underscore-extended names that
   * share the same stem.
   */
  public static final int fragment_user_info2 = 0x7f0c00ca;

  public static final int fragment_user_info_head = 0x7f0c00cb;

  /**
   * Positions 204 to 213 hold the four header_ names followed by single and paired names, ending
   * with the two imagegroup_ names at 0xd4 and 0xd5.
   */
  public static final int header_find_good = 0x7f0c00cc;

  public static final int header_find_station = 0x7f0c00cd;

  public static final int header_fund_list = 0x7f0c00ce;

  public static final int header_image_view = 0x7f0c00cf;

  public static final int heaven7_view_guide_mask = 0x7f0c00d0;

  public static final int hwpush_trans_activity = 0x7f0c00d1;

  public static final int hybrid_header_view = 0x7f0c00d2;

  /**
   * hybrid_header_view (0xd2) precedes this name (0xd3): right after header, '_' ranks below 'v'.
   */
  public static final int hybrid_headerview_menu_item = 0x7f0c00d3;

  public static final int imagegroup_item = 0x7f0c00d4;

  public static final int imagegroup_item_add = 0x7f0c00d5;

  /**
   * The 46 include_ names span 0xd6 (214) to 0x103 (259).
   */
  public static final int include_bill_upload = 0x7f0c00d6;

  public static final int include_bt_add = 0x7f0c00d7;

  public static final int include_car_detail_info = 0x7f0c00d8;

  public static final int include_car_driving_licence = 0x7f0c00d9;

  public static final int include_car_driving_licence_date = 0x7f0c00da;

  public static final int include_car_driving_licence_page = 0x7f0c00db;

  public static final int include_car_environ = 0x7f0c00dc;

  public static final int include_car_trailer_business = 0x7f0c00dd;

  public static final int include_certification_trailer_info = 0x7f0c00de;

  public static final int include_certification_user_info = 0x7f0c00df;

  public static final int include_dialog_ok_cancel = 0x7f0c00e0;

  public static final int include_empty_data = 0x7f0c00e1;

  public static final int include_empty_data_home = 0x7f0c00e2;

  public static final int include_find_good_top = 0x7f0c00e3;

  public static final int include_good_desc = 0x7f0c00e4;

  public static final int include_good_detail_base = 0x7f0c00e5;

  public static final int include_good_detail_delivery = 0x7f0c00e6;

  public static final int include_good_detail_offline_base = 0x7f0c00e7;

  public static final int include_good_detail_offline_src = 0x7f0c00e8;

  public static final int include_good_detail_online_src = 0x7f0c00e9;

  public static final int include_good_detail_owner = 0x7f0c00ea;

  public static final int include_good_detail_start_end_addrs = 0x7f0c00eb;

  public static final int include_idcard = 0x7f0c00ec;

  public static final int include_idcard_detail_info = 0x7f0c00ed;

  public static final int include_info_sign = 0x7f0c00ee;

  public static final int include_licence_detail_info = 0x7f0c00ef;

  public static final int include_mine_contract_service = 0x7f0c00f0;

  public static final int include_mine_no_certification_head = 0x7f0c00f1;

  public static final int include_net_error = 0x7f0c00f2;

  /**
   * This name follows include_net_error (0xf2) at 0xf3, in the same way include_empty_data_home
   * follows include_empty_data at 0xe1 and 0xe2, because each bare name is a prefix of its _home
   * form.
   */
  public static final int include_net_error_home = 0x7f0c00f3;

  public static final int include_other_certificate_detail_info = 0x7f0c00f4;

  public static final int include_other_license_detail_info = 0x7f0c00f5;

  public static final int include_payment_card = 0x7f0c00f6;

  public static final int include_reset_sure = 0x7f0c00f7;

  public static final int include_start_end_addrs = 0x7f0c00f8;

  public static final int include_start_end_addrs_singleline = 0x7f0c00f9;

  public static final int include_trailer_info = 0x7f0c00fa;

  public static final int include_trans_bill_start_end = 0x7f0c00fb;

  public static final int include_transport_bill_detail = 0x7f0c00fc;

  public static final int include_transport_bill_top = 0x7f0c00fd;

  public static final int include_truck_card = 0x7f0c00fe;

  /**
   * This name (0xff) and include_update_driving_licence (0x100) share driv, and then 'e' ranks
   * below 'i'. The low 16 bits roll over from 0x00ff to 0x0100 here with no gap.
   */
  public static final int include_update_drivers_licence = 0x7f0c00ff;

  public static final int include_update_driving_licence = 0x7f0c0100;

  public static final int include_update_id_card = 0x7f0c0101;

  public static final int include_update_professional_certificate = 0x7f0c0102;

  public static final int include_update_trailer = 0x7f0c0103;

  /**
   * The 55 item_ names fill 0x104 (260) through 0x13a (314), making this the second-largest group.
   */
  public static final int item_bill = 0x7f0c0104;

  public static final int item_bill_add = 0x7f0c0105;

  public static final int item_bill_exception = 0x7f0c0106;

  public static final int item_bill_upload_image = 0x7f0c0107;

  public static final int item_bill_upload_image_shipment = 0x7f0c0108;

  public static final int item_car = 0x7f0c0109;

  public static final int item_car_content = 0x7f0c010a;

  public static final int item_car_dropdown = 0x7f0c010b;

  public static final int item_car_head = 0x7f0c010c;

  public static final int item_car_header_content = 0x7f0c010d;

  public static final int item_car_select = 0x7f0c010e;

  /**
   * item_car_select (0x10e) precedes this name (0x10f) because '_' ranks below 'd', so every
   * item_car_ name comes before any item_card name.
   */
  public static final int item_card = 0x7f0c010f;

  public static final int item_card_account = 0x7f0c0110;

  public static final int item_card_content = 0x7f0c0111;

  public static final int item_card_footer = 0x7f0c0112;

  public static final int item_card_head = 0x7f0c0113;

  public static final int item_card_header_content = 0x7f0c0114;

  public static final int item_card_right_menu = 0x7f0c0115;

  public static final int item_chose_item = 0x7f0c0116;

  public static final int item_filter_view = 0x7f0c0117;

  public static final int item_fund = 0x7f0c0118;

  public static final int item_fund_detail = 0x7f0c0119;

  /**
   * This name (0x11a) comes before item_goods_oil (0x11b) because, after good, '_' ranks below
   * 's'.
   */
  public static final int item_good_type_location = 0x7f0c011a;

  public static final int item_goods_oil = 0x7f0c011b;

  public static final int item_goods_src2 = 0x7f0c011c;

  public static final int item_home_run_often = 0x7f0c011d;

  public static final int item_home_top = 0x7f0c011e;

  public static final int item_home_zone = 0x7f0c011f;

  public static final int item_image = 0x7f0c0120;

  public static final int item_main_guide = 0x7f0c0121;

  public static final int item_map_multiline = 0x7f0c0122;

  public static final int item_map_oil_number_dialog = 0x7f0c0123;

  public static final int item_map_route_search = 0x7f0c0124;

  public static final int item_market = 0x7f0c0125;

  public static final int item_member_enterprise = 0x7f0c0126;

  public static final int item_member_package = 0x7f0c0127;

  public static final int item_oil_number_filter = 0x7f0c0128;

  public static final int item_oil_type_filter = 0x7f0c0129;

  public static final int item_order_detail_be_paid = 0x7f0c012a;

  public static final int item_preview = 0x7f0c012b;

  public static final int item_privileges = 0x7f0c012c;

  public static final int item_quotation_child_bottom = 0x7f0c012d;

  public static final int item_quotation_child_middle = 0x7f0c012e;

  public static final int item_quotation_parent = 0x7f0c012f;

  public static final int item_screen = 0x7f0c0130;

  public static final int item_search_location = 0x7f0c0131;

  public static final int item_search_poi = 0x7f0c0132;

  public static final int item_settle = 0x7f0c0133;

  public static final int item_signup = 0x7f0c0134;

  public static final int item_station_gun_no = 0x7f0c0135;

  public static final int item_station_list = 0x7f0c0136;

  public static final int item_station_price = 0x7f0c0137;

  public static final int item_station_tip = 0x7f0c0138;

  public static final int item_transport_bill = 0x7f0c0139;

  public static final int item_zone = 0x7f0c013a;

  /**
   * Positions 315 to 344 hold three layout_ names, eight lib_pick_ names, two login_with_ names,
   * two mtrl_ names and 15 notification_ names, which sums to the 30 slots in that range.
   */
  public static final int layout_footer_view = 0x7f0c013b;

  public static final int layout_member_payment = 0x7f0c013c;

  public static final int layout_swipe_recyclerview = 0x7f0c013d;

  public static final int lib_pick_ac_big_image = 0x7f0c013e;

  public static final int lib_pick_ac_browse = 0x7f0c013f;

  public static final int lib_pick_ac_camera = 0x7f0c0140;

  public static final int lib_pick_ac_image_select = 0x7f0c0141;

  public static final int lib_pick_frag_camera_main = 0x7f0c0142;

  public static final int lib_pick_item_album_dir = 0x7f0c0143;

  public static final int lib_pick_item_image = 0x7f0c0144;

  public static final int lib_pick_item_select_image = 0x7f0c0145;

  public static final int login_with_code = 0x7f0c0146;

  public static final int login_with_password = 0x7f0c0147;

  public static final int mtrl_layout_snackbar = 0x7f0c0148;

  public static final int mtrl_layout_snackbar_include = 0x7f0c0149;

  public static final int notification_action = 0x7f0c014a;

  public static final int notification_action_tombstone = 0x7f0c014b;

  public static final int notification_media_action = 0x7f0c014c;

  public static final int notification_media_cancel_action = 0x7f0c014d;

  public static final int notification_template_big_media = 0x7f0c014e;

  public static final int notification_template_big_media_custom = 0x7f0c014f;

  public static final int notification_template_big_media_narrow = 0x7f0c0150;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c0151;

  public static final int notification_template_custom_big = 0x7f0c0152;

  public static final int notification_template_icon_group = 0x7f0c0153;

  public static final int notification_template_lines_media = 0x7f0c0154;

  public static final int notification_template_media = 0x7f0c0155;

  public static final int notification_template_media_custom = 0x7f0c0156;

  public static final int notification_template_part_chronometer = 0x7f0c0157;

  public static final int notification_template_part_time = 0x7f0c0158;

  /**
   * The 22 oil_ names take 0x159 (345) to 0x16e (366). oil_gass_station_detail and
   * oil_gss_station_item sit side by side at 0x15c and 0x15d because, after the shared g, 'a'
   * ranks below 's'.
   */
  public static final int oil_filter_pop = 0x7f0c0159;

  public static final int oil_fragment_account_detail = 0x7f0c015a;

  public static final int oil_fragment_order_detail = 0x7f0c015b;

  public static final int oil_gass_station_detail = 0x7f0c015c;

  public static final int oil_gss_station_item = 0x7f0c015d;

  public static final int oil_header_oil_station = 0x7f0c015e;

  public static final int oil_layout_swipe_recyclerview = 0x7f0c015f;

  public static final int oil_market_bill_item = 0x7f0c0160;

  public static final int oil_online_payment = 0x7f0c0161;

  public static final int oil_order_item = 0x7f0c0162;

  public static final int oil_order_view_item = 0x7f0c0163;

  public static final int oil_payment_success_layout = 0x7f0c0164;

  public static final int oil_qdcode_payment = 0x7f0c0165;

  public static final int oil_single_select_dialog = 0x7f0c0166;

  public static final int oil_single_select_item = 0x7f0c0167;

  public static final int oil_station_filter_window = 0x7f0c0168;

  public static final int oil_station_main_fragment = 0x7f0c0169;

  public static final int oil_station_select_city_dialog = 0x7f0c016a;

  public static final int oil_station_select_city_item = 0x7f0c016b;

  public static final int oil_sure_payment_window = 0x7f0c016c;

  public static final int oil_view_customizelist = 0x7f0c016d;

  public static final int oil_view_empty = 0x7f0c016e;

  /**
   * Positions 367 to 373 hold three pop_ names, quotation_head at 0x172, and three select_dialog_
   * names.
   */
  public static final int pop_all_type_filter_view = 0x7f0c016f;

  public static final int pop_area_filter_view = 0x7f0c0170;

  public static final int pop_oil_filter_view = 0x7f0c0171;

  public static final int quotation_head = 0x7f0c0172;

  public static final int select_dialog_item_material = 0x7f0c0173;

  public static final int select_dialog_multichoice_material = 0x7f0c0174;

  public static final int select_dialog_singlechoice_material = 0x7f0c0175;

  /**
   * The 126 sobot_ names form the largest group, 0x176 (374) through 0x1f3 (499). That is 126 of
   * 556 values, or about 22.7 percent.
   */
  public static final int sobot_activity_camera = 0x7f0c0176;

  public static final int sobot_activity_choose_file = 0x7f0c0177;

  public static final int sobot_activity_consultation_list = 0x7f0c0178;

  public static final int sobot_activity_cusfield = 0x7f0c0179;

  public static final int sobot_activity_cusfield_listview_items = 0x7f0c017a;

  public static final int sobot_activity_file_detail = 0x7f0c017b;

  public static final int sobot_activity_help_center = 0x7f0c017c;

  public static final int sobot_activity_muit_post_msg = 0x7f0c017d;

  public static final int sobot_activity_post_category = 0x7f0c017e;

  public static final int sobot_activity_post_category_items = 0x7f0c017f;

  public static final int sobot_activity_post_leave_msg = 0x7f0c0180;

  public static final int sobot_activity_post_msg = 0x7f0c0181;

  public static final int sobot_activity_problem_category = 0x7f0c0182;

  public static final int sobot_activity_problem_detail = 0x7f0c0183;

  public static final int sobot_activity_query_from = 0x7f0c0184;

  public static final int sobot_activity_skill_group = 0x7f0c0185;

  public static final int sobot_activity_ticket_detail = 0x7f0c0186;

  public static final int sobot_activity_video = 0x7f0c0187;

  public static final int sobot_activity_webview = 0x7f0c0188;

  public static final int sobot_back_popup = 0x7f0c0189;

  public static final int sobot_camera_view = 0x7f0c018a;

  public static final int sobot_chat_act = 0x7f0c018b;

  public static final int sobot_chat_fragment = 0x7f0c018c;

  public static final int sobot_chat_fs_fragment = 0x7f0c018d;

  public static final int sobot_chat_fs_main = 0x7f0c018e;

  public static final int sobot_chat_main = 0x7f0c018f;

  public static final int sobot_chat_msg_item_audiot_r = 0x7f0c0190;

  public static final int sobot_chat_msg_item_card_l = 0x7f0c0191;

  public static final int sobot_chat_msg_item_card_r = 0x7f0c0192;

  public static final int sobot_chat_msg_item_consult = 0x7f0c0193;

  public static final int sobot_chat_msg_item_evaluate = 0x7f0c0194;

  public static final int sobot_chat_msg_item_file_l = 0x7f0c0195;

  public static final int sobot_chat_msg_item_file_r = 0x7f0c0196;

  public static final int sobot_chat_msg_item_imgt_l = 0x7f0c0197;

  public static final int sobot_chat_msg_item_imgt_r = 0x7f0c0198;

  public static final int sobot_chat_msg_item_location_r = 0x7f0c0199;

  public static final int sobot_chat_msg_item_muiti_leave_msg = 0x7f0c019a;

  public static final int sobot_chat_msg_item_notice = 0x7f0c019b;

  public static final int sobot_chat_msg_item_order_card_l = 0x7f0c019c;

  public static final int sobot_chat_msg_item_order_card_r = 0x7f0c019d;

  public static final int sobot_chat_msg_item_qr_item = 0x7f0c019e;

  public static final int sobot_chat_msg_item_question_recommend = 0x7f0c019f;

  public static final int sobot_chat_msg_item_retracted_msg = 0x7f0c01a0;

  public static final int sobot_chat_msg_item_rich = 0x7f0c01a1;

  public static final int sobot_chat_msg_item_rich_vedio_view = 0x7f0c01a2;

  public static final int sobot_chat_msg_item_robot_answer_items_l = 0x7f0c01a3;

  public static final int sobot_chat_msg_item_robot_keyword_items_l = 0x7f0c01a4;

  public static final int sobot_chat_msg_item_sdk_history_r = 0x7f0c01a5;

  public static final int sobot_chat_msg_item_system_tip = 0x7f0c01a6;

  /**
   * This name (0x1a7) precedes sobot_chat_msg_item_template1_l (0x1a8) because 'i' ranks below
   * 'l'. template2 and template3 keep the same pairing at 0x1a9 and 0x1aa, and at 0x1ab and 0x1ac.
   */
  public static final int sobot_chat_msg_item_template1_item_l = 0x7f0c01a7;

  public static final int sobot_chat_msg_item_template1_l = 0x7f0c01a8;

  public static final int sobot_chat_msg_item_template2_item_l = 0x7f0c01a9;

  public static final int sobot_chat_msg_item_template2_l = 0x7f0c01aa;

  public static final int sobot_chat_msg_item_template3_item_l = 0x7f0c01ab;

  public static final int sobot_chat_msg_item_template3_l = 0x7f0c01ac;

  public static final int sobot_chat_msg_item_template4_l = 0x7f0c01ad;

  public static final int sobot_chat_msg_item_template5_l = 0x7f0c01ae;

  public static final int sobot_chat_msg_item_template6_l = 0x7f0c01af;

  public static final int sobot_chat_msg_item_tip = 0x7f0c01b0;

  public static final int sobot_chat_msg_item_txt_l = 0x7f0c01b1;

  public static final int sobot_chat_msg_item_txt_r = 0x7f0c01b2;

  public static final int sobot_chat_msg_item_video_l = 0x7f0c01b3;

  public static final int sobot_chat_msg_item_video_r = 0x7f0c01b4;

  public static final int sobot_choose_dir_item = 0x7f0c01b5;

  public static final int sobot_choose_file_item = 0x7f0c01b6;

  public static final int sobot_clear_history_dialog = 0x7f0c01b7;

  public static final int sobot_clear_history_msg_popup = 0x7f0c01b8;

  public static final int sobot_custom_toast_layout = 0x7f0c01b9;

  /**
   * This name follows sobot_custom_toast_layout at 0x1ba because the shorter name is its prefix.
   */
  public static final int sobot_custom_toast_layout_2 = 0x7f0c01ba;

  public static final int sobot_delete_picture_popup = 0x7f0c01bb;

  public static final int sobot_dialog_title = 0x7f0c01bc;

  public static final int sobot_dropdown_lv_head = 0x7f0c01bd;

  public static final int sobot_emoticon_layout = 0x7f0c01be;

  public static final int sobot_fragment_post_msg = 0x7f0c01bf;

  public static final int sobot_fragment_ticket_info = 0x7f0c01c0;

  public static final int sobot_free_account_tip_popup = 0x7f0c01c1;

  public static final int sobot_item_auto_complete_menu = 0x7f0c01c2;

  public static final int sobot_item_emoticonpage = 0x7f0c01c3;

  public static final int sobot_item_pluspage = 0x7f0c01c4;

  public static final int sobot_layout_attachment_view = 0x7f0c01c5;

  public static final int sobot_layout_auto_complete = 0x7f0c01c6;

  public static final int sobot_layout_basepickerview = 0x7f0c01c7;

  public static final int sobot_layout_chat_bottom = 0x7f0c01c8;

  public static final int sobot_layout_chat_fs_bottom = 0x7f0c01c9;

  public static final int sobot_layout_chat_loading = 0x7f0c01ca;

  public static final int sobot_layout_dialog_reply = 0x7f0c01cb;

  public static final int sobot_layout_evaluate = 0x7f0c01cc;

  public static final int sobot_layout_evaluate_item = 0x7f0c01cd;

  public static final int sobot_layout_lable = 0x7f0c01ce;

  public static final int sobot_layout_net_error = 0x7f0c01cf;

  public static final int sobot_layout_online_service_btn = 0x7f0c01d0;

  public static final int sobot_layout_post_msg_tmps = 0x7f0c01d1;

  public static final int sobot_layout_switch_robot = 0x7f0c01d2;

  public static final int sobot_layout_ticket_evaluate = 0x7f0c01d3;

  public static final int sobot_layout_titlebar = 0x7f0c01d4;

  /**
   * This name (0x1d5) sorts after sobot_layout_titlebar (0x1d4) because that bare name is its
   * prefix. It sorts before sobot_layout_top_divider (0x1d6) because 'i' ranks below 'o'.
   */
  public static final int sobot_layout_titlebar1 = 0x7f0c01d5;

  public static final int sobot_layout_top_divider = 0x7f0c01d6;

  public static final int sobot_list_item_emoticon = 0x7f0c01d7;

  public static final int sobot_list_item_help_category = 0x7f0c01d8;

  public static final int sobot_list_item_help_center = 0x7f0c01d9;

  public static final int sobot_list_item_plus_menu = 0x7f0c01da;

  public static final int sobot_list_item_robot = 0x7f0c01db;

  public static final int sobot_list_item_skill = 0x7f0c01dc;

  public static final int sobot_list_item_skill_second_style = 0x7f0c01dd;

  public static final int sobot_list_item_skill_third_style = 0x7f0c01de;

  public static final int sobot_msg_center_item = 0x7f0c01df;

  public static final int sobot_permission_popup = 0x7f0c01e0;

  public static final int sobot_permission_purpose_tip_popup = 0x7f0c01e1;

  public static final int sobot_photo_activity = 0x7f0c01e2;

  public static final int sobot_pickerview_time = 0x7f0c01e3;

  public static final int sobot_piclist_item = 0x7f0c01e4;

  public static final int sobot_pop_chat_room_long_press = 0x7f0c01e5;

  public static final int sobot_post_msg_cusfield_list_item = 0x7f0c01e6;

  public static final int sobot_progress_dialog = 0x7f0c01e7;

  public static final int sobot_resend_message_dialog = 0x7f0c01e8;

  public static final int sobot_take_pic_pop = 0x7f0c01e9;

  public static final int sobot_ten_rating_item = 0x7f0c01ea;

  public static final int sobot_ticket_detail_completed_item = 0x7f0c01eb;

  public static final int sobot_ticket_detail_created_item = 0x7f0c01ec;

  public static final int sobot_ticket_detail_foot_item = 0x7f0c01ed;

  public static final int sobot_ticket_detail_head_item = 0x7f0c01ee;

  public static final int sobot_ticket_detail_processing_item = 0x7f0c01ef;

  public static final int sobot_ticket_info_item = 0x7f0c01f0;

  public static final int sobot_upload_layout = 0x7f0c01f1;

  public static final int sobot_video_view = 0x7f0c01f2;

  public static final int sobot_viewpager = 0x7f0c01f3;

  /**
   * Positions 500 to 518 run from this name at 0x1f4 to ucrop_view at 0x206, mixing single names
   * with short groups.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0c01f4;

  public static final int surface_view = 0x7f0c01f5;

  public static final int system_maintain = 0x7f0c01f6;

  public static final int tab_item_view = 0x7f0c01f7;

  public static final int tab_transport_bill = 0x7f0c01f8;

  public static final int texture_view = 0x7f0c01f9;

  /**
   * common_toast_view (0x5d), sobot_custom_toast_layout (0x1b9) and this name (0x1fa) share a word
   * but are three distinct values, so none can stand in for another.
   */
  public static final int toast_layout = 0x7f0c01fa;

  /**
   * This name (0x1fb) precedes the five ttdownloader_ names (0x1fc to 0x200) because at the third
   * character '_' ranks below 'd'.
   */
  public static final int tt_appdownloader_notification_layout = 0x7f0c01fb;

  public static final int ttdownloader_activity_app_detail_info = 0x7f0c01fc;

  public static final int ttdownloader_activity_app_privacy_policy = 0x7f0c01fd;

  public static final int ttdownloader_dialog_appinfo = 0x7f0c01fe;

  public static final int ttdownloader_dialog_select_operation = 0x7f0c01ff;

  public static final int ttdownloader_item_permission = 0x7f0c0200;

  /**
   * The six ucrop_ names take 0x201 to 0x206. The two upush_ names follow at 0x207 and 0x208.
   */
  public static final int ucrop_activity_photobox = 0x7f0c0201;

  public static final int ucrop_aspect_ratio = 0x7f0c0202;

  public static final int ucrop_controls = 0x7f0c0203;

  public static final int ucrop_layout_rotate_wheel = 0x7f0c0204;

  public static final int ucrop_layout_scale_wheel = 0x7f0c0205;

  public static final int ucrop_view = 0x7f0c0206;

  public static final int upush_notification_banner_layout = 0x7f0c0207;

  public static final int upush_notification_shade_layout = 0x7f0c0208;

  /**
   * The 27 view_ names span 0x209 (521) to 0x223 (547). view_wheel_item belongs to this group, not
   * to the wheel_ names, because 'v' ranks below 'w'.
   */
  public static final int view_actionbar = 0x7f0c0209;

  public static final int view_customizelist = 0x7f0c020a;

  public static final int view_empty = 0x7f0c020b;

  public static final int view_info_item = 0x7f0c020c;

  public static final int view_info_item_singleline = 0x7f0c020d;

  public static final int view_info_title = 0x7f0c020e;

  public static final int view_info_title_center = 0x7f0c020f;

  public static final int view_item_account = 0x7f0c0210;

  public static final int view_item_checkbox = 0x7f0c0211;

  public static final int view_item_checktextview_1 = 0x7f0c0212;

  public static final int view_item_checktextview_2 = 0x7f0c0213;

  public static final int view_item_info_test = 0x7f0c0214;

  public static final int view_item_input = 0x7f0c0215;

  public static final int view_item_station = 0x7f0c0216;

  public static final int view_label_actionbar_text = 0x7f0c0217;

  /**
   * This name (0x218) precedes view_labelpicker (0x219) because '_' ranks below 'p'.
   */
  public static final int view_label_text = 0x7f0c0218;

  public static final int view_labelpicker = 0x7f0c0219;

  public static final int view_map_filter = 0x7f0c021a;

  public static final int view_map_marker_gas = 0x7f0c021b;

  public static final int view_map_multi_route_detail = 0x7f0c021c;

  public static final int view_map_oil_detail = 0x7f0c021d;

  public static final int view_map_poi_search = 0x7f0c021e;

  public static final int view_map_route_search = 0x7f0c021f;

  public static final int view_permission_desc = 0x7f0c0220;

  public static final int view_update_image = 0x7f0c0221;

  public static final int view_wheel_item = 0x7f0c0222;

  public static final int view_wheel_new_layout = 0x7f0c0223;

  /**
   * The four wheel_dialog_ names take 0x224 to 0x227. Each digit-suffixed name follows its bare
   * form, because the bare form is its prefix.
   */
  public static final int wheel_dialog_base = 0x7f0c0224;

  public static final int wheel_dialog_base2 = 0x7f0c0225;

  public static final int wheel_dialog_title_bar = 0x7f0c0226;

  public static final int wheel_dialog_title_bar2 = 0x7f0c0227;

  public static final int widget_refresh_view = 0x7f0c0228;

  public static final int window_choose_oil_no = 0x7f0c0229;

  public static final int window_oil_order_detail = 0x7f0c022a;

  /**
   * Last entry, at position 555: 0x7f0c0000 + 0x22b = 0x7f0c022b, or 2131493419 in decimal. The
   * position is one less than the 556-field count because positions start at zero.
   */
  public static final int window_payment_oil_order = 0x7f0c022b;

  /**
   * Private and empty, so only code inside this class can create an instance. Together with final,
   * this leaves the static constants as the only usable members.
   */
  private R$layout() {
  }
}
