/*
 * Maps every string resource name of the app to the int id that Android's resource lookup takes,
 * as public static final int fields of a final holder class with no methods and no mutable state.
 * A caller reads a field such as cancel and hands it to Context.getString, Resources.getString or
 * any view or dialog API that accepts a string resource id, and the platform then resolves the
 * text for the current configuration. No call order applies, because every field is set from a
 * literal at compile time. All 835 values share the high half 0x7f0e, and their low 16 bits climb
 * from 0x0000 to 0x0343 in the same order as the field names sorted by character code.
 */
package com.ll.llgame;

/**
 * Each field is a static final int initialised from a literal, which makes it a Java constant
 * variable: javac copies the number into every class that reads it instead of loading it from here
 * at run time. A changed value therefore reaches callers only after they are recompiled, and any
 * field can serve as a case label in a switch statement. The class has no state or behaviour of
 * its own, so there is nothing to gain from creating an instance of it.
 */
public final class R$string {
  /**
   * The smallest id in the class, 0x7f0e0000, is 2131623936 in decimal, the form that appears when
   * the int is printed with Integer.toString. The top byte 0x7f is below 0x80, so every value here
   * is a positive int. The high half is nonzero, so no id here equals 0 or -1, and either can mark
   * an absent string id without colliding with a real one.
   */
  public static final int NotInstall_qq_dialog_chat_content = 0x7f0e0000;

  /**
   * Android packs a resource id into three parts: the top byte names the package, the next byte
   * the resource type, and the low 16 bits the entry within that type. Here 0x7f0e0001 splits into
   * 0x7f, 0x0e and 0x0001, so this is entry 1 of the same type as every other field in the class.
   * Only the low 16 bits ever differ between two fields here.
   */
  public static final int NotInstall_qq_dialog_copy = 0x7f0e0001;

  public static final int NotInstall_qq_dialog_group_content = 0x7f0e0002;

  public static final int NotInstall_qq_dialog_ps = 0x7f0e0003;

  public static final int NotInstall_qq_dialog_toast = 0x7f0e0004;

  /**
   * The NotInstall_ names above take indices 0x0000 to 0x0004, ahead of every lowercase name,
   * because names in this table are ordered by character code, and an uppercase letter such as N
   * (0x4E) sorts before any lowercase letter such as a (0x61). This abc_ entry, the first
   * lowercase name, therefore gets index 0x0005 rather than 0x0000.
   */
  public static final int abc_action_bar_home_description = 0x7f0e0005;

  public static final int abc_action_bar_up_description = 0x7f0e0006;

  public static final int abc_action_menu_overflow_description = 0x7f0e0007;

  /**
   * The abc_ run covers 27 consecutive indices, 0x0005 through 0x001f. Adding one to an id here
   * moves to the next name in alphabetical order, not to a related string, so an id should always
   * be taken from its field by name rather than computed from a neighbour.
   */
  public static final int abc_action_mode_done = 0x7f0e0008;

  public static final int abc_activity_chooser_view_see_all = 0x7f0e0009;

  public static final int abc_activitychooserview_choose_application = 0x7f0e000a;

  public static final int abc_capital_off = 0x7f0e000b;

  /**
   * abc_capital_off (0x000b) sits just before this field (0x000c) only because "off" sorts before
   * "on" at the second letter, f before n. The numeric order of two ids says nothing about which
   * state or meaning each text carries.
   */
  public static final int abc_capital_on = 0x7f0e000c;

  /**
   * The nine abc_menu_..._shortcut_label fields from here down run from 0x000d to 0x0015, one id
   * each, and each resolves to its own entry in the resource table; none of them is derived from
   * another.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f0e000d;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0e000e;

  public static final int abc_menu_delete_shortcut_label = 0x7f0e000f;

  public static final int abc_menu_enter_shortcut_label = 0x7f0e0010;

  public static final int abc_menu_function_shortcut_label = 0x7f0e0011;

  public static final int abc_menu_meta_shortcut_label = 0x7f0e0012;

  public static final int abc_menu_shift_shortcut_label = 0x7f0e0013;

  public static final int abc_menu_space_shortcut_label = 0x7f0e0014;

  public static final int abc_menu_sym_shortcut_label = 0x7f0e0015;

  public static final int abc_prepend_shortcut_label = 0x7f0e0016;

  public static final int abc_search_hint = 0x7f0e0017;

  public static final int abc_searchview_description_clear = 0x7f0e0018;

  public static final int abc_searchview_description_query = 0x7f0e0019;

  public static final int abc_searchview_description_search = 0x7f0e001a;

  public static final int abc_searchview_description_submit = 0x7f0e001b;

  public static final int abc_searchview_description_voice = 0x7f0e001c;

  public static final int abc_shareactionprovider_share_with = 0x7f0e001d;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0e001e;

  public static final int abc_toolbar_collapse_description = 0x7f0e001f;

  public static final int about_us_uin = 0x7f0e0020;

  /**
   * The account_ prefix spans 44 fields, indices 0x0021 to 0x004c. They are grouped only by that
   * shared prefix and by alphabetical order, so account_day_unit comes first simply because "day"
   * sorts lowest after "account_".
   */
  public static final int account_day_unit = 0x7f0e0021;

  public static final int account_detail_btn_buy = 0x7f0e0022;

  public static final int account_detail_create_time = 0x7f0e0023;

  public static final int account_detail_recommend_count = 0x7f0e0024;

  public static final int account_detail_recommend_title = 0x7f0e0025;

  public static final int account_detail_release_date = 0x7f0e0026;

  public static final int account_detail_secondary_password = 0x7f0e0027;

  public static final int account_detail_service = 0x7f0e0028;

  public static final int account_detail_title_text = 0x7f0e0029;

  /**
   * Worked conversion for reading a logged id back to a field: 0x7f0e002a is 0x7f0e0000 plus 0x2a,
   * that is 2131623936 + 42 = 2131623978, and 42 is this field's entry index within the string
   * type.
   */
  public static final int account_detail_total_amount = 0x7f0e002a;

  public static final int account_exchange_search_hint_null = 0x7f0e002b;

  public static final int account_for_sale_game_uin_consume = 0x7f0e002c;

  public static final int account_for_sale_game_uin_count = 0x7f0e002d;

  public static final int account_for_sale_require_money = 0x7f0e002e;

  public static final int account_login_toast_success = 0x7f0e002f;

  public static final int account_my_info_bind_phone = 0x7f0e0030;

  public static final int account_my_info_certify_name = 0x7f0e0031;

  public static final int account_my_info_destroy_account = 0x7f0e0032;

  public static final int account_my_info_has_not_bind_tips = 0x7f0e0033;

  public static final int account_my_info_has_not_certify_name = 0x7f0e0034;

  public static final int account_my_info_head = 0x7f0e0035;

  public static final int account_my_info_ll_id = 0x7f0e0036;

  public static final int account_my_info_logout_msg = 0x7f0e0037;

  public static final int account_my_info_logout_ok = 0x7f0e0038;

  public static final int account_my_info_logout_title = 0x7f0e0039;

  public static final int account_my_info_nickname = 0x7f0e003a;

  public static final int account_my_info_password = 0x7f0e003b;

  public static final int account_pay_alipay_tip = 0x7f0e003c;

  public static final int account_pay_balance = 0x7f0e003d;

  public static final int account_pay_balance_tips = 0x7f0e003e;

  public static final int account_pay_button = 0x7f0e003f;

  public static final int account_pay_failed = 0x7f0e0040;

  public static final int account_pay_other_tip = 0x7f0e0041;

  public static final int account_pay_result = 0x7f0e0042;

  public static final int account_pay_succeed = 0x7f0e0043;

  public static final int account_pay_tips_content = 0x7f0e0044;

  public static final int account_pay_tips_title = 0x7f0e0045;

  public static final int account_pay_title = 0x7f0e0046;

  public static final int account_price_unit = 0x7f0e0047;

  public static final int account_result_wechat_tips = 0x7f0e0048;

  public static final int account_set_user_info_input_nickname_hint = 0x7f0e0049;

  public static final int account_share_consume = 0x7f0e004a;

  /**
   * Nothing in this declaration records whether the text behind the id holds format specifiers.
   * Resources.getString(id, formatArgs) runs String.format over whatever text the resource holds,
   * so the arguments a caller passes must match that text: too few throw
   * MissingFormatArgumentException at run time, extra ones are ignored, and the compiler checks
   * neither.
   */
  public static final int account_time_format = 0x7f0e004b;

