/*
 * Holds fixed integer identifiers for layout resources, one public static final int per layout
 * name, inside a final class that declares no methods and keeps no mutable state. Callers read a
 * field by name and pass the number to Android calls that take a layout id, such as
 * LayoutInflater.inflate or Activity.setContentView, which resolve it against the app's compiled
 * resource table. Nothing here runs in any order or changes at run time. Across the listing the
 * values rise strictly in the same order as the names sort, so each constant is distinct.
 */
package com.veltevio.chat_lib;

/**
 * With only static fields the class is meant to be read, not extended; the implicit public
 * no-argument constructor exists, but an instance carries nothing. Because every field is final
 * and initialised with a literal, each is a constant expression and may serve as a case label in a
 * switch.
 */
public final class R$layout {
  /**
   * Lowest value in the listing, at 2131427328; the next constant is 2131427329, one higher. Each
   * field is a compile-time constant, so the Java compiler copies the literal into every class
   * that reads it. A changed value here reaches those callers only after they are recompiled too.
   */
  public static final int _xpopup_adapter_text = 2131427328;
  
  public static final int _xpopup_adapter_text_match = 2131427329;
  
  public static final int _xpopup_attach_impl_list = 2131427330;
  
  public static final int _xpopup_attach_popup_view = 2131427331;
  
  public static final int _xpopup_bottom_impl_list = 2131427332;
  
  /**
   * This and _xpopup_partshadow_popup_view below differ only by an underscore in the name yet hold
   * different numbers, 2131427342 and 2131427343; naming the wrong one compiles without error and
   * selects the other layout.
   */
  public static final int _xpopup_bottom_popup_view = 2131427333;
  
  public static final int _xpopup_center_impl_confirm = 2131427334;
  
  public static final int _xpopup_center_impl_list = 2131427335;
  
  public static final int _xpopup_center_impl_loading = 2131427336;
  
  public static final int _xpopup_center_popup_view = 2131427337;
  
  public static final int _xpopup_divider = 2131427338;
  
  public static final int _xpopup_drawer_popup_view = 2131427339;
  
  public static final int _xpopup_fullscreen_popup_view = 2131427340;
  
  public static final int _xpopup_image_viewer_popup_view = 2131427341;
  
  public static final int _xpopup_part_shadow_popup_view = 2131427342;
  
  public static final int _xpopup_partshadow_popup_view = 2131427343;
  
  /**
   * Numbering continues straight from the previous entry: 2131427343 for
   * _xpopup_partshadow_popup_view, then 2131427344 here. An underscore sorts before any lowercase
   * letter, so every _xpopup name comes first.
   */
  public static final int abc_action_bar_title_item = 2131427344;
  
  public static final int abc_action_bar_up_container = 2131427345;
  
  public static final int abc_action_menu_item_layout = 2131427346;
  
  public static final int abc_action_menu_layout = 2131427347;
  
  public static final int abc_action_mode_bar = 2131427348;
  
  public static final int abc_action_mode_close_item_material = 2131427349;
  
  public static final int abc_activity_chooser_view = 2131427350;
  
  public static final int abc_activity_chooser_view_list_item = 2131427351;
  
  public static final int abc_alert_dialog_button_bar_material = 2131427352;
  
  public static final int abc_alert_dialog_material = 2131427353;
  
  public static final int abc_alert_dialog_title_material = 2131427354;
  
  public static final int abc_cascading_menu_item_layout = 2131427355;
  
  public static final int abc_dialog_title_material = 2131427356;
  
  public static final int abc_expanded_menu_layout = 2131427357;
  
  public static final int abc_list_menu_item_checkbox = 2131427358;
  
  public static final int abc_list_menu_item_icon = 2131427359;
  
  public static final int abc_list_menu_item_layout = 2131427360;
  
  public static final int abc_list_menu_item_radio = 2131427361;
  
  public static final int abc_popup_menu_header_item_layout = 2131427362;
  
  public static final int abc_popup_menu_item_layout = 2131427363;
  
  public static final int abc_screen_content_include = 2131427364;
  
  public static final int abc_screen_simple = 2131427365;
  
  public static final int abc_screen_simple_overlay_action_mode = 2131427366;
  
  public static final int abc_screen_toolbar = 2131427367;
  
  public static final int abc_search_dropdown_item_icons_2line = 2131427368;
  
  public static final int abc_search_view = 2131427369;
  
  public static final int abc_select_dialog_material = 2131427370;
  
  public static final int abc_tooltip = 2131427371;
  
