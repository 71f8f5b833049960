/*
 * Maps string resource names to the int IDs that Android resource lookups take, with one public
 * static final field per name. Fields written with an initializer are compile-time constants, and
 * each reading class keeps its own copy of the number. Fields declared without an initializer are
 * blank finals, and the static block fills them in when the class is first initialized. Both kinds
 * read the same way in source, so a caller cannot tell them apart by name. The fields are not
 * declared in value order: the abc_ entries near the end hold the lowest values.
 */
package com.veltevio.chat_lib;

/**
 * Declares only static fields, so code reads entries as R$string.name, and being final the class
 * cannot be subclassed to shadow them.
 */
public final class R$string {

    /**
     * The initializer makes this a compile-time constant, so each class that reads it holds its
     * own copy of 2131624013. Changing the value here does not reach readers that were built
     * earlier until they are rebuilt. Such fields may also appear in switch case labels and
     * annotation values.
     */
    public static final int active_convert = 2131624013;
    /**
     * This field has no initializer, so it is a blank final that Java requires to be assigned
     * exactly once by the end of the static block. It gets 2131624014 there, one above
     * active_convert's 2131624013. Because it is not a constant expression, readers fetch it at
     * run time, which also initializes the class, and it cannot serve as a switch case label.
     */
    public static final int active_value_add;
    public static final int ait_list_title = 2131624016;
    /**
     * This is also a blank final, and its value 2131624017 comes directly after ait_list_title's
     * 2131624016. The split between constant and blank fields therefore does not follow gaps in
     * the numbers.
     */
    public static final int ait_search_no_data_tip;
    public static final int all_images;
    public static final int appbar_scrolling_view_behavior = 2131624023;
    public static final int back = 2131624025;
    public static final int bottom_sheet_behavior = 2131624031;
    public static final int bottomsheet_action_expand_halfway = 2131624032;
    public static final int bt_send_red_package_text;
    public static final int cancel = 2131624042;
    public static final int character_counter_content_description = 2131624045;
    public static final int character_counter_overflowed_content_description = 2131624046;
    public static final int character_counter_pattern = 2131624047;
    /**
     * The twelve chat_ names from here through chat_share_post_reply_count take the consecutive
     * values 2131624048 to 2131624059 and mix constant with blank-final fields. A reader must
     * check the static block as well to learn a value.
     */
    public static final int chat_ait_search_hint = 2131624048;
    public static final int chat_copy_toast;
    public static final int chat_informant;
    public static final int chat_load_failed = 2131624051;
    public static final int chat_no_net;
    public static final int chat_reply_revoke_message;
    public static final int chat_session_ask_button;
    public static final int chat_session_community_limit;
    public static final int chat_session_notice = 2131624056;
    public static final int chat_session_reply_limit;
    public static final int chat_session_sync_to_community = 2131624058;
    public static final int chat_share_post_reply_count;
    public static final int chip_text = 2131624061;
    public static final int choose_all = 2131624062;
    public static final int choose_from_photo_album = 2131624063;
    /**
     * The six names from here through choose_video_photo are blank finals that get 2131624065
     * through 2131624070, one per entry in declaration order.
     */
    public static final int choose_max_num;
    public static final int choose_max_num_video;
    public static final int choose_min_num;
    public static final int choose_video_duration_max_tip;
    public static final int choose_video_duration_min_tip;
    public static final int choose_video_photo;
    public static final int clear_text_end_icon_content_description = 2131624071;
    /**
     * This field is assigned 2131624082 in the static block, which falls between
     * clear_text_end_icon_content_description at 2131624071 and contact_selector at 2131624086.
     */
    public static final int complete;
    public static final int contact_selector = 2131624086;
    public static final int copy_has_blank;
    public static final int copy_to_clip_board = 2131624090;
    public static final int empty = 2131624116;
    public static final int error_icon_content_description = 2131624117;
    public static final int exposed_dropdown_menu_content_description = 2131624139;
    public static final int fab_transformation_scrim_behavior = 2131624140;
    public static final int fab_transformation_sheet_behavior = 2131624141;
    public static final int folder_image_count;
    public static final int has_some_ait_tip;
    public static final int has_some_reply_tip;
    public static final int hide_bottom_view_on_scroll_behavior = 2131624260;
    public static final int icon_content_description = 2131624265;
    public static final int item_view_role_description = 2131624273;
    public static final int kou_ling_tip;
    /**
     * The twenty material_ entries from here through
     * material_timepicker_text_input_mode_description hold the consecutive constant values
     * 2131624295 to 2131624314.
     */
    public static final int material_clock_display_divider = 2131624295;
    public static final int material_clock_toggle_content_description = 2131624296;
    public static final int material_hour_selection = 2131624297;
    public static final int material_hour_suffix = 2131624298;
    public static final int material_minute_selection = 2131624299;
    public static final int material_minute_suffix = 2131624300;
    public static final int material_motion_easing_accelerated = 2131624301;
    public static final int material_motion_easing_decelerated = 2131624302;
    public static final int material_motion_easing_emphasized = 2131624303;
    public static final int material_motion_easing_linear = 2131624304;
    public static final int material_motion_easing_standard = 2131624305;
    public static final int material_slider_range_end = 2131624306;
    public static final int material_slider_range_start = 2131624307;
    public static final int material_timepicker_am = 2131624308;
    public static final int material_timepicker_clock_mode_description = 2131624309;
    public static final int material_timepicker_hour = 2131624310;
    public static final int material_timepicker_minute = 2131624311;
    public static final int material_timepicker_pm = 2131624312;
    public static final int material_timepicker_select_time = 2131624313;
    public static final int material_timepicker_text_input_mode_description = 2131624314;
    /**
     * The thirty-five mtrl_ entries through mtrl_picker_toggle_to_year_selection are consecutive
     * constants from 2131624329 to 2131624363.
     */
    public static final int mtrl_badge_numberless_content_description = 2131624329;
    public static final int mtrl_chip_close_icon_content_description = 2131624330;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131624331;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131624332;
    public static final int mtrl_picker_a11y_next_month = 2131624333;
    public static final int mtrl_picker_a11y_prev_month = 2131624334;
    public static final int mtrl_picker_announce_current_selection = 2131624335;
    public static final int mtrl_picker_cancel = 2131624336;
    public static final int mtrl_picker_confirm = 2131624337;
    public static final int mtrl_picker_date_header_selected = 2131624338;
    public static final int mtrl_picker_date_header_title = 2131624339;
    public static final int mtrl_picker_date_header_unselected = 2131624340;
    public static final int mtrl_picker_day_of_week_column_header = 2131624341;
    public static final int mtrl_picker_invalid_format = 2131624342;
    public static final int mtrl_picker_invalid_format_example = 2131624343;
    public static final int mtrl_picker_invalid_format_use = 2131624344;
    public static final int mtrl_picker_invalid_range = 2131624345;
    public static final int mtrl_picker_navigate_to_year_description = 2131624346;
    public static final int mtrl_picker_out_of_range = 2131624347;
    public static final int mtrl_picker_range_header_only_end_selected = 2131624348;
    public static final int mtrl_picker_range_header_only_start_selected = 2131624349;
    public static final int mtrl_picker_range_header_selected = 2131624350;
    public static final int mtrl_picker_range_header_title = 2131624351;
    public static final int mtrl_picker_range_header_unselected = 2131624352;
    public static final int mtrl_picker_save = 2131624353;
    public static final int mtrl_picker_text_input_date_hint = 2131624354;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131624355;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131624356;
    public static final int mtrl_picker_text_input_day_abbr = 2131624357;
    public static final int mtrl_picker_text_input_month_abbr = 2131624358;
    public static final int mtrl_picker_text_input_year_abbr = 2131624359;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131624360;
    public static final int mtrl_picker_toggle_to_day_selection = 2131624361;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131624362;
    public static final int mtrl_picker_toggle_to_year_selection = 2131624363;
    /**
     * This blank final is set to 2131624411 in the static block. In value it lies between
     * mtrl_picker_toggle_to_year_selection at 2131624363 and ok at 2131624415, matching its place
     * in the list.
     */
    public static final int network_unavailable;
    public static final int ok = 2131624415;
    public static final int password_toggle_content_description = 2131624431;
    public static final int path_password_eye = 2131624432;
    public static final int path_password_eye_mask_strike_through = 2131624433;
    public static final int path_password_eye_mask_visible = 2131624434;
    public static final int path_password_strike_through = 2131624435;
    public static final int permission_request;
    public static final int photo_crop;
    public static final int pick_album;
    public static final int pick_image;
    public static final int pick_video;
    public static final int picker_image_error = 2131624445;
    public static final int pop_up_tip = 2131624453;
    public static final int preview_image_count;
    /**
     * Here the two kinds interleave within one run of numbers. red_package_expired_count gets
     * 2131624526 in the static block, red_package_gain_record is the constant 2131624527 and
     * red_package_left_count gets 2131624528. The pattern continues up to red_package_time_gain at
     * 2131624536.
     */
    public static final int red_package_expired_count;
    public static final int red_package_gain_record = 2131624527;
    public static final int red_package_left_count;
    public static final int red_package_reservation = 2131624529;
    public static final int red_package_send_max = 2131624530;
    public static final int red_package_send_success_tip;
    public static final int red_package_send_tip = 2131624532;
    public static final int red_package_send_wish_hint;
    public static final int red_package_send_wish_title;
    public static final int red_package_time_expired;
    public static final int red_package_time_gain;
    public static final int reply_has_blank;
    public static final int revoke_msg;
    /**
     * send and send_d are assigned 2131624606 and 2131624607, adjacent values for two separate
     * names, and both are set only in the static block.
     */
    public static final int send;
    public static final int send_d;
    public static final int session_message_anchor;
    public static final int share_account_app_name;
    public static final int share_account_consume;
    public static final int share_account_price;
    public static final int status_bar_notification_info_overflow = 2131624638;
    public static final int sure;
    public static final int time_notify;
    public static final int top_bar_title = 2131624664;
    public static final int video_network_not_good;
    public static final int we_chat_has_bind;
    public static final int we_chat_not_bind;
    /**
     * The abc_ entries from here through abc_toolbar_collapse_description are the consecutive
     * constants 2131623941 to 2131623967. Every one of them is lower than any value declared
     * above, so the list is not in value order, which Java does not require.
     */
    public static final int abc_action_bar_home_description = 2131623941;
    public static final int abc_action_bar_up_description = 2131623942;
    public static final int abc_action_menu_overflow_description = 2131623943;
    public static final int abc_action_mode_done = 2131623944;
    public static final int abc_activity_chooser_view_see_all = 2131623945;
    public static final int abc_activitychooserview_choose_application = 2131623946;
    public static final int abc_capital_off = 2131623947;
    public static final int abc_capital_on = 2131623948;
    public static final int abc_menu_alt_shortcut_label = 2131623949;
    public static final int abc_menu_ctrl_shortcut_label = 2131623950;
    public static final int abc_menu_delete_shortcut_label = 2131623951;
    public static final int abc_menu_enter_shortcut_label = 2131623952;
    public static final int abc_menu_function_shortcut_label = 2131623953;
    public static final int abc_menu_meta_shortcut_label = 2131623954;
    public static final int abc_menu_shift_shortcut_label = 2131623955;
    public static final int abc_menu_space_shortcut_label = 2131623956;
    public static final int abc_menu_sym_shortcut_label = 2131623957;
    public static final int abc_prepend_shortcut_label = 2131623958;
    public static final int abc_search_hint = 2131623959;
    public static final int abc_searchview_description_clear = 2131623960;
    public static final int abc_searchview_description_query = 2131623961;
    public static final int abc_searchview_description_search = 2131623962;
    public static final int abc_searchview_description_submit = 2131623963;
    public static final int abc_searchview_description_voice = 2131623964;
    public static final int abc_shareactionprovider_share_with = 2131623965;
    public static final int abc_shareactionprovider_share_with_application = 2131623966;
    public static final int abc_toolbar_collapse_description = 2131623967;
    /**
     * app_name is 2131624022, between all_images at 2131624018 and appbar_scrolling_view_behavior
     * at 2131624023. Names listed outside the alphabetical run still fall inside the same numeric
     * range.
     */
    public static final int app_name = 2131624022;
    public static final int group_chat_announcement = 2131624255;
    public static final int how_get_red_package = 2131624263;
    public static final int input_panel_photo = 2131624267;
    public static final int input_panel_take = 2131624268;
    public static final int load_end = 2131624278;
    public static final int load_failed = 2131624279;
    public static final int load_no_net = 2131624280;
    public static final int loading = 2131624281;
    public static final int my_active_value = 2131624364;
    public static final int mystic_red_package_name = 2131624410;
    public static final int search_menu_title = 2131624602;
    /**
     * The twelve team_ entries through team_notify_mute hold the consecutive constants 2131624650
     * to 2131624661.
     */
    public static final int team_admin_invite = 2131624650;
    public static final int team_admin_update = 2131624651;
    public static final int team_allow_anyone_join = 2131624652;
    public static final int team_everyone_invite = 2131624653;
    public static final int team_everyone_update = 2131624654;
    public static final int team_invitee_need_authen = 2131624655;
    public static final int team_invitee_not_need_authen = 2131624656;
    public static final int team_need_authentication = 2131624657;
    public static final int team_not_allow_anyone_join = 2131624658;
    public static final int team_notify_all = 2131624659;
    public static final int team_notify_manager = 2131624660;
    public static final int team_notify_mute = 2131624661;
    public static final int unknow_size = 2131624731;
    public static final int unsupport_desc = 2131624732;
    public static final int video_play = 2131624735;
    /**
     * The three xpopup_ entries close the list with the highest values in this class, 2131624768
     * to 2131624770.
     */
    public static final int xpopup_cancel = 2131624768;
    public static final int xpopup_ok = 2131624769;
    public static final int xpopup_save = 2131624770;