  public static final int account_tips = 0x7f0e004c;

  public static final int active_convert = 0x7f0e004d;

  public static final int active_value_add = 0x7f0e004e;

  /**
   * agree (0x004f) and disagree (0x00ae) are 95 ids apart; nothing pairs them but their names, so
   * each must be looked up through its own field.
   */
  public static final int agree = 0x7f0e004f;

  public static final int ait_list_title = 0x7f0e0050;

  public static final int ait_search_no_data_tip = 0x7f0e0051;

  public static final int all_images = 0x7f0e0052;

  public static final int already_wish = 0x7f0e0053;

  public static final int already_wish_with_state = 0x7f0e0054;

  public static final int announce = 0x7f0e0055;

  /**
   * app_name is an ordinary entry with index 0x0056 (86) and no reserved position in the table;
   * its place follows only from sorting between announce and appbar_scrolling_view_behavior.
   */
  public static final int app_name = 0x7f0e0056;

  public static final int appbar_scrolling_view_behavior = 0x7f0e0057;

  public static final int apply_new_game_success = 0x7f0e0058;

  public static final int back = 0x7f0e0059;

  public static final int bill_rmb_amount_increase = 0x7f0e005a;

  public static final int bill_rmb_amount_reduce = 0x7f0e005b;

  public static final int bill_title = 0x7f0e005c;

  public static final int bill_transaction_success = 0x7f0e005d;

  public static final int bind_phone = 0x7f0e005e;

  public static final int bottom_sheet_behavior = 0x7f0e005f;

  /**
   * bottom_sheet_behavior (0x005f) comes before this field (0x0060) because the comparison is
   * decided at the seventh character, where the underscore (0x5F) sorts before s (0x73). The
   * underscore sits between the uppercase and lowercase letters in character order, which explains
   * each placement of prefixed names in this table.
   */
  public static final int bottomsheet_action_expand_halfway = 0x7f0e0060;

  public static final int bt_send_red_package_text = 0x7f0e0061;

  public static final int buy_item_state_fail = 0x7f0e0062;

  public static final int buy_item_state_finish = 0x7f0e0063;

  public static final int buy_item_state_none = 0x7f0e0064;

  public static final int buy_item_state_pay = 0x7f0e0065;

  public static final int buy_list_cancel_order_notice = 0x7f0e0066;

  public static final int buy_list_no_data = 0x7f0e0067;

  public static final int buy_list_time_format = 0x7f0e0068;

  public static final int buyer_notice = 0x7f0e0069;

  /**
   * cancel (0x006a) is one of several distinct ids whose names end in cancel, alongside
   * common_cancel (0x008b), mtrl_picker_cancel (0x0190), share_cancel (0x02ab) and another at
   * 0x0340. Each resolves to its own resource entry, so swapping one for another changes which
   * text is shown even when the names look interchangeable.
   */
  public static final int cancel = 0x7f0e006a;

  public static final int cancel_video = 0x7f0e006b;

  public static final int change_phone_bind_tips = 0x7f0e006c;

  public static final int character_counter_content_description = 0x7f0e006d;

  public static final int character_counter_overflowed_content_description = 0x7f0e006e;

  public static final int character_counter_pattern = 0x7f0e006f;

  public static final int chat_ait_search_hint = 0x7f0e0070;

  public static final int chat_copy_toast = 0x7f0e0071;

  public static final int chat_informant = 0x7f0e0072;

  public static final int chat_load_failed = 0x7f0e0073;

  public static final int chat_no_net = 0x7f0e0074;

  public static final int chat_reply_revoke_message = 0x7f0e0075;

  public static final int chat_session_ask_button = 0x7f0e0076;

  public static final int chat_session_community_limit = 0x7f0e0077;

  public static final int chat_session_notice = 0x7f0e0078;

  public static final int chat_session_reply_limit = 0x7f0e0079;

  public static final int chat_session_sync_to_community = 0x7f0e007a;

  public static final int chat_share_post_reply_count = 0x7f0e007b;

  public static final int check_my_remind = 0x7f0e007c;

  public static final int chip_text = 0x7f0e007d;

  public static final int choose_all = 0x7f0e007e;

  public static final int choose_from_photo_album = 0x7f0e007f;

  /**
   * This field (0x0080) and choose_from_photo_album (0x007f) just above are two separate ids,
   * adjacent only because "choose_from_" sorts before "choose_frome" at the underscore versus e.
   * Code that uses one of them never receives the other's text.
   */
  public static final int choose_frome_album = 0x7f0e0080;

  /**
   * choose_max_num, choose_max_num_video and choose_min_num take 0x0081, 0x0082 and 0x0083 in
   * turn: the longer name choose_max_num_video follows choose_max_num because a string always
   * sorts before any longer string that starts with it.
   */
  public static final int choose_max_num = 0x7f0e0081;

  public static final int choose_max_num_video = 0x7f0e0082;

  public static final int choose_min_num = 0x7f0e0083;

  public static final int choose_video_duration_max_tip = 0x7f0e0084;

  public static final int choose_video_duration_min_tip = 0x7f0e0085;

  public static final int choose_video_photo = 0x7f0e0086;

  public static final int clear_text_end_icon_content_description = 0x7f0e0087;

  public static final int close = 0x7f0e0088;

  public static final int comment_list_not_login = 0x7f0e0089;

  public static final int comment_tips = 0x7f0e008a;

  public static final int common_cancel = 0x7f0e008b;

  public static final int common_game_list_discount = 0x7f0e008c;

  public static final int common_had_reservation = 0x7f0e008d;

  public static final int common_net_error = 0x7f0e008e;

  /**
   * common_ok (0x008f) is distinct from confirm (0x0093), ok (0x01df) and sure (0x02c3). Like the
   * cancel family, these are separate entries, and nothing in this class makes them resolve to the
   * same text.
   */
  public static final int common_ok = 0x7f0e008f;

  public static final int common_reservation = 0x7f0e0090;

  public static final int common_tips = 0x7f0e0091;

  public static final int complete = 0x7f0e0092;

  public static final int confirm = 0x7f0e0093;

  public static final int confirm_password_can_not_empty = 0x7f0e0094;

  public static final int consumer_currency_type = 0x7f0e0095;

  public static final int contact_selector = 0x7f0e0096;

  public static final int contact_service_qq = 0x7f0e0097;

  public static final int continuation = 0x7f0e0098;

  public static final int copy_has_blank = 0x7f0e0099;

  public static final int copy_to_clip_board = 0x7f0e009a;

  public static final int counter_offer_count = 0x7f0e009b;

  public static final int counter_offer_list_desc = 0x7f0e009c;

  public static final int counter_offer_list_price = 0x7f0e009d;

  public static final int counter_offer_list_title = 0x7f0e009e;

  public static final int cucc_app_name = 0x7f0e009f;

  public static final int cucc_hint_txt = 0x7f0e00a0;

  public static final int cucc_loading = 0x7f0e00a1;

  public static final int cucc_oauth_login = 0x7f0e00a2;

  public static final int cucc_oauth_title = 0x7f0e00a3;

  public static final int cucc_other_login = 0x7f0e00a4;

  public static final int cucc_service_and_privacy = 0x7f0e00a5;

  public static final int cucc_service_and_privacy_ctc = 0x7f0e00a6;

  public static final int cucc_service_name = 0x7f0e00a7;

  public static final int cucc_service_name_ctc = 0x7f0e00a8;

  public static final int detail_apk_tail_guide_dialog_content = 0x7f0e00a9;

  public static final int detail_apk_tail_guide_dialog_content2 = 0x7f0e00aa;

  public static final int detail_low_discount_report_tips = 0x7f0e00ab;

  public static final int detail_lowest_discount_report_tips = 0x7f0e00ac;

  public static final int detail_open_fail = 0x7f0e00ad;

  public static final int disagree = 0x7f0e00ae;

  public static final int done = 0x7f0e00af;

  public static final int download_bottom_tip = 0x7f0e00b0;

  public static final int downloading_content = 0x7f0e00b1;

  public static final int downloading_tips = 0x7f0e00b2;

  public static final int dynamic_open_time = 0x7f0e00b3;

  public static final int empty = 0x7f0e00b4;