  /**
   * Values are not contiguous: abc_tooltip above holds 2131427371 while this holds 2131427422, a
   * step of 51. Code that derives one layout id by adding an offset to another would land on a
   * number that no constant here carries, so reach each id through its named field.
   */
  public static final int activity_red_package_group = 2131427422;
  
  public static final int activity_red_package_list = 2131427423;
  
  public static final int activity_test = 2131427433;
  
  /**
   * chat_group_session_activity and chat_group_setting_activity sit one apart, at 2131427452 and
   * 2131427453; a slip between these similar names compiles and selects the other layout.
   */
  public static final int chat_group_session_activity = 2131427452;
  
  public static final int chat_group_setting_activity = 2131427453;
  
  public static final int chat_message_activity_bottom_layout = 2131427454;
  
  public static final int chat_message_long_click_pop_up = 2131427455;
  
  public static final int complain_upload_pic_item = 2131427458;
  
  /**
   * Neighbouring values can skip: complain_upload_pic_item holds 2131427458 and this holds
   * 2131427460, so the id between them belongs to no field in this class.
   */
  public static final int custom_dialog = 2131427460;
  
  /**
   * The design_ entries run from 2131427461 to 2131427475 in steps of one, starting right after
   * custom_dialog at 2131427460.
   */
  public static final int design_bottom_navigation_item = 2131427461;
  
  public static final int design_bottom_sheet_dialog = 2131427462;
  
  public static final int design_layout_snackbar = 2131427463;
  
  public static final int design_layout_snackbar_include = 2131427464;
  
  public static final int design_layout_tab_icon = 2131427465;
  
  public static final int design_layout_tab_text = 2131427466;
  
  public static final int design_menu_item_action_area = 2131427467;
  
  public static final int design_navigation_item = 2131427468;
  
  public static final int design_navigation_item_header = 2131427469;
  
  public static final int design_navigation_item_separator = 2131427470;
  
  public static final int design_navigation_item_subheader = 2131427471;
  
  public static final int design_navigation_menu = 2131427472;
  
  public static final int design_navigation_menu_item = 2131427473;
  
  public static final int design_text_input_end_icon = 2131427474;
  
  public static final int design_text_input_start_icon = 2131427475;
  
  /**
   * Another jump in the sequence, from 2131427475 for design_text_input_start_icon to 2131427495
   * here, a step of 20; the relative order of the values still matches the sorted order of the
   * names.
   */
  public static final int float_top_bar = 2131427495;
  
  /**
   * The holder_ entries run from 2131427556 to 2131427712 in name order, with steps larger than
   * one in several places. For example, the step from holder_app_kou_ling_red_package to
   * holder_block_group_list_item goes from 2131427559 to 2131427563.
   */
  public static final int holder_ait_account = 2131427556;
  
  public static final int holder_ait_index = 2131427557;
  
  public static final int holder_ait_search_no_data = 2131427558;
  
  public static final int holder_app_kou_ling_red_package = 2131427559;
  
  public static final int holder_block_group_list_item = 2131427563;
  
  public static final int holder_chat_message_notification = 2131427565;
  
  public static final int holder_chat_message_picture = 2131427566;
  
  public static final int holder_chat_message_picture_text = 2131427567;
  
  public static final int holder_chat_message_reply = 2131427568;
  
  public static final int holder_chat_message_text = 2131427569;
  
  public static final int holder_chat_message_tip = 2131427570;
  
  /**
   * The fifteen holder_game_ constants from here to holder_game_sdk_user_red_package share a
   * prefix but not a value; they take 2131427615 through 2131427629 in steps of one.
   */
  public static final int holder_game_red_package_item = 2131427615;
  
  public static final int holder_game_red_package_no_data = 2131427616;
  
  public static final int holder_game_sdk_kou_ling_record = 2131427617;
  
  public static final int holder_game_sdk_msg_pic = 2131427618;
  
  public static final int holder_game_sdk_msg_reply = 2131427619;
  
  public static final int holder_game_sdk_msg_text = 2131427620;
  
  public static final int holder_game_sdk_msg_unknow = 2131427621;
  
  public static final int holder_game_sdk_notification = 2131427622;
  
  public static final int holder_game_sdk_official_red_pkg = 2131427623;
  
  public static final int holder_game_sdk_pic_text = 2131427624;
  
  public static final int holder_game_sdk_post = 2131427625;
  
  public static final int holder_game_sdk_red_package_reservation = 2131427626;
  
  public static final int holder_game_sdk_share_account = 2131427627;
  
  public static final int holder_game_sdk_tip = 2131427628;
  
  public static final int holder_game_sdk_user_red_package = 2131427629;
  
