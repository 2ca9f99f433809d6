/*
 * Maps view identifier names to int constants for use wherever Android expects a view id, such as
 * finding a child view or keying a tag. Entries range from the action_bar family to names like
 * refresh_layout, loading_view and vs_net_error. Every value is a compile-time constant, so the
 * class keeps no state and needs no set-up.
 */
package com.quabevik.android.pullrefresh;

/**
 * Final and non-instantiable, so the names below are reachable only as static members.
 */
public final class R$id {
    /**
     * The eighteen action-prefixed names from action0 to action_text fill consecutive values,
     * 2131296312 to 2131296329, in the same order as the names. Past that run, ids still rise
     * strictly but with gaps.
     */
    public static final int action0 = 2131296312;
    public static final int action_bar = 2131296313;
    public static final int action_bar_activity_content = 2131296314;
    public static final int action_bar_container = 2131296315;
    public static final int action_bar_root = 2131296316;
    public static final int action_bar_spinner = 2131296317;
    public static final int action_bar_subtitle = 2131296318;
    public static final int action_bar_title = 2131296319;
    public static final int action_container = 2131296320;
    public static final int action_context_bar = 2131296321;
    public static final int action_divider = 2131296322;
    public static final int action_image = 2131296323;
    public static final int action_menu_divider = 2131296324;
    public static final int action_menu_presenter = 2131296325;
    public static final int action_mode_bar = 2131296326;
    public static final int action_mode_bar_stub = 2131296327;
    public static final int action_mode_close_button = 2131296328;
    public static final int action_text = 2131296329;
    /**
     * actions sits at 2131296331 while action_text above is 2131296329, so 2131296330 is skipped.
     * The values are ordered but not consecutive, and an id must always be taken from its own name
     * rather than computed.
     */
    public static final int actions = 2131296331;
    public static final int activity_chooser_view_content = 2131296332;
    public static final int add = 2131296335;
    public static final int alertTitle = 2131296337;
    public static final int async = 2131296348;
    public static final int blocking = 2131296367;
    public static final int bottom = 2131296369;
    public static final int buttonPanel = 2131296386;
    public static final int cancel_action = 2131296393;
    public static final int checkbox = 2131296503;
    public static final int chronometer = 2131296505;
    public static final int content = 2131296559;
    public static final int contentPanel = 2131296560;
    public static final int custom = 2131296569;
    public static final int customPanel = 2131296570;
    public static final int decor_content_parent = 2131296581;
    public static final int default_activity_button = 2131296583;
    public static final int edit_query = 2131296626;
    public static final int end = 2131296638;
    public static final int end_padder = 2131296642;
    public static final int expand_activities_button = 2131296686;
    public static final int expanded_menu = 2131296694;
    public static final int forever = 2131296721;
    public static final int group_divider = 2131296753;
    public static final int home = 2131296760;
    public static final int icon = 2131296779;
    public static final int icon_group = 2131296780;
    public static final int image = 2131296798;
    public static final int info = 2131296880;
    public static final int italic = 2131296884;
    public static final int item_touch_helper_previous_elevation = 2131296911;
    public static final int left = 2131296973;
    /**
     * line1 and line3 take consecutive values, 2131296986 and 2131296987, and there is no line2
     * here, so the digit in a name says nothing about its value.
     */
    public static final int line1 = 2131296986;
    public static final int line3 = 2131296987;
    public static final int listMode = 2131297009;
    public static final int list_item = 2131297011;
    public static final int loading_progress = 2131297077;
    public static final int loading_text = 2131297078;
    public static final int loading_view = 2131297079;
    public static final int media_actions = 2131297104;
    public static final int message = 2131297108;
    public static final int multiply = 2131297119;
    public static final int none = 2131297127;
    public static final int normal = 2131297128;
    public static final int notification_background = 2131297131;
    public static final int notification_main_column = 2131297132;
    public static final int notification_main_column_container = 2131297133;
    public static final int parentPanel = 2131297166;
    public static final int progress_circular = 2131297213;
    public static final int progress_horizontal = 2131297214;
    public static final int radio = 2131297228;
    public static final int refresh_layout = 2131297247;
    public static final int right = 2131297252;
    public static final int right_icon = 2131297253;
    public static final int right_side = 2131297255;
    public static final int rv = 2131297268;
    public static final int screen = 2131297284;
    public static final int scrollIndicatorDown = 2131297287;
    public static final int scrollIndicatorUp = 2131297288;
    public static final int scrollView = 2131297289;
    public static final int search_badge = 2131297295;
    public static final int search_bar = 2131297296;
    public static final int search_button = 2131297299;
    public static final int search_close_btn = 2131297300;
    public static final int search_edit_frame = 2131297301;
    public static final int search_go_btn = 2131297302;
    public static final int search_mag_icon = 2131297304;
    public static final int search_plate = 2131297306;
    public static final int search_src_text = 2131297312;
    public static final int search_voice_btn = 2131297315;
    public static final int select_dialog_listview = 2131297317;
    public static final int shortcut = 2131297322;
    public static final int spacer = 2131297723;
    public static final int split_action_bar = 2131297726;
    public static final int src_atop = 2131297730;
    public static final int src_in = 2131297731;
    public static final int src_over = 2131297732;
    public static final int start = 2131297743;
    public static final int status_bar_latest_event_content = 2131297814;
    public static final int submenuarrow = 2131297818;
    public static final int submit_area = 2131297820;
    public static final int tabMode = 2131297830;
    public static final int tag_transition_group = 2131297838;
    public static final int tag_unhandled_key_event_manager = 2131297839;
    public static final int tag_unhandled_key_listeners = 2131297840;
    public static final int text = 2131297843;
    public static final int text2 = 2131297844;
    public static final int textSpacerNoButtons = 2131297845;
    public static final int textSpacerNoTitle = 2131297846;
    public static final int time = 2131297859;
    public static final int title = 2131297861;
    public static final int titleDividerNoCustom = 2131297862;
    public static final int title_template = 2131297865;
    public static final int top = 2131297871;
    public static final int topPanel = 2131297872;
    public static final int uniform = 2131298244;
    public static final int up = 2131298246;
    /**
     * vg_loading at 2131298315 and the vs_ ids at 2131298368, 2131298371 and 2131298372 sit far
     * from loading_view at 2131297079. Names that look grouped are not numbered as a group, so
     * selecting ids by numeric range does not pick out such a group.
     */
    public static final int vg_loading = 2131298315;
    public static final int vs_end = 2131298368;
    public static final int vs_loading = 2131298371;
    public static final int vs_net_error = 2131298372;
    /**
     * wrap_content, at 2131298405, is the largest id here, so all view ids lie between 2131296312
     * and that value. That band is above every drawable id and below every integer id of this
     * package, so these kinds do not overlap.
     */
    public static final int wrap_content = 2131298405;

    /**
     * The only constructor is private and empty, so no instance of this class is created from
     * outside it.
     */
    private R$id() {
    }
}