  public static final int error_icon_content_description = 0x7f0e00b5;

  public static final int exchange_account_share_content = 0x7f0e00b6;

  public static final int exchange_account_share_title = 0x7f0e00b7;

  public static final int exchange_income = 0x7f0e00b8;

  public static final int exchange_income_change_hint = 0x7f0e00b9;

  public static final int exchange_income_change_title = 0x7f0e00ba;

  public static final int exchange_income_history = 0x7f0e00bb;

  public static final int exchange_income_history_decrease = 0x7f0e00bc;

  public static final int exchange_income_history_increase = 0x7f0e00bd;

  public static final int exchange_income_history_no_data = 0x7f0e00be;

  public static final int exchange_mine_income = 0x7f0e00bf;

  /**
   * This field gets 0x00c0, ahead of exchange_record_purchase_title at 0x00c1, because uppercase I
   * (0x49) sorts before lowercase p (0x70). Java field names are case-sensitive, so a reference
   * written with a lowercase i does not compile.
   */
  public static final int exchange_record_Income = 0x7f0e00c0;

  public static final int exchange_record_purchase_title = 0x7f0e00c1;

  public static final int exchange_record_purchase_top_btn = 0x7f0e00c2;

  public static final int exchange_record_purchase_top_tip = 0x7f0e00c3;

  public static final int exchange_record_sale_title = 0x7f0e00c4;

  public static final int exchange_record_sale_top_btn = 0x7f0e00c5;

  public static final int exchange_record_sale_top_tip = 0x7f0e00c6;

  public static final int exchange_record_title = 0x7f0e00c7;

  public static final int exchange_wechat_tips = 0x7f0e00c8;

  public static final int exit_success = 0x7f0e00c9;

  public static final int exit_tip = 0x7f0e00ca;

  public static final int exposed_dropdown_menu_content_description = 0x7f0e00cb;

  public static final int fab_transformation_scrim_behavior = 0x7f0e00cc;

  public static final int fab_transformation_sheet_behavior = 0x7f0e00cd;

  public static final int fee_tips = 0x7f0e00ce;

  public static final int feedback_content_title = 0x7f0e00cf;

  public static final int feedback_sending = 0x7f0e00d0;

  public static final int feedback_suggest = 0x7f0e00d1;

  /**
   * float_price_with_rmb_symbol (0x00d2) and price_with_rmb_symbol (0x0208) share a long suffix
   * yet lie 310 ids apart, because the leading float_ files the first one under f; similar endings
   * never bring ids close together.
   */
  public static final int float_price_with_rmb_symbol = 0x7f0e00d2;

  public static final int folder_image_count = 0x7f0e00d3;

  public static final int game_board_comment_tips = 0x7f0e00d4;

  public static final int game_gift_get_desc = 0x7f0e00d5;

  public static final int game_list_ad_desc = 0x7f0e00d6;

  public static final int game_voucher_get_desc = 0x7f0e00d7;

  public static final int gift = 0x7f0e00d8;

  public static final int gift_btn_copy = 0x7f0e00d9;

  public static final int gift_content = 0x7f0e00da;

  public static final int goods_app_name = 0x7f0e00db;

  public static final int goods_desc = 0x7f0e00dc;

  /**
   * The gp_ prefix covers 98 fields, 0x00dd through 0x013e. Within it gp_detail_ comes first, then
   * gp_game_, then gp_user_, following the letters d, g and u after the shared "gp_".
   */
  public static final int gp_detail_game_param_size = 0x7f0e00dd;

  public static final int gp_detail_game_param_update_time = 0x7f0e00de;

  public static final int gp_detail_game_param_version = 0x7f0e00df;

  public static final int gp_game_about_us = 0x7f0e00e0;

  public static final int gp_game_about_us_copyright = 0x7f0e00e1;

  public static final int gp_game_about_us_copyright_dec = 0x7f0e00e2;

  public static final int gp_game_about_us_version = 0x7f0e00e3;

  public static final int gp_game_banner_click_update_dialog_content = 0x7f0e00e4;

  public static final int gp_game_clear_record = 0x7f0e00e5;

  public static final int gp_game_connect_request_failed = 0x7f0e00e6;

  public static final int gp_game_connect_request_retry = 0x7f0e00e7;

  public static final int gp_game_continue = 0x7f0e00e8;

  public static final int gp_game_copy_code_to_clipboard = 0x7f0e00e9;

  public static final int gp_game_detail = 0x7f0e00ea;

  public static final int gp_game_dialog_default_title = 0x7f0e00eb;

  public static final int gp_game_download = 0x7f0e00ec;

  public static final int gp_game_download_delete_report = 0x7f0e00ed;

  public static final int gp_game_download_delete_wording = 0x7f0e00ee;

  public static final int gp_game_download_dialog_delete_confirm = 0x7f0e00ef;

  public static final int gp_game_download_dialog_delete_content = 0x7f0e00f0;

  public static final int gp_game_download_download_no_wifi_confirm = 0x7f0e00f1;

  public static final int gp_game_download_manager_no_download_tips = 0x7f0e00f2;

  public static final int gp_game_download_processing = 0x7f0e00f3;

  public static final int gp_game_download_start_all = 0x7f0e00f4;

  public static final int gp_game_download_stop_all = 0x7f0e00f5;

  public static final int gp_game_download_update_all = 0x7f0e00f6;

  public static final int gp_game_download_update_all_confirm = 0x7f0e00f7;

  public static final int gp_game_feedback_commit = 0x7f0e00f8;

  public static final int gp_game_feedback_contact = 0x7f0e00f9;

  public static final int gp_game_feedback_contact_input_hint = 0x7f0e00fa;

  public static final int gp_game_feedback_content_hint = 0x7f0e00fb;

  public static final int gp_game_feedback_content_null = 0x7f0e00fc;

  public static final int gp_game_feedback_failed = 0x7f0e00fd;

  public static final int gp_game_feedback_success = 0x7f0e00fe;

  public static final int gp_game_get_sms_code_error_tips = 0x7f0e00ff;

  public static final int gp_game_gift_code = 0x7f0e0100;

  public static final int gp_game_gift_get_limit = 0x7f0e0101;

  public static final int gp_game_gift_has_got = 0x7f0e0102;

  public static final int gp_game_gift_out_of_date = 0x7f0e0103;

  public static final int gp_game_input_confirm_password = 0x7f0e0104;

  public static final int gp_game_input_get_vcode_again = 0x7f0e0105;

  public static final int gp_game_input_new_password_hint = 0x7f0e0106;

  public static final int gp_game_input_origin_password = 0x7f0e0107;

  public static final int gp_game_install = 0x7f0e0108;

  public static final int gp_game_installing = 0x7f0e0109;

  public static final int gp_game_login_before_enter = 0x7f0e010a;

  public static final int gp_game_lower_version_tip = 0x7f0e010b;

  public static final int gp_game_max_count = 0x7f0e010c;

  public static final int gp_game_my_bill_consume = 0x7f0e010d;

  public static final int gp_game_my_bill_recharge = 0x7f0e010e;

  public static final int gp_game_my_gift = 0x7f0e010f;

  public static final int gp_game_no_net = 0x7f0e0110;

  public static final int gp_game_notification_click_to_check = 0x7f0e0111;

  public static final int gp_game_notification_click_to_install = 0x7f0e0112;

  public static final int gp_game_notification_download_list = 0x7f0e0113;

  public static final int gp_game_notification_download_size = 0x7f0e0114;

  public static final int gp_game_notification_downloading = 0x7f0e0115;

  public static final int gp_game_notification_finish = 0x7f0e0116;

  public static final int gp_game_notification_stop_task = 0x7f0e0117;

  public static final int gp_game_notification_wifi_auto_start_task = 0x7f0e0118;

  public static final int gp_game_open = 0x7f0e0119;

  public static final int gp_game_pause = 0x7f0e011a;

  public static final int gp_game_paused = 0x7f0e011b;

  public static final int gp_game_photo_gallery = 0x7f0e011c;

  public static final int gp_game_pic_choose_per = 0x7f0e011d;

  public static final int gp_game_remains = 0x7f0e011e;

  public static final int gp_game_sdk_fv_text_btn_save_image = 0x7f0e011f;

  public static final int gp_game_sdk_fv_text_save_image = 0x7f0e0120;

  public static final int gp_game_sdk_fv_text_save_image_success = 0x7f0e0121;