  public static final int holder_group_announcement_and_rule = 2131427633;
  
  public static final int holder_group_chat_list_item = 2131427634;
  
  public static final int holder_image_album_item = 2131427638;
  
  /**
   * Similar names hold distinct ids: holder_kou_ling_red_package here is 2131427640,
   * holder_app_kou_ling_red_package is 2131427559, and holder_red_package further down is
   * 2131427683.
   */
  public static final int holder_kou_ling_red_package = 2131427640;
  
  public static final int holder_msg_share_account = 2131427649;
  
  public static final int holder_msg_share_post = 2131427650;
  
  public static final int holder_red_package = 2131427683;
  
  public static final int holder_red_package_gain_record = 2131427684;
  
  public static final int holder_red_package_game_card = 2131427685;
  
  public static final int holder_red_package_group = 2131427686;
  
  /**
   * holder_red_package_group is 2131427686 and this collapse variant is 2131427687; switching
   * between the two means passing a different id, not changing anything in this class.
   */
  public static final int holder_red_package_group_collapse = 2131427687;
  
  public static final int holder_red_package_item = 2131427688;
  
  public static final int holder_red_package_reservation = 2131427689;
  
  public static final int holder_red_package_sdk_top_tip = 2131427690;
  
  public static final int holder_user_red_package = 2131427712;
  
  public static final int large_image_view_item = 2131427720;
  
  public static final int layout_group_setting = 2131427721;
  
  public static final int layout_tab = 2131427722;
  
  public static final int layout_tab_bottom = 2131427723;
  
  public static final int layout_tab_left = 2131427724;
  
  public static final int layout_tab_right = 2131427725;
  
  public static final int layout_tab_segment = 2131427726;
  
  public static final int layout_tab_top = 2131427727;
  
  /**
   * layout_toast (2131427728) and toast_task_tip (2131427859) are unrelated constants despite the
   * shared word. The numbers follow each full name's sorted position, not any word inside it.
   */
  public static final int layout_toast = 2131427728;
  
  public static final int material_chip_input_combo = 2131427737;
  
  public static final int material_clock_display = 2131427738;
  
  public static final int material_clock_display_divider = 2131427739;
  
  public static final int material_clock_period_toggle = 2131427740;
  
  public static final int material_clock_period_toggle_land = 2131427741;
  
  public static final int material_clockface_textview = 2131427742;
  
  public static final int material_clockface_view = 2131427743;
  
  public static final int material_radial_view_group = 2131427744;
  
  public static final int material_textinput_timepicker = 2131427745;
  
  public static final int material_time_chip = 2131427746;
  
  public static final int material_time_input = 2131427747;
  
  public static final int material_timepicker = 2131427748;
  
  public static final int material_timepicker_dialog = 2131427749;
  
  public static final int material_timepicker_textinput_display = 2131427750;
  
  /**
   * Values jump from 2131427750 to 2131427754 between material_timepicker_textinput_display and
   * this entry, another place where consecutive constants differ by more than one.
   */
  public static final int mtrl_alert_dialog = 2131427754;
  
  public static final int mtrl_alert_dialog_actions = 2131427755;
  
  public static final int mtrl_alert_dialog_title = 2131427756;
  
  public static final int mtrl_alert_select_dialog_item = 2131427757;
  
  public static final int mtrl_alert_select_dialog_multichoice = 2131427758;
  
  public static final int mtrl_alert_select_dialog_singlechoice = 2131427759;
  
  public static final int mtrl_calendar_day = 2131427760;
  
  public static final int mtrl_calendar_day_of_week = 2131427761;
  
  public static final int mtrl_calendar_days_of_week = 2131427762;
  
  public static final int mtrl_calendar_horizontal = 2131427763;
  
  public static final int mtrl_calendar_month = 2131427764;
  
  public static final int mtrl_calendar_month_labeled = 2131427765;
  
  public static final int mtrl_calendar_month_navigation = 2131427766;
  
  public static final int mtrl_calendar_months = 2131427767;
  
  public static final int mtrl_calendar_vertical = 2131427768;
  
  public static final int mtrl_calendar_year = 2131427769;
  
  public static final int mtrl_layout_snackbar = 2131427770;
  
  public static final int mtrl_layout_snackbar_include = 2131427771;
  
  public static final int mtrl_navigation_rail_item = 2131427772;
  
  public static final int mtrl_picker_actions = 2131427773;
  
  public static final int mtrl_picker_dialog = 2131427774;
  
  public static final int mtrl_picker_fullscreen = 2131427775;
  
  public static final int mtrl_picker_header_dialog = 2131427776;
  