    static {
        // This block runs once, when the class is initialized, for example on the first read of
        // any blank-final field. Reading only constant fields does not start it, because their
        // values are already copied into the reader. The assignments do not depend on one another,
        // so their order has no effect. Removing one leaves that blank final unassigned, and the
        // class then fails to compile.
        active_value_add = 2131624014;
        ait_search_no_data_tip = 2131624017;
        all_images = 2131624018;
        bt_send_red_package_text = 2131624033;
        chat_copy_toast = 2131624049;
        chat_informant = 2131624050;
        chat_no_net = 2131624052;
        chat_reply_revoke_message = 2131624053;
        chat_session_ask_button = 2131624054;
        chat_session_community_limit = 2131624055;
        chat_session_reply_limit = 2131624057;
        chat_share_post_reply_count = 2131624059;
        choose_max_num = 2131624065;
        choose_max_num_video = 2131624066;
        choose_min_num = 2131624067;
        choose_video_duration_max_tip = 2131624068;
        choose_video_duration_min_tip = 2131624069;
        choose_video_photo = 2131624070;
        complete = 2131624082;
        copy_has_blank = 2131624089;
        folder_image_count = 2131624147;
        has_some_ait_tip = 2131624258;
        has_some_reply_tip = 2131624259;
        kou_ling_tip = 2131624275;
        network_unavailable = 2131624411;
        permission_request = 2131624438;
        photo_crop = 2131624441;
        pick_album = 2131624442;
        pick_image = 2131624443;
        pick_video = 2131624444;
        preview_image_count = 2131624454;
        red_package_expired_count = 2131624526;
        red_package_left_count = 2131624528;
        red_package_send_success_tip = 2131624531;
        red_package_send_wish_hint = 2131624533;
        red_package_send_wish_title = 2131624534;
        red_package_time_expired = 2131624535;
        red_package_time_gain = 2131624536;
        reply_has_blank = 2131624555;
        revoke_msg = 2131624579;
        send = 2131624606;
        send_d = 2131624607;
        session_message_anchor = 2131624612;
        share_account_app_name = 2131624616;
        share_account_consume = 2131624617;
        share_account_price = 2131624618;
        sure = 2131624643;
        time_notify = 2131624662;
        video_network_not_good = 2131624734;
        we_chat_has_bind = 2131624749;
        // This is the last assignment in the block. Any new blank-final field declared above needs
        // a matching assignment here, or compilation fails.
        we_chat_not_bind = 2131624750;
    }
}