  public static final int gp_game_search_search_history_delete_all_content = 0x7f0e0122;

  public static final int gp_game_set_password_title = 0x7f0e0123;

  public static final int gp_game_setting_about_us = 0x7f0e0124;

  public static final int gp_game_setting_update = 0x7f0e0125;

  public static final int gp_game_share_game_chat = 0x7f0e0126;

  public static final int gp_game_share_qq_friend = 0x7f0e0127;

  public static final int gp_game_share_qq_zone = 0x7f0e0128;

  public static final int gp_game_share_wecaht_friends = 0x7f0e0129;

  public static final int gp_game_share_wechat_time_line = 0x7f0e012a;

  public static final int gp_game_to = 0x7f0e012b;

  /**
   * gp_game_update (0x012c) directly precedes gp_game_update_install_btn_str (0x012d) and the
   * other gp_game_update_ fields, again because a bare prefix sorts before every longer name that
   * extends it.
   */
  public static final int gp_game_update = 0x7f0e012c;

  public static final int gp_game_update_install_btn_str = 0x7f0e012d;

  public static final int gp_game_update_manager_no_update_tips = 0x7f0e012e;

  public static final int gp_game_update_no_btn_str = 0x7f0e012f;

  public static final int gp_game_update_now = 0x7f0e0130;

  public static final int gp_game_update_progress = 0x7f0e0131;

  public static final int gp_game_update_title = 0x7f0e0132;

  public static final int gp_game_update_yes_btn_str = 0x7f0e0133;

  public static final int gp_game_user_reset_password_succ = 0x7f0e0134;

  public static final int gp_game_wait = 0x7f0e0135;

  public static final int gp_game_webview_no_wx_tips = 0x7f0e0136;

  public static final int gp_user_login_empty_account_name = 0x7f0e0137;

  public static final int gp_user_login_expired_msg = 0x7f0e0138;

  public static final int gp_user_login_user_name_null_toast = 0x7f0e0139;

  public static final int gp_user_phone_number_not_exist = 0x7f0e013a;

  public static final int gp_user_sms_code_back_confirm_tips = 0x7f0e013b;

  public static final int gp_user_sms_code_req_succ = 0x7f0e013c;

  public static final int gp_user_sms_code_wrong = 0x7f0e013d;

  public static final int gp_user_view_inputsystem_image_clip_title = 0x7f0e013e;

  public static final int group_chat_announcement = 0x7f0e013f;

  public static final int guopan_user_nickname_support = 0x7f0e0140;

  public static final int harmony_tip = 0x7f0e0141;

  public static final int has_some_ait_tip = 0x7f0e0142;

  public static final int has_some_reply_tip = 0x7f0e0143;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0e0144;

  public static final int hint_push_comment = 0x7f0e0145;

  /**
   * hours_ago (0x0146), just_now (0x0152) and minutes_ago (0x0185) share a naming theme but sit 12
   * and 51 entries apart. There is no arithmetic relation among them, so any choice between them
   * must name each field directly.
   */
  public static final int hours_ago = 0x7f0e0146;

  public static final int how_get_red_package = 0x7f0e0147;

  public static final int i_got_it = 0x7f0e0148;

  public static final int icon_content_description = 0x7f0e0149;

  public static final int income_detail_discount_type = 0x7f0e014a;

  public static final int input_panel_photo = 0x7f0e014b;

  public static final int input_panel_take = 0x7f0e014c;

  public static final int input_tips_input_bind_phone_num = 0x7f0e014d;

  public static final int input_tips_input_id_num = 0x7f0e014e;

  public static final int input_tips_input_real_name = 0x7f0e014f;

  public static final int install_success_and_delete_apk = 0x7f0e0150;

  public static final int item_view_role_description = 0x7f0e0151;

  public static final int just_now = 0x7f0e0152;

  public static final int kou_ling_tip = 0x7f0e0153;

  public static final int legend_game_coupon_name = 0x7f0e0154;

  public static final int legend_game_suitable = 0x7f0e0155;

  public static final int load_end = 0x7f0e0156;

  public static final int load_failed = 0x7f0e0157;

  public static final int load_no_net = 0x7f0e0158;

  public static final int loading = 0x7f0e0159;

  /**
   * login_forget_idNum_not_null (0x015a) precedes login_forget_password_tips (0x015b) because the
   * comparison is settled at i versus p; the uppercase N inside idNum plays no part in this
   * placement.
   */
  public static final int login_forget_idNum_not_null = 0x7f0e015a;

  public static final int login_forget_password_tips = 0x7f0e015b;

  public static final int login_forget_phone_num_not_null = 0x7f0e015c;

  public static final int login_forget_real_name_not_null = 0x7f0e015d;

  public static final int login_forget_sms_code_not_null = 0x7f0e015e;

  public static final int login_get_verified_code_again = 0x7f0e015f;

  public static final int login_id_hint = 0x7f0e0160;

  public static final int login_login_btn = 0x7f0e0161;

  public static final int login_password_hint = 0x7f0e0162;

  public static final int login_register_succ = 0x7f0e0163;

  public static final int main_mine_feedback = 0x7f0e0164;

  public static final int main_mine_login_now_tips = 0x7f0e0165;

  public static final int main_mine_setting = 0x7f0e0166;

  /**
   * The material_ fields span 0x0167 to 0x017a (20 entries) and the mtrl_ fields further down span
   * 0x0189 to 0x01ab (35 entries). The two runs are not adjacent because the mine_ names,
   * minutes_ago, moblie_tis, more and msg_detail_title sort between them.
   */
  public static final int material_clock_display_divider = 0x7f0e0167;

  public static final int material_clock_toggle_content_description = 0x7f0e0168;

  public static final int material_hour_selection = 0x7f0e0169;

  public static final int material_hour_suffix = 0x7f0e016a;

  public static final int material_minute_selection = 0x7f0e016b;

  public static final int material_minute_suffix = 0x7f0e016c;

  public static final int material_motion_easing_accelerated = 0x7f0e016d;

  public static final int material_motion_easing_decelerated = 0x7f0e016e;

  public static final int material_motion_easing_emphasized = 0x7f0e016f;

  public static final int material_motion_easing_linear = 0x7f0e0170;

  public static final int material_motion_easing_standard = 0x7f0e0171;

  public static final int material_slider_range_end = 0x7f0e0172;

  public static final int material_slider_range_start = 0x7f0e0173;

  /**
   * material_timepicker_am (0x0174) and material_timepicker_pm (0x0178) are four ids apart,
   * because clock_mode_description, hour and minute sort between "am" and "pm"; one cannot be
   * reached from the other by adding one.
   */
  public static final int material_timepicker_am = 0x7f0e0174;

  public static final int material_timepicker_clock_mode_description = 0x7f0e0175;

  public static final int material_timepicker_hour = 0x7f0e0176;

  public static final int material_timepicker_minute = 0x7f0e0177;

  public static final int material_timepicker_pm = 0x7f0e0178;

  public static final int material_timepicker_select_time = 0x7f0e0179;

  public static final int material_timepicker_text_input_mode_description = 0x7f0e017a;

  public static final int mine_favorite_game_no_data = 0x7f0e017b;

  public static final int mine_game_go_to_reservation_game = 0x7f0e017c;

  public static final int mine_game_go_to_search_more_game = 0x7f0e017d;

  public static final int mine_game_list_title = 0x7f0e017e;

  public static final int mine_playing_game_go_to_login = 0x7f0e017f;

  public static final int mine_playing_game_no_data = 0x7f0e0180;

  public static final int mine_reservation_game_no_data = 0x7f0e0181;

  public static final int mine_tab_voucher = 0x7f0e0182;

  public static final int mine_vip_group_value = 0x7f0e0183;

  public static final int mine_vip_rank = 0x7f0e0184;

  public static final int minutes_ago = 0x7f0e0185;

  public static final int moblie_tis = 0x7f0e0186;

  public static final int more = 0x7f0e0187;

  public static final int msg_detail_title = 0x7f0e0188;

  public static final int mtrl_badge_numberless_content_description = 0x7f0e0189;

  public static final int mtrl_chip_close_icon_content_description = 0x7f0e018a;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0e018b;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0e018c;

  public static final int mtrl_picker_a11y_next_month = 0x7f0e018d;

  public static final int mtrl_picker_a11y_prev_month = 0x7f0e018e;