  public static final int mtrl_picker_header_fullscreen = 2131427777;
  
  public static final int mtrl_picker_header_selection_text = 2131427778;
  
  public static final int mtrl_picker_header_title_text = 2131427779;
  
  public static final int mtrl_picker_header_toggle = 2131427780;
  
  public static final int mtrl_picker_text_input_date = 2131427781;
  
  public static final int mtrl_picker_text_input_date_range = 2131427782;
  
  /**
   * The previous entry, mtrl_picker_text_input_date_range, is 2131427782, and this one is
   * 2131427784. The nim_ entries that follow run in steps of one up to 2131427809 for
   * nim_widget_video_view_default.
   */
  public static final int nim_activity_camera = 2131427784;
  
  public static final int nim_activity_gl_video = 2131427785;
  
  public static final int nim_activity_image_crop = 2131427786;
  
  public static final int nim_activity_image_grid = 2131427787;
  
  public static final int nim_activity_image_preview = 2131427788;
  
  public static final int nim_activity_image_preview_retake = 2131427789;
  
  public static final int nim_adapter_folder_list_item = 2131427790;
  
  public static final int nim_adapter_image_list_camera = 2131427791;
  
  public static final int nim_adapter_image_list_item = 2131427792;
  
  public static final int nim_adapter_image_list_section = 2131427793;
  
  public static final int nim_adapter_preview_item = 2131427794;
  
  public static final int nim_custom_dialog_list_item = 2131427795;
  
  public static final int nim_easy_alert_dialog_title = 2131427796;
  
  public static final int nim_easy_alert_dialog_with_listview = 2131427797;
  
  public static final int nim_easy_progress_dialog = 2131427798;
  
  public static final int nim_emoji_item = 2131427799;
  
  public static final int nim_emoji_layout = 2131427800;
  
  public static final int nim_image_preview_item = 2131427801;
  
  public static final int nim_include_top_bar_cancel = 2131427802;
  
  public static final int nim_include_top_bar_ok = 2131427803;
  
  public static final int nim_include_top_bar_select = 2131427804;
  
  public static final int nim_message_item_unknown = 2131427805;
  
  public static final int nim_msg_list_fetch_load_more = 2131427806;
  
  public static final int nim_simple_load_more = 2131427807;
  
  public static final int nim_sticker_picker_view = 2131427808;
  
  public static final int nim_widget_video_view_default = 2131427809;
  
  /**
   * The notification_ constants continue the same run without a gap, from 2131427810 through
   * 2131427824, so every id from 2131427784 to 2131427824 is taken by a field here.
   */
  public static final int notification_action = 2131427810;
  
  public static final int notification_action_tombstone = 2131427811;
  
  public static final int notification_media_action = 2131427812;
  
  public static final int notification_media_cancel_action = 2131427813;
  
  public static final int notification_template_big_media = 2131427814;
  
  public static final int notification_template_big_media_custom = 2131427815;
  
  public static final int notification_template_big_media_narrow = 2131427816;
  
  public static final int notification_template_big_media_narrow_custom = 2131427817;
  
  public static final int notification_template_custom_big = 2131427818;
  
  public static final int notification_template_icon_group = 2131427819;
  
  public static final int notification_template_lines_media = 2131427820;
  
  public static final int notification_template_media = 2131427821;
  
  public static final int notification_template_media_custom = 2131427822;
  
  public static final int notification_template_part_chronometer = 2131427823;
  
  public static final int notification_template_part_time = 2131427824;
  
  /**
   * pop_folder is 2131427827, three above notification_template_part_time at 2131427824.
   * quick_view_load_more and quick_view_load_status follow at 2131427828 and 2131427829.
   */
  public static final int pop_folder = 2131427827;
  
  public static final int quick_view_load_more = 2131427828;
  
  public static final int quick_view_load_status = 2131427829;
  
  public static final int select_dialog_item_material = 2131427836;
  
  public static final int select_dialog_multichoice_material = 2131427837;
  
  public static final int select_dialog_singlechoice_material = 2131427838;
  
  public static final int support_simple_spinner_dropdown_item = 2131427841;
  
  public static final int test_action_chip = 2131427843;
  
  public static final int test_chip_zero_corner_radius = 2131427844;
  
  public static final int test_design_checkbox = 2131427845;
  
  public static final int test_design_radiobutton = 2131427846;
  
  /**
   * test_design_radiobutton is 2131427846 and this is 2131427848. That is a step of two inside an
   * otherwise one-by-one run from 2131427843 to 2131427859.
   */
  public static final int test_navigation_bar_item_layout = 2131427848;
  