  public static final int mtrl_picker_announce_current_selection = 0x7f0e018f;

  public static final int mtrl_picker_cancel = 0x7f0e0190;

  public static final int mtrl_picker_confirm = 0x7f0e0191;

  public static final int mtrl_picker_date_header_selected = 0x7f0e0192;

  public static final int mtrl_picker_date_header_title = 0x7f0e0193;

  public static final int mtrl_picker_date_header_unselected = 0x7f0e0194;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f0e0195;

  public static final int mtrl_picker_invalid_format = 0x7f0e0196;

  public static final int mtrl_picker_invalid_format_example = 0x7f0e0197;

  public static final int mtrl_picker_invalid_format_use = 0x7f0e0198;

  public static final int mtrl_picker_invalid_range = 0x7f0e0199;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f0e019a;

  public static final int mtrl_picker_out_of_range = 0x7f0e019b;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f0e019c;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f0e019d;

  public static final int mtrl_picker_range_header_selected = 0x7f0e019e;

  public static final int mtrl_picker_range_header_title = 0x7f0e019f;

  public static final int mtrl_picker_range_header_unselected = 0x7f0e01a0;

  public static final int mtrl_picker_save = 0x7f0e01a1;

  public static final int mtrl_picker_text_input_date_hint = 0x7f0e01a2;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0e01a3;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0e01a4;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f0e01a5;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f0e01a6;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f0e01a7;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0e01a8;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f0e01a9;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0e01aa;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f0e01ab;

  public static final int my_active_value = 0x7f0e01ac;

  public static final int my_care = 0x7f0e01ad;

  public static final int my_game = 0x7f0e01ae;

  public static final int my_income_tips = 0x7f0e01af;

  public static final int my_info_bind_phone_btn = 0x7f0e01b0;

  public static final int my_info_bind_phone_title = 0x7f0e01b1;

  public static final int my_info_certify_name_btn = 0x7f0e01b2;

  public static final int my_info_certify_name_title = 0x7f0e01b3;

  public static final int my_info_change_phone_title = 0x7f0e01b4;

  public static final int my_info_has_bind_phone_tips = 0x7f0e01b5;

  public static final int my_info_logout = 0x7f0e01b6;

  public static final int my_info_modify = 0x7f0e01b7;

  public static final int my_info_set_image_succ = 0x7f0e01b8;

  public static final int my_info_set_nickname_image_succ = 0x7f0e01b9;

  public static final int my_info_set_nickname_succ = 0x7f0e01ba;

  public static final int my_info_set_sex_fail = 0x7f0e01bb;

  public static final int my_info_set_sex_succ = 0x7f0e01bc;

  public static final int my_info_title = 0x7f0e01bd;

  public static final int my_message = 0x7f0e01be;

  public static final int my_notification_title = 0x7f0e01bf;

  public static final int my_report_app_name = 0x7f0e01c0;

  public static final int my_report_current_reward = 0x7f0e01c1;

  public static final int my_report_discount_num = 0x7f0e01c2;

  public static final int my_report_first_discount = 0x7f0e01c3;

  public static final int my_report_game_name = 0x7f0e01c4;

  public static final int my_report_not_data_tip = 0x7f0e01c5;

  public static final int my_report_renewals_discount = 0x7f0e01c6;

  public static final int my_report_reward = 0x7f0e01c7;

  public static final int my_report_reward_coin = 0x7f0e01c8;

  /**
   * my_report_state_Invalid (0x01c9), _Unprocessed (0x01ca) and _Valid (0x01cb) come before
   * _reward_limit (0x01cc) and _reward_limit_total (0x01cd) because their capitalised suffixes
   * sort ahead of lowercase r. The id order carries no meaning about any progression of states.
   */
  public static final int my_report_state_Invalid = 0x7f0e01c9;

  public static final int my_report_state_Unprocessed = 0x7f0e01ca;

  public static final int my_report_state_Valid = 0x7f0e01cb;

  public static final int my_report_state_reward_limit = 0x7f0e01cc;

  public static final int my_report_state_reward_limit_total = 0x7f0e01cd;

  public static final int my_report_time = 0x7f0e01ce;

  public static final int my_report_tip = 0x7f0e01cf;

  public static final int my_report_title = 0x7f0e01d0;

  public static final int my_rights_game_account_num = 0x7f0e01d1;

  public static final int my_rights_game_apply_for_return = 0x7f0e01d2;

  public static final int my_rights_game_login_time = 0x7f0e01d3;

  public static final int my_rights_game_money_tips = 0x7f0e01d4;

  public static final int my_rights_game_no_game = 0x7f0e01d5;

  public static final int my_rights_game_price_protect_content = 0x7f0e01d6;

  public static final int my_rights_game_rebate_content = 0x7f0e01d7;

  public static final int my_voucher = 0x7f0e01d8;

  public static final int my_voucher_no_data_tips = 0x7f0e01d9;

  public static final int mystic_red_package_name = 0x7f0e01da;

  /**
   * network_unavailable (0x01db) is one of several separate ids with no-network names, together
   * with chat_no_net (0x0074), common_net_error (0x008e), gp_game_no_net (0x0110), load_no_net
   * (0x0158) and state_common_no_net (0x02bb); each resolves independently.
   */
  public static final int network_unavailable = 0x7f0e01db;

  public static final int new_password_null_toast = 0x7f0e01dc;

  public static final int no_charge_welfare_tips = 0x7f0e01dd;

  public static final int not_get_prize = 0x7f0e01de;

  public static final int ok = 0x7f0e01df;

  public static final int open_game_cancel_content = 0x7f0e01e0;

  public static final int open_game_remind_fail_content = 0x7f0e01e1;

  public static final int open_game_remind_fail_title = 0x7f0e01e2;

  public static final int open_game_remind_success_title = 0x7f0e01e3;

  public static final int open_remind_success_content = 0x7f0e01e4;

  public static final int open_remind_success_content_with_wechat_guide = 0x7f0e01e5;

  public static final int operate_failed = 0x7f0e01e6;

  public static final int order_detail_btn_buy = 0x7f0e01e7;

  public static final int order_detail_btn_expired = 0x7f0e01e8;

  public static final int order_detail_btn_got = 0x7f0e01e9;

  public static final int order_detail_time_format = 0x7f0e01ea;

  public static final int order_detail_title_text = 0x7f0e01eb;

  public static final int origin_password_null_toast = 0x7f0e01ec;

  /**
   * password_can_not_empty (0x01ed) and confirm_password_can_not_empty (0x0094) are unrelated ids
   * despite the shared tail, since the leading word confirm_ files the second one much earlier.
   */
  public static final int password_can_not_empty = 0x7f0e01ed;

  public static final int password_not_same = 0x7f0e01ee;

  public static final int password_toggle_content_description = 0x7f0e01ef;

  public static final int path_password_eye = 0x7f0e01f0;

  public static final int path_password_eye_mask_strike_through = 0x7f0e01f1;

  public static final int path_password_eye_mask_visible = 0x7f0e01f2;

  public static final int path_password_strike_through = 0x7f0e01f3;

  public static final int pay_err_content = 0x7f0e01f4;

  public static final int permission_dialog_title = 0x7f0e01f5;

  public static final int permission_request = 0x7f0e01f6;

  public static final int phone_bind_sub_tips = 0x7f0e01f7;

  public static final int phone_num = 0x7f0e01f8;

  public static final int photo_crop = 0x7f0e01f9;

  public static final int pick_album = 0x7f0e01fa;

  public static final int pick_image = 0x7f0e01fb;

  public static final int pick_video = 0x7f0e01fc;

  public static final int picker_image_error = 0x7f0e01fd;

  public static final int player_continue_play = 0x7f0e01fe;

  public static final int player_error_message = 0x7f0e01ff;

  public static final int player_lock_tip = 0x7f0e0200;

  public static final int player_locked = 0x7f0e0201;

  public static final int player_retry = 0x7f0e0202;

  public static final int player_unlocked = 0x7f0e0203;

  public static final int player_wifi_tip = 0x7f0e0204;

  public static final int pop_up_tip = 0x7f0e0205;

  public static final int preview_image_count = 0x7f0e0206;

  public static final int price_protect_failed = 0x7f0e0207;

  public static final int price_with_rmb_symbol = 0x7f0e0208;

  public static final int privacy_policy_title = 0x7f0e0209;

  public static final int purchase_amount_bottom_tip = 0x7f0e020a;

  public static final int purchase_amount_discount = 0x7f0e020b;

  public static final int purchase_amount_no_discount = 0x7f0e020c;

  public static final int purchase_amount_open_time = 0x7f0e020d;

  public static final int purchase_amount_playing = 0x7f0e020e;

  public static final int read_and_agree = 0x7f0e020f;

  public static final int recharge_channel_alipay = 0x7f0e0210;

  public static final int recharge_channel_paynow = 0x7f0e0211;

  public static final int recharge_channel_qr = 0x7f0e0212;

  public static final int recharge_choose_channel_tips = 0x7f0e0213;

  public static final int recharge_choose_channel_tips2 = 0x7f0e0214;

  /**
   * The recharge_choose_money_ amounts sort as text, not as numbers: 100 (0x0215), 1000 (0x0216),
   * 2000 (0x0217), 50 (0x0218), 500 (0x0219), 80 (0x021a). The 50 field is the smallest amount yet
   * holds an id three above the 100 field, so an amount's rank never gives its offset from a
   * neighbouring id.
   */
  public static final int recharge_choose_money_100 = 0x7f0e0215;

  public static final int recharge_choose_money_1000 = 0x7f0e0216;

  public static final int recharge_choose_money_2000 = 0x7f0e0217;

  public static final int recharge_choose_money_50 = 0x7f0e0218;

  public static final int recharge_choose_money_500 = 0x7f0e0219;

  public static final int recharge_choose_money_80 = 0x7f0e021a;

  public static final int recharge_choose_money_tips = 0x7f0e021b;

  public static final int recharge_error_input_money_empty = 0x7f0e021c;

  public static final int recharge_error_input_money_too_large = 0x7f0e021d;

  public static final int recharge_error_no_install_alipay = 0x7f0e021e;

  public static final int recharge_error_no_install_wechat = 0x7f0e021f;

  public static final int recharge_failed = 0x7f0e0220;

  public static final int recharge_init_failed_toast = 0x7f0e0221;

  public static final int recharge_input_money_hint = 0x7f0e0222;

  public static final int recharge_my_money_info = 0x7f0e0223;

  public static final int recharge_success = 0x7f0e0224;

  public static final int recharge_success_and_check_recharge_record = 0x7f0e0225;

  public static final int recharge_sweet_tips = 0x7f0e0226;

  public static final int recharge_title = 0x7f0e0227;

  /**
   * The recycle_ prefix spans 38 fields, 0x0228 to 0x024d. Parallel names stay separate:
   * recycle_all_value (0x0228) and recycle_record_all_value (0x023e) are distinct ids, as are
   * recycle_only_voucher_value (0x023b) and recycle_record_only_voucher_value (0x0240).
   */
  public static final int recycle_all_value = 0x7f0e0228;

  public static final int recycle_bind_phone = 0x7f0e0229;

  public static final int recycle_button = 0x7f0e022a;

  public static final int recycle_common_no_support_game = 0x7f0e022b;

  public static final int recycle_common_voucher_title = 0x7f0e022c;

  public static final int recycle_common_voucher_valid_time = 0x7f0e022d;

  public static final int recycle_consignment_area_info = 0x7f0e022e;

  public static final int recycle_consignment_area_must = 0x7f0e022f;

  public static final int recycle_consignment_rule = 0x7f0e0230;

  public static final int recycle_consignment_second_password = 0x7f0e0231;

  public static final int recycle_consignment_tip = 0x7f0e0232;

  public static final int recycle_detail_real_recharge = 0x7f0e0233;

  public static final int recycle_game_account_count = 0x7f0e0234;

  public static final int recycle_min_voucher_order = 0x7f0e0235;

  public static final int recycle_must_consignment = 0x7f0e0236;

  public static final int recycle_no_account_available = 0x7f0e0237;

  public static final int recycle_not_login_tip = 0x7f0e0238;

  public static final int recycle_not_support_game_dec = 0x7f0e0239;

  public static final int recycle_only_convert_coupon_value = 0x7f0e023a;

  public static final int recycle_only_voucher_value = 0x7f0e023b;

  public static final int recycle_real_recharge = 0x7f0e023c;

  /**
   * recycle_record (0x023d) directly precedes recycle_record_all_value (0x023e) and the other
   * recycle_record_ fields because a bare prefix sorts before its extensions.
   */
  public static final int recycle_record = 0x7f0e023d;

  public static final int recycle_record_all_value = 0x7f0e023e;

  public static final int recycle_record_only_convert_coupon_value = 0x7f0e023f;

  public static final int recycle_record_only_voucher_value = 0x7f0e0240;

  public static final int recycle_redeem_confirm = 0x7f0e0241;

  public static final int recycle_redeem_go_to_recharge = 0x7f0e0242;

  public static final int recycle_redeem_success_tip = 0x7f0e0243;

  public static final int recycle_redeem_tip = 0x7f0e0244;

  public static final int recycle_rule = 0x7f0e0245;

  public static final int recycle_success_back = 0x7f0e0246;

  public static final int recycle_success_has_we_chat_notice = 0x7f0e0247;

  public static final int recycle_success_no_we_chat_notice = 0x7f0e0248;

  public static final int recycle_success_only_voucher_notice = 0x7f0e0249;

  public static final int recycle_success_title = 0x7f0e024a;

  public static final int recycle_title = 0x7f0e024b;

  public static final int recycle_transform_voucher_title = 0x7f0e024c;

  public static final int recycle_transform_voucher_valid_time = 0x7f0e024d;

  public static final int red_package_expired_count = 0x7f0e024e;

  public static final int red_package_gain_record = 0x7f0e024f;

  public static final int red_package_left_count = 0x7f0e0250;

  public static final int red_package_reservation = 0x7f0e0251;

  public static final int red_package_send_max = 0x7f0e0252;

  public static final int red_package_send_success_tip = 0x7f0e0253;

  public static final int red_package_send_tip = 0x7f0e0254;

  public static final int red_package_send_wish_hint = 0x7f0e0255;

  public static final int red_package_send_wish_title = 0x7f0e0256;

  public static final int red_package_time_expired = 0x7f0e0257;

  public static final int red_package_time_gain = 0x7f0e0258;

  /**
   * The register_ fields form a run of 16 ids, 0x0259 to 0x0268, in alphabetical order of their
   * suffixes rather than any order of steps they may appear in.
   */
  public static final int register_agree_protocol = 0x7f0e0259;

  public static final int register_agree_protocol_title = 0x7f0e025a;

  public static final int register_get_verified_code_btn = 0x7f0e025b;

  public static final int register_gp_id_hint = 0x7f0e025c;

  public static final int register_mobile_has_register = 0x7f0e025d;

  public static final int register_mobile_has_register_to_login_msg = 0x7f0e025e;

  public static final int register_name_tips1 = 0x7f0e025f;

  public static final int register_next = 0x7f0e0260;

  public static final int register_password_confirm_hint = 0x7f0e0261;

  public static final int register_password_hint = 0x7f0e0262;

  public static final int register_phone_bind_tips = 0x7f0e0263;

  public static final int register_phone_hint = 0x7f0e0264;

  public static final int register_phone_tips = 0x7f0e0265;

  public static final int register_register = 0x7f0e0266;

  public static final int register_register_by_gp_id_title = 0x7f0e0267;

  public static final int register_verified_code_hint = 0x7f0e0268;

  public static final int remind_fail_title = 0x7f0e0269;

  public static final int remind_failt_content = 0x7f0e026a;

  public static final int reply_has_blank = 0x7f0e026b;

  /**
   * This field (0x026c) sorts before report_discount_first (0x026d) because R (0x52) comes before
   * f (0x66). my_report_renewals_discount at 0x01c6, spelled in lowercase, is a different field
   * entirely.
   */
  public static final int report_discount_Renewals = 0x7f0e026c;

  public static final int report_discount_first = 0x7f0e026d;

  public static final int report_discount_game = 0x7f0e026e;

  public static final int report_discount_num = 0x7f0e026f;

  public static final int report_discount_platform = 0x7f0e0270;

  public static final int report_discount_service_work_time = 0x7f0e0271;

  public static final int report_discount_succeed = 0x7f0e0272;

  public static final int report_discount_tip1 = 0x7f0e0273;