  public static final int test_reflow_chipgroup = 2131427849;
  
  public static final int test_toolbar = 2131427850;
  
  public static final int test_toolbar_custom_background = 2131427851;
  
  public static final int test_toolbar_elevation = 2131427852;
  
  public static final int test_toolbar_surface = 2131427853;
  
  public static final int text_view_with_line_height_from_appearance = 2131427854;
  
  public static final int text_view_with_line_height_from_layout = 2131427855;
  
  public static final int text_view_with_line_height_from_style = 2131427856;
  
  public static final int text_view_with_theme_line_height = 2131427857;
  
  /**
   * text_view_without_line_height sorts after text_view_with_theme_line_height because an
   * underscore sorts before the letter o. That is why it holds the higher value, 2131427858
   * against 2131427857.
   */
  public static final int text_view_without_line_height = 2131427858;
  
  public static final int toast_task_tip = 2131427859;
  
  /**
   * top_bar (2131427860) and float_top_bar (2131427495) are separate ids. The shared suffix does
   * not place them near each other, because numbering follows each name from its first character.
   */
  public static final int top_bar = 2131427860;
  
  public static final int view_active_pop_up = 2131427864;
  
  public static final int view_ait_contact = 2131427865;
  
  public static final int view_announce_list_page = 2131427866;
  
  public static final int view_announcement_and_rules = 2131427867;
  
  public static final int view_app_kou_ling_red_package_result = 2131427868;
  
  /**
   * view_base_chat_item is 2131427870, while view_app_kou_ling_red_package_result above is
   * 2131427868. Inside the view_ block the steps are mostly one but vary, for example 2131427876
   * to 2131427899 before view_game_sdk_at_account_list.
   */
  public static final int view_base_chat_item = 2131427870;
  
  public static final int view_big_image_pop_up = 2131427872;
  
  public static final int view_bottom_group_msg_setting = 2131427873;
  
  public static final int view_chat_edit_image = 2131427874;
  
  public static final int view_common_center_pop_up = 2131427875;
  
  public static final int view_common_loading_pop_up = 2131427876;
  
  public static final int view_game_sdk_at_account_list = 2131427899;
  
  public static final int view_game_sdk_chat_announce = 2131427900;
  
  public static final int view_group_chat_block_setting = 2131427903;
  
  public static final int view_group_chat_list = 2131427904;
  
  public static final int view_kou_ling_red_package_result = 2131427907;
  
  public static final int view_large_image_activity = 2131427908;
  
  public static final int view_official_red_package_cover = 2131427911;
  
  public static final int view_official_red_package_result = 2131427912;
  
  public static final int view_pick_image = 2131427913;
  
  public static final int view_pick_image_row = 2131427914;
  
  public static final int view_red_envelope_notify = 2131427919;
  
  public static final int view_red_package_bottom_remind = 2131427920;
  
  public static final int view_red_package_rule = 2131427921;
  
  public static final int view_red_package_send = 2131427922;
  
  public static final int view_scroll_banner = 2131427925;
  
  public static final int view_sdk_chat_session = 2131427926;
  
  public static final int view_sdk_common_center_pop_up = 2131427927;
  
  public static final int view_sdk_official_red_package_cover = 2131427928;
  
  public static final int view_sdk_official_red_package_result = 2131427929;
  
  public static final int view_sdk_red_package_send = 2131427930;
  
  public static final int view_sdk_user_red_package_cover = 2131427931;
  
  public static final int view_sdk_user_red_package_list = 2131427932;
  
  public static final int view_sdk_user_red_package_result = 2131427933;
  
  /**
   * view_sdk_user_red_package_result holds 2131427933 and this holds 2131427935. The six
   * view_status constants then run from 2131427935 to 2131427940 in steps of one.
   */
  public static final int view_status = 2131427935;
  
  public static final int view_status_load_fail = 2131427936;
  
  public static final int view_status_loading = 2131427937;
  
  public static final int view_status_no_data = 2131427938;
  
  public static final int view_status_no_login = 2131427939;
  
  public static final int view_status_no_net = 2131427940;
  
  public static final int view_tab_indicator = 2131427941;
  
  public static final int view_user_red_package_cover = 2131427942;
  
  public static final int view_user_red_package_result = 2131427943;
  
  public static final int view_vertical_scroll = 2131427944;
  
  /**
   * This is the highest value in the listing, 2131427965, after 2131427944 for
   * view_vertical_scroll, since widget_ sorts after view_. Every value here is below 2147483647,
   * so each fits in a Java int without overflow.
   */
  public static final int widget_game_input_view = 2131427965;
}