  public static final int reservation_check_my_reservation = 0x7f0e0274;

  public static final int reservation_game_calendar_notice = 0x7f0e0275;

  public static final int reservation_login_dialog_content = 0x7f0e0276;

  public static final int reservation_my_game_title = 0x7f0e0277;

  public static final int reservation_my_reservation_is_empty = 0x7f0e0278;

  public static final int reservation_remind_dialog_content2 = 0x7f0e0279;

  public static final int reservation_remind_dialog_less_five_content2 = 0x7f0e027a;

  public static final int reservation_remind_dialog_pos = 0x7f0e027b;

  public static final int reservation_success_dialog_title = 0x7f0e027c;

  /**
   * The four numbered tips fields here take 0x027d to 0x0280. Their digits sort in numeric order
   * only while the numbers stay single digits: a field ending in tips10 would sort between tips1
   * and tips2, shifting the ids of all later fields.
   */
  public static final int reservation_wechat_tips1 = 0x7f0e027d;

  public static final int reservation_wechat_tips2 = 0x7f0e027e;

  public static final int reservation_wechat_tips3 = 0x7f0e027f;

  public static final int reservation_wechat_tips4 = 0x7f0e0280;

  public static final int reset_password_title = 0x7f0e0281;

  public static final int resume_video = 0x7f0e0282;

  public static final int revoke_msg = 0x7f0e0283;

  public static final int sale_account_before_bind_phone = 0x7f0e0284;

  public static final int sale_item_not_on_shelf = 0x7f0e0285;

  /**
   * The sale_item_state_ fields follow letter order: finish (0x0286), no_pass (0x0287), none
   * (0x0288), off (0x0289), on_sale (0x028a), reviewing (0x028b). no_pass precedes none because
   * the underscore (0x5F) sorts before n (0x6E). Translating a state into text therefore needs an
   * explicit mapping to each field, since the id order is unrelated to the states.
   */
  public static final int sale_item_state_finish = 0x7f0e0286;

  public static final int sale_item_state_no_pass = 0x7f0e0287;

  public static final int sale_item_state_none = 0x7f0e0288;

  public static final int sale_item_state_off = 0x7f0e0289;

  public static final int sale_item_state_on_sale = 0x7f0e028a;

  public static final int sale_item_state_reviewing = 0x7f0e028b;

  public static final int sale_list_cancel_sale_lock = 0x7f0e028c;

  public static final int sale_list_cancel_sale_notice = 0x7f0e028d;

  public static final int sale_list_change_ok = 0x7f0e028e;

  public static final int sale_list_change_price_err = 0x7f0e028f;

  public static final int sale_list_change_price_hint = 0x7f0e0290;

  public static final int sale_list_change_price_succeed = 0x7f0e0291;

  public static final int sale_list_change_price_title = 0x7f0e0292;

  public static final int sale_list_consignment_failure = 0x7f0e0293;

  public static final int sale_list_consignment_success = 0x7f0e0294;

  public static final int sale_list_no_data = 0x7f0e0295;

  public static final int sale_list_on_consignment = 0x7f0e0296;

  public static final int search_btn_text = 0x7f0e0297;

  public static final int search_hint = 0x7f0e0298;

  public static final int search_hint_null = 0x7f0e0299;

  public static final int search_menu_title = 0x7f0e029a;

  public static final int search_result_no_data = 0x7f0e029b;

  public static final int search_search_history_title = 0x7f0e029c;

  public static final int seller_notice = 0x7f0e029d;

  /**
   * send (0x029e) and send_d (0x029f) are separate ids; send comes first only because it is a
   * prefix of the other name.
   */
  public static final int send = 0x7f0e029e;

  public static final int send_d = 0x7f0e029f;

  public static final int server_condition_detail_of_mix = 0x7f0e02a0;

  public static final int server_condition_detail_of_special = 0x7f0e02a1;

  public static final int server_condition_name_of_mix = 0x7f0e02a2;

  public static final int server_condition_name_of_special = 0x7f0e02a3;

  public static final int session_message_anchor = 0x7f0e02a4;

  public static final int setting_manual_service = 0x7f0e02a5;

  public static final int setting_service_and_help = 0x7f0e02a6;

  public static final int share = 0x7f0e02a7;

  public static final int share_account_app_name = 0x7f0e02a8;

  public static final int share_account_consume = 0x7f0e02a9;

  public static final int share_account_price = 0x7f0e02aa;

  public static final int share_cancel = 0x7f0e02ab;

  public static final int share_comment_content = 0x7f0e02ac;

  public static final int share_comment_title = 0x7f0e02ad;

  public static final int share_failed = 0x7f0e02ae;

  public static final int share_group_chat_extra_tip = 0x7f0e02af;

  public static final int share_group_chat_list_title = 0x7f0e02b0;

  public static final int share_group_chat_no_data_tip = 0x7f0e02b1;

  public static final int share_group_chat_ok = 0x7f0e02b2;

  public static final int share_not_install_qq = 0x7f0e02b3;

  public static final int share_not_install_wechat = 0x7f0e02b4;

  public static final int share_success = 0x7f0e02b5;

  /**
   * The four sort_type_of_ fields occupy 0x02b6 to 0x02b9 in name order: benefit_des, latest,
   * price_asc, price_des. Their consecutive ids say nothing about the order of any options built
   * from them.
   */
  public static final int sort_type_of_benefit_des = 0x7f0e02b6;

  public static final int sort_type_of_latest = 0x7f0e02b7;

  public static final int sort_type_of_price_asc = 0x7f0e02b8;

  public static final int sort_type_of_price_des = 0x7f0e02b9;

  public static final int state_common_no_data = 0x7f0e02ba;

  public static final int state_common_no_net = 0x7f0e02bb;

  public static final int state_consume_record_no_data = 0x7f0e02bc;

  public static final int state_recharge_record_no_data = 0x7f0e02bd;

  public static final int status_bar_notification_info_overflow = 0x7f0e02be;

  public static final int status_no_data_text = 0x7f0e02bf;

  public static final int status_no_login_button = 0x7f0e02c0;

  public static final int status_no_login_text = 0x7f0e02c1;

  public static final int submit = 0x7f0e02c2;

  public static final int sure = 0x7f0e02c3;

  /**
   * tab_circle (0x02c4), tab_exchange (0x02c5), tab_home (0x02c6) and tab_mine (0x02c7) are
   * consecutive only because of name order; the ids rank the tabs alphabetically and do not encode
   * any on-screen position.
   */
  public static final int tab_circle = 0x7f0e02c4;

  public static final int tab_exchange = 0x7f0e02c5;

  public static final int tab_home = 0x7f0e02c6;

  public static final int tab_mine = 0x7f0e02c7;

  public static final int take_photo = 0x7f0e02c8;

  public static final int task_not_finish = 0x7f0e02c9;

  public static final int team_admin_invite = 0x7f0e02ca;

  public static final int team_admin_update = 0x7f0e02cb;

  public static final int team_allow_anyone_join = 0x7f0e02cc;

  public static final int team_everyone_invite = 0x7f0e02cd;

  public static final int team_everyone_update = 0x7f0e02ce;

  public static final int team_invitee_need_authen = 0x7f0e02cf;

  public static final int team_invitee_not_need_authen = 0x7f0e02d0;

  public static final int team_need_authentication = 0x7f0e02d1;

  public static final int team_not_allow_anyone_join = 0x7f0e02d2;

  public static final int team_notify_all = 0x7f0e02d3;

  public static final int team_notify_manager = 0x7f0e02d4;

  public static final int team_notify_mute = 0x7f0e02d5;

  public static final int time_notify = 0x7f0e02d6;

  public static final int tips = 0x7f0e02d7;

  public static final int top_bar_title = 0x7f0e02d8;

  public static final int top_tab_exchange_record = 0x7f0e02d9;

  public static final int top_tab_report_record = 0x7f0e02da;

  public static final int try_play_task_get_award = 0x7f0e02db;

  public static final int try_play_task_list_award = 0x7f0e02dc;

  public static final int try_play_task_list_expire = 0x7f0e02dd;

  public static final int try_play_task_list_get_success_toast = 0x7f0e02de;

  public static final int try_play_task_list_get_success_toast_normal = 0x7f0e02df;

  public static final int try_play_task_list_get_success_toast_recommend = 0x7f0e02e0;

  public static final int try_play_task_list_no_data = 0x7f0e02e1;

  /**
   * try_play_task_list_status_0 to _5 are contiguous from 0x02e2 to 0x02e7, so status_0 plus 3
   * gives 0x02e5, which is status_3. That holds only while no other name sorts among them:
   * try_play_task_list_status_remain follows at 0x02e8, so status_0 plus 6 already lands on it
   * rather than on a status value.
   */
  public static final int try_play_task_list_status_0 = 0x7f0e02e2;

  public static final int try_play_task_list_status_1 = 0x7f0e02e3;

  public static final int try_play_task_list_status_2 = 0x7f0e02e4;

  public static final int try_play_task_list_status_3 = 0x7f0e02e5;

  public static final int try_play_task_list_status_4 = 0x7f0e02e6;

  public static final int try_play_task_list_status_5 = 0x7f0e02e7;

  public static final int try_play_task_list_status_remain = 0x7f0e02e8;

  public static final int try_play_task_list_time_txt = 0x7f0e02e9;

  public static final int try_play_task_list_title = 0x7f0e02ea;

  public static final int umcsdk_account_login = 0x7f0e02eb;

  public static final int umcsdk_account_name = 0x7f0e02ec;

  public static final int umcsdk_auto_login = 0x7f0e02ed;

  public static final int umcsdk_auto_login_ing = 0x7f0e02ee;

  public static final int umcsdk_capability = 0x7f0e02ef;

  public static final int umcsdk_capaids_text = 0x7f0e02f0;

  /**
   * The entry index steps from 0x02f0 on the field above to 0x02f2 here, so the low 16 bits in
   * this class rise steadily but not always by one. Two fields that sit next to each other are not
   * guaranteed to be exactly one id apart, another reason never to derive an id from a neighbour.
   */
  public static final int umcsdk_cmcc_wap = 0x7f0e02f2;

  public static final int umcsdk_cmcc_wifi = 0x7f0e02f3;

  public static final int umcsdk_get = 0x7f0e02f4;

  public static final int umcsdk_get_sms_code = 0x7f0e02f5;

  public static final int umcsdk_getphonenumber_timeout = 0x7f0e02f6;

  public static final int umcsdk_getsmscode_failure = 0x7f0e02f7;

  public static final int umcsdk_hint_passwd = 0x7f0e02f8;

  public static final int umcsdk_hint_username = 0x7f0e02f9;

  public static final int umcsdk_local_mobile = 0x7f0e02fa;

  public static final int umcsdk_login = 0x7f0e02fb;

  public static final int umcsdk_login_account_info_expire = 0x7f0e02fc;

  public static final int umcsdk_login_failure = 0x7f0e02fd;

  public static final int umcsdk_login_ing = 0x7f0e02fe;

  public static final int umcsdk_login_limit = 0x7f0e02ff;

  public static final int umcsdk_login_other_number = 0x7f0e0300;

  public static final int umcsdk_login_owner_number = 0x7f0e0301;

  public static final int umcsdk_login_success = 0x7f0e0302;

  public static final int umcsdk_network_error = 0x7f0e0303;

  public static final int umcsdk_oauth_version_name = 0x7f0e0304;

  public static final int umcsdk_openapi_error = 0x7f0e0305;

  public static final int umcsdk_other_wap = 0x7f0e0306;

  public static final int umcsdk_other_wifi = 0x7f0e0307;

  public static final int umcsdk_permission = 0x7f0e0308;

  public static final int umcsdk_permission_no = 0x7f0e0309;

  public static final int umcsdk_permission_ok = 0x7f0e030a;

  public static final int umcsdk_permission_tips = 0x7f0e030b;

  public static final int umcsdk_phonenumber_failure = 0x7f0e030c;

  public static final int umcsdk_pref_about = 0x7f0e030d;

  /**
   * The two numbered pref item fields (0x030e, 0x030f) sort before the two numbered pref value
   * fields (0x0310, 0x0311), so item n and value n are two ids apart rather than adjacent.
   */
  public static final int umcsdk_pref_item1 = 0x7f0e030e;

  public static final int umcsdk_pref_item2 = 0x7f0e030f;

  public static final int umcsdk_pref_value1 = 0x7f0e0310;

  public static final int umcsdk_pref_value2 = 0x7f0e0311;

  public static final int umcsdk_sms_login = 0x7f0e0312;

  public static final int umcsdk_smscode_error = 0x7f0e0313;

  public static final int umcsdk_smscode_wait_time = 0x7f0e0314;

  public static final int umcsdk_smslogin_failure = 0x7f0e0315;

  public static final int umcsdk_sure = 0x7f0e0316;

  public static final int umcsdk_switch_account = 0x7f0e0317;

  public static final int umcsdk_verify_identity = 0x7f0e0318;

  public static final int umcsdk_version_name = 0x7f0e0319;

  public static final int unable_recycle_tip = 0x7f0e031a;

  public static final int unknow_size = 0x7f0e031b;

  public static final int unsupport_desc = 0x7f0e031c;

  public static final int verify_code_tips = 0x7f0e031d;

  public static final int video_network_not_good = 0x7f0e031e;

  public static final int video_play = 0x7f0e031f;

  public static final int view_account_detail = 0x7f0e0320;

  public static final int view_account_explanation = 0x7f0e0321;

  public static final int view_guopan_logined_change_phone_num_content = 0x7f0e0322;

  public static final int view_more_multi_launch_fail = 0x7f0e0323;

  public static final int view_more_multi_launch_notification = 0x7f0e0324;

  public static final int view_more_multi_launch_success = 0x7f0e0325;

  /**
   * voucher_get_success (0x0326) and voucher_get_success_content (0x0327) are independent entries;
   * one is found by name, never by adding one to the other.
   */
  public static final int voucher_get_success = 0x7f0e0326;

  public static final int voucher_get_success_content = 0x7f0e0327;

  public static final int voucher_name = 0x7f0e0328;

  public static final int voucher_view_my_voucher = 0x7f0e0329;

  public static final int voucher_vip_min_order_amount_text = 0x7f0e032a;

  public static final int waiting = 0x7f0e032b;

  public static final int wallet = 0x7f0e032c;

  public static final int we_chat_has_bind = 0x7f0e032d;

  public static final int we_chat_not_bind = 0x7f0e032e;

  public static final int web_pay_check_result_maybe_recharge = 0x7f0e032f;

  public static final int web_pay_empty_url = 0x7f0e0330;

  public static final int web_pay_should_back_to_liuliu = 0x7f0e0331;

  public static final int web_pay_text_cancel = 0x7f0e0332;

  public static final int web_pay_text_failed = 0x7f0e0333;

  /**
   * web_share_content (0x0334) is separate from share_comment_content (0x02ac) and
   * exchange_account_share_content (0x00b6); content texts with similar names each keep their own
   * id.
   */
  public static final int web_share_content = 0x7f0e0334;

  public static final int wish = 0x7f0e0335;

  public static final int wish_in_detail = 0x7f0e0336;

  public static final int wish_login_dialog_content = 0x7f0e0337;

  public static final int wish_success_dialog_check_my_wish = 0x7f0e0338;

  public static final int wish_success_dialog_title = 0x7f0e0339;

  public static final int wish_wechat_tips1 = 0x7f0e033a;

  public static final int wish_wechat_tips2 = 0x7f0e033b;

  public static final int wish_wechat_tips3 = 0x7f0e033c;

  public static final int wish_wechat_tips4 = 0x7f0e033d;

  public static final int withdraw_success_tips = 0x7f0e033e;

  public static final int withdraw_tips = 0x7f0e033f;

  public static final int xpopup_cancel = 0x7f0e0340;

  public static final int xpopup_ok = 0x7f0e0341;

  /**
   * This save field (0x0342) and mtrl_picker_save (0x01a1) are distinct ids, just as the cancel
   * and ok fields beside it differ from cancel and common_ok higher up.
   */
  public static final int xpopup_save = 0x7f0e0342;

  /**
   * The largest id in the class: 0x7f0e0343, entry index 0x0343 (835), or 2131624771 in decimal.
   * With the one skipped index noted earlier, the 835 fields fill the indices 0 through 835, so
   * any id read from here that falls outside 0x7f0e0000 to 0x7f0e0343 was not taken from this
   * class.
   */
  public static final int yd_privacy_agree = 0x7f0e0343;
}
