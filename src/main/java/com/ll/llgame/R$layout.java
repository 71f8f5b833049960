/*
 * Declares 655 public static final int constants, one for each layout name, and nothing else: no
 * methods and no instance state. The only thing the fields share is their numbering. Every value
 * has the same upper half, 0x7f0b, and the lower half counts up by one from 0x0000 to 0x028e in
 * field order. That makes the values distinct, and each value's low half equals its zero-based
 * position in the list. Names run in ascending character order, with an underscore sorting before
 * any letter, so a name's place in the list and its number always agree.
 */
package com.ll.llgame;

/**
 * Every field is a static final int initialized with a literal, so each is a compile-time
 * constant. Java copies such a value into any class compiled against it instead of reading it here
 * at run time. If a number below is edited, classes already compiled keep the old number until
 * they are recompiled, and two names that end up with equal values can no longer be told apart by
 * value.
 */
public final class R$layout {
    /**
     * Offset 0x0000, the first field. The _xpopup_ names take offsets 0x0000 through 0x000f, which
     * is 16 entries. They sort ahead of every abc_ name because an underscore (0x5f) is below a
     * lowercase letter (0x61 and up).
     */
    public static final int _xpopup_adapter_text = 0x7f0b0000;
    public static final int _xpopup_adapter_text_match = 0x7f0b0001;
    public static final int _xpopup_attach_impl_list = 0x7f0b0002;
    public static final int _xpopup_attach_popup_view = 0x7f0b0003;
    public static final int _xpopup_bottom_impl_list = 0x7f0b0004;
    public static final int _xpopup_bottom_popup_view = 0x7f0b0005;
    public static final int _xpopup_center_impl_confirm = 0x7f0b0006;
    public static final int _xpopup_center_impl_list = 0x7f0b0007;
    public static final int _xpopup_center_impl_loading = 0x7f0b0008;
    public static final int _xpopup_center_popup_view = 0x7f0b0009;
    public static final int _xpopup_divider = 0x7f0b000a;
    public static final int _xpopup_drawer_popup_view = 0x7f0b000b;
    public static final int _xpopup_fullscreen_popup_view = 0x7f0b000c;
    public static final int _xpopup_image_viewer_popup_view = 0x7f0b000d;
    /**
     * This name and the next one differ only by an underscore, yet they are separate constants,
     * 0x000e and 0x000f. The underscored spelling comes first because '_' sorts below 's'. Callers
     * must use whichever spelling they mean, since the two numbers are not interchangeable.
     */
    public static final int _xpopup_part_shadow_popup_view = 0x7f0b000e;
    public static final int _xpopup_partshadow_popup_view = 0x7f0b000f;
    /**
     * The abc_ names take offsets 0x0010 through 0x002b, which is 28 entries. They continue the
     * single numbering: 0x0010 is 16 because sixteen _xpopup_ fields come before them.
     */
    public static final int abc_action_bar_title_item = 0x7f0b0010;
    public static final int abc_action_bar_up_container = 0x7f0b0011;
    public static final int abc_action_menu_item_layout = 0x7f0b0012;
    /**
     * abc_action_menu_item_layout (0x0012) comes before abc_action_menu_layout (0x0013) because,
     * after the shared "abc_action_menu_", 'i' sorts below 'l'.
     */
    public static final int abc_action_menu_layout = 0x7f0b0013;
    public static final int abc_action_mode_bar = 0x7f0b0014;
    public static final int abc_action_mode_close_item_material = 0x7f0b0015;
    public static final int abc_activity_chooser_view = 0x7f0b0016;
    public static final int abc_activity_chooser_view_list_item = 0x7f0b0017;
    /**
     * The three abc_alert_dialog_ names run 0x0018 to 0x001a. "button_bar_material" sorts before
     * "material", which sorts before "title_material", and the numbers follow that order.
     */
    public static final int abc_alert_dialog_button_bar_material = 0x7f0b0018;
    public static final int abc_alert_dialog_material = 0x7f0b0019;
    public static final int abc_alert_dialog_title_material = 0x7f0b001a;
    public static final int abc_cascading_menu_item_layout = 0x7f0b001b;
    public static final int abc_dialog_title_material = 0x7f0b001c;
    public static final int abc_expanded_menu_layout = 0x7f0b001d;
    public static final int abc_list_menu_item_checkbox = 0x7f0b001e;
    public static final int abc_list_menu_item_icon = 0x7f0b001f;
    public static final int abc_list_menu_item_layout = 0x7f0b0020;
    public static final int abc_list_menu_item_radio = 0x7f0b0021;
    public static final int abc_popup_menu_header_item_layout = 0x7f0b0022;
    public static final int abc_popup_menu_item_layout = 0x7f0b0023;
    public static final int abc_screen_content_include = 0x7f0b0024;
    public static final int abc_screen_simple = 0x7f0b0025;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0026;
    public static final int abc_screen_toolbar = 0x7f0b0027;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0028;
    public static final int abc_search_view = 0x7f0b0029;
    public static final int abc_select_dialog_material = 0x7f0b002a;
    public static final int abc_tooltip = 0x7f0b002b;
    /**
     * The first account_ name is at 0x002c, which is 44, right after abc_tooltip at 0x002b. "abc"
     * sorts below "acc" because 'b' is below 'c'.
     */
    public static final int account_exchange_popup_window_content = 0x7f0b002c;
    public static final int account_exchange_search_main_activity = 0x7f0b002d;
    /**
     * This name is spelled acitivity, not activity, and stays so. It sorts after account_ because
     * 'c' < 'i', and before activity_ because 'i' < 't'. That is why it sits alone at 0x002e
     * instead of inside the activity_ run.
     */
    public static final int acitivity_input_account_info = 0x7f0b002e;
    /**
     * The activity_ names take offsets 0x002f through 0x006f, which is 65 entries. Worked number:
     * 0x006f − 0x002f + 1 = 0x41 = 65, matching the count of fields from here to
     * activity_withdraw.
     */
    public static final int activity_about_us = 0x7f0b002f;
    /**
     * activity_account_comment (0x0030) comes before activity_account_commit_success (0x0031)
     * because "comme" sorts below "commi", 'e' being below 'i'.
     */
    public static final int activity_account_comment = 0x7f0b0030;
    public static final int activity_account_commit_success = 0x7f0b0031;
    public static final int activity_account_detail = 0x7f0b0032;
    public static final int activity_account_for_sale = 0x7f0b0033;
    public static final int activity_account_login = 0x7f0b0034;
    public static final int activity_account_purchase = 0x7f0b0035;
    public static final int activity_account_recommend = 0x7f0b0036;
    /**
     * activity_account_recycle (0x0037) falls between account_recommend (0x0036) and
     * account_register (0x0038). "recom" < "recy" because 'o' < 'y', and "recy" < "regi" because
     * 'c' < 'g'.
     */
    public static final int activity_account_recycle = 0x7f0b0037;
    public static final int activity_account_register = 0x7f0b0038;
    public static final int activity_account_sale = 0x7f0b0039;
    public static final int activity_auth = 0x7f0b003a;
    public static final int activity_base_single_recyclerview = 0x7f0b003b;
    public static final int activity_comment = 0x7f0b003c;
    public static final int activity_common_tab_indicator_viewpager = 0x7f0b003d;
    public static final int activity_cuc_web_view = 0x7f0b003e;
    public static final int activity_exchange_income = 0x7f0b003f;
    public static final int activity_exchange_record = 0x7f0b0040;
    public static final int activity_feedback = 0x7f0b0041;
    public static final int activity_forget_password = 0x7f0b0042;
    public static final int activity_game_account_exchange = 0x7f0b0043;
    public static final int activity_game_activity = 0x7f0b0044;
    public static final int activity_game_detail = 0x7f0b0045;
    public static final int activity_game_voucher = 0x7f0b0046;
    /**
     * Worked number: 0x7f0b0047 has low half 0x47 = 71. That makes activity_main the 72nd field
     * counting from _xpopup_adapter_text at 0x0000, and it sits after 71 names that sort ahead of
     * it.
     */
    public static final int activity_main = 0x7f0b0047;
    public static final int activity_my_favorite = 0x7f0b0048;
    public static final int activity_my_income = 0x7f0b0049;
    public static final int activity_my_info = 0x7f0b004a;
    public static final int activity_my_like = 0x7f0b004b;
    public static final int activity_my_report = 0x7f0b004c;
    public static final int activity_my_report_detail = 0x7f0b004d;
    public static final int activity_my_strategy = 0x7f0b004e;
    public static final int activity_my_voucher = 0x7f0b004f;
    public static final int activity_name_certify = 0x7f0b0050;
    public static final int activity_oauth = 0x7f0b0051;
    public static final int activity_oauth_ctc = 0x7f0b0052;
    public static final int activity_order_form_detail = 0x7f0b0053;
    public static final int activity_pay_account = 0x7f0b0054;
    public static final int activity_pay_result = 0x7f0b0055;
    public static final int activity_phone_bind = 0x7f0b0056;
    public static final int activity_phone_verify_code_login = 0x7f0b0057;
    public static final int activity_protocol_detail = 0x7f0b0058;
    public static final int activity_quick_login = 0x7f0b0059;
    public static final int activity_quick_login_cm = 0x7f0b005a;
    public static final int activity_recharge = 0x7f0b005b;
    public static final int activity_recycle_detail = 0x7f0b005c;
    public static final int activity_recycle_record = 0x7f0b005d;
    public static final int activity_red_package_group = 0x7f0b005e;
    public static final int activity_red_package_list = 0x7f0b005f;
    public static final int activity_report_discount = 0x7f0b0060;
    public static final int activity_reservation_base_game_list = 0x7f0b0061;
    /**
     * activity_reservation_base_game_list (0x0061) precedes activity_reset_password (0x0062)
     * because the names share "rese" and then 'r' sorts below 't'.
     */
    public static final int activity_reset_password = 0x7f0b0062;
    public static final int activity_server_and_help = 0x7f0b0063;
    /**
     * activity_set_login_password and activity_set_user_info both come before activity_setting
     * (0x0066). After "set", an underscore sorts below 't', so every set_ name is numbered ahead
     * of setting.
     */
    public static final int activity_set_login_password = 0x7f0b0064;
    public static final int activity_set_user_info = 0x7f0b0065;
    public static final int activity_setting = 0x7f0b0066;
    public static final int activity_simulate = 0x7f0b0067;
    public static final int activity_splash = 0x7f0b0068;
    /**
     * activity_test (0x0069) and activity_test_reservation_game_list (0x006a) belong to the
     * activity_ run. The separate test_ names start much later, at 0x0203, and are distinct
     * numbers.
     */
    public static final int activity_test = 0x7f0b0069;
    public static final int activity_test_reservation_game_list = 0x7f0b006a;
    public static final int activity_text_and_picture = 0x7f0b006b;
    public static final int activity_try_play_task = 0x7f0b006c;
    public static final int activity_verify_code = 0x7f0b006d;
    public static final int activity_voucher_support_game = 0x7f0b006e;
    public static final int activity_withdraw = 0x7f0b006f;
    /**
     * add_pic_btn is 0x0070 = 112, right after activity_withdraw at 0x006f. "act" sorts below
     * "add" because 't' is above 'd' only at the third letter; 'c' < 'd' decides it at the second
     * differing position, "ac" vs "ad".
     */
    public static final int add_pic_btn = 0x7f0b0070;
    public static final int apply_new_game_layout = 0x7f0b0071;
    public static final int bottom_dialog_counter_offer_list = 0x7f0b0072;
    public static final int bottom_dialog_harmony_tip = 0x7f0b0073;
    public static final int bottom_dialog_login_help = 0x7f0b0074;
    public static final int bottom_dialog_privacy_policy_tips = 0x7f0b0075;
    public static final int bottom_dialog_vip_tips = 0x7f0b0076;
    public static final int bt_common_widget_game_list_item = 0x7f0b0077;
    public static final int bt_discount_label_view = 0x7f0b0078;
    public static final int bt_holder_common_game_list_item = 0x7f0b0079;
    /**
     * buy_account_button (0x007a) comes before buyers_notice (0x007b) because, after "buy", an
     * underscore sorts below 'e'.
     */
    public static final int buy_account_button = 0x7f0b007a;
    public static final int buyers_notice = 0x7f0b007b;
    /**
     * The chat_ names take 0x007c through 0x007f. Within them, "session" sorts below "setting"
     * ('s' < 't') and "activity_bottom_layout" below "long_click_pop_up".
     */
    public static final int chat_group_session_activity = 0x7f0b007c;
    public static final int chat_group_setting_activity = 0x7f0b007d;
    public static final int chat_message_activity_bottom_layout = 0x7f0b007e;
    public static final int chat_message_long_click_pop_up = 0x7f0b007f;
    /**
     * common_anchor_list_view and common_widget_game_list_item (0x0080, 0x0081) come before
     * complain_upload_pic_item (0x0082) because "comm" sorts below "comp".
     */
    public static final int common_anchor_list_view = 0x7f0b0080;
    public static final int common_widget_game_list_item = 0x7f0b0081;
    public static final int complain_upload_pic_item = 0x7f0b0082;
    public static final int counter_offer_edittext = 0x7f0b0083;
    public static final int custom_dialog = 0x7f0b0084;
    /**
     * The design_ names take offsets 0x0085 through 0x0093, which is 15 entries. Nested groups
     * such as design_layout_ and design_navigation_ stay contiguous because their shared prefixes
     * sort together.
     */
    public static final int design_bottom_navigation_item = 0x7f0b0085;
    public static final int design_bottom_sheet_dialog = 0x7f0b0086;
    public static final int design_layout_snackbar = 0x7f0b0087;
    public static final int design_layout_snackbar_include = 0x7f0b0088;
    public static final int design_layout_tab_icon = 0x7f0b0089;
    public static final int design_layout_tab_text = 0x7f0b008a;
    public static final int design_menu_item_action_area = 0x7f0b008b;
    /**
     * design_navigation_item comes before its _header, _separator and _subheader forms, and those
     * come before design_navigation_menu. A shorter name always precedes any longer name that
     * begins with it.
     */
    public static final int design_navigation_item = 0x7f0b008c;
    public static final int design_navigation_item_header = 0x7f0b008d;
    public static final int design_navigation_item_separator = 0x7f0b008e;
    public static final int design_navigation_item_subheader = 0x7f0b008f;
    public static final int design_navigation_menu = 0x7f0b0090;
    public static final int design_navigation_menu_item = 0x7f0b0091;
    public static final int design_text_input_end_icon = 0x7f0b0092;
    public static final int design_text_input_start_icon = 0x7f0b0093;
    /**
     * The dialog_ names take offsets 0x0094 through 0x00a3, which is 16 entries. The numbers count
     * the fields in sorted order, so 0x00a3 − 0x0094 + 1 = 16.
     */
    public static final int dialog_apply_new_game = 0x7f0b0094;
    public static final int dialog_choose_image = 0x7f0b0095;
    public static final int dialog_discount_content_pay_card = 0x7f0b0096;
    public static final int dialog_discount_pay = 0x7f0b0097;
    public static final int dialog_download_bottom_tip = 0x7f0b0098;
    public static final int dialog_download_select = 0x7f0b0099;
    public static final int dialog_game_list_ad = 0x7f0b009a;
    public static final int dialog_guide_bind_wechat = 0x7f0b009b;
    public static final int dialog_input_text_layout = 0x7f0b009c;
    public static final int dialog_legend_game_ad = 0x7f0b009d;
    public static final int dialog_mine_playing_game = 0x7f0b009e;
    public static final int dialog_permission_explain = 0x7f0b009f;
    public static final int dialog_ps_text_layout = 0x7f0b00a0;
    public static final int dialog_reservation_extend = 0x7f0b00a1;
    public static final int dialog_share_group_chat_center = 0x7f0b00a2;
    public static final int dialog_share_group_chat_list = 0x7f0b00a3;
    /**
     * discount_label_view (0x00a4) is a different constant from bt_discount_label_view (0x0078).
     * Names that share a suffix but differ in prefix get unrelated positions in the sort, and so
     * unrelated numbers.
     */
    public static final int discount_label_view = 0x7f0b00a4;
    public static final int exchange_official_recommend_view = 0x7f0b00a5;
    public static final int find_game_widget_game_list_item = 0x7f0b00a6;
    public static final int float_top_bar = 0x7f0b00a7;
    /**
     * The fragment_ names take offsets 0x00a8 through 0x00b7, which is 16 entries.
     * fragment_account_recycle sorts before fragment_activity because "acc" is below "act".
     */
    public static final int fragment_account_exchange = 0x7f0b00a8;
    public static final int fragment_account_purchase_list = 0x7f0b00a9;
    public static final int fragment_account_recycle = 0x7f0b00aa;
    public static final int fragment_activity = 0x7f0b00ab;
    public static final int fragment_base_exchange_record = 0x7f0b00ac;
    public static final int fragment_common_list = 0x7f0b00ad;
    public static final int fragment_discover_bt = 0x7f0b00ae;
    public static final int fragment_discover_find_game = 0x7f0b00af;
    public static final int fragment_discover_recommend = 0x7f0b00b0;
    public static final int fragment_exchange_income_history = 0x7f0b00b1;
    public static final int fragment_main_discover = 0x7f0b00b2;
    public static final int fragment_main_exchange = 0x7f0b00b3;
    public static final int fragment_main_mine = 0x7f0b00b4;
    public static final int fragment_main_recycle_exchange = 0x7f0b00b5;
    public static final int fragment_mine_game_list = 0x7f0b00b6;
    public static final int fragment_mine_income = 0x7f0b00b7;
    /**
     * The game_detail_ names take offsets 0x00b8 through 0x00c5, which is 14 entries. In the two
     * voucher_discount names, the shorter one comes first and the one ending "cotent", spelled as
     * it stands, comes second.
     */
    public static final int game_detail_dialog_add_comment = 0x7f0b00b8;
    public static final int game_detail_dialog_introduction = 0x7f0b00b9;
    public static final int game_detail_dialog_price_protect_introduction = 0x7f0b00ba;
    public static final int game_detail_discount_dialog = 0x7f0b00bb;
    public static final int game_detail_fanli_dialog = 0x7f0b00bc;
    public static final int game_detail_fanli_view = 0x7f0b00bd;
    public static final int game_detail_list_open_server_dialog = 0x7f0b00be;
    public static final int game_detail_open_server_remind_me_dialog = 0x7f0b00bf;
    public static final int game_detail_purchase_amount = 0x7f0b00c0;
    public static final int game_detail_recycle_voucher_item_view = 0x7f0b00c1;
    public static final int game_detail_special_open_server_dialog = 0x7f0b00c2;
    public static final int game_detail_sub_no_data = 0x7f0b00c3;
    public static final int game_detail_voucher_discount = 0x7f0b00c4;
    public static final int game_detail_voucher_discount_cotent = 0x7f0b00c5;
    /**
     * The gp_game_ names take offsets 0x00c6 through 0x00d1, which is 12 entries. They sort after
     * game_ because 'g' then 'p' is above 'g' then 'a'.
     */
    public static final int gp_game_activity_download_and_update = 0x7f0b00c6;
    public static final int gp_game_activity_download_manager = 0x7f0b00c7;
    public static final int gp_game_activity_update_manager = 0x7f0b00c8;
    public static final int gp_game_common_dialog = 0x7f0b00c9;
    public static final int gp_game_copy_code = 0x7f0b00ca;
    public static final int gp_game_cycle_image_view_pager = 0x7f0b00cb;
    public static final int gp_game_dialog_loading = 0x7f0b00cc;
    public static final int gp_game_download_man_item = 0x7f0b00cd;
    public static final int gp_game_search_top_view = 0x7f0b00ce;
    public static final int gp_game_simple_webview = 0x7f0b00cf;
    public static final int gp_game_three_btn_dialog = 0x7f0b00d0;
    public static final int gp_game_widget_titlebar = 0x7f0b00d1;
    /**
     * guess_game_list_item (0x00d2) is one of three names ending in guess_game_list_item. The
     * others are holder_game_detail_guess_game_list_item (0x0111) and holder_guess_game_list_item
     * (0x0133), and all three are separate values.
     */
    public static final int guess_game_list_item = 0x7f0b00d2;
    /**
     * This is the only name ending in a digit, and it is still ordered by characters. "gues" <
     * "guid" because 'e' < 'i', so it follows guess_game_list_item.
     */
    public static final int guide_account_detail_2 = 0x7f0b00d3;
    /**
     * The holder_ names take offsets 0x00d4 through 0x0184, which is 177 entries and the largest
     * run. Worked number: 0x0184 − 0x00d4 + 1 = 0xb1 = 177.
     */
    public static final int holder_account_detail_img = 0x7f0b00d4;
    public static final int holder_account_detail_information = 0x7f0b00d5;
    public static final int holder_account_detail_introduction = 0x7f0b00d6;
    public static final int holder_account_detail_recommend_title = 0x7f0b00d7;
    public static final int holder_account_detail_release_date = 0x7f0b00d8;
    public static final int holder_account_detail_share_channel = 0x7f0b00d9;
    public static final int holder_account_detail_share_title = 0x7f0b00da;
    public static final int holder_account_detail_vip = 0x7f0b00db;
    public static final int holder_account_exchange = 0x7f0b00dc;
    public static final int holder_account_exchange_list_item = 0x7f0b00dd;
    public static final int holder_account_for_sale_child = 0x7f0b00de;
    public static final int holder_account_for_sale_group = 0x7f0b00df;
    public static final int holder_account_goods = 0x7f0b00e0;
    public static final int holder_account_pay_method = 0x7f0b00e1;
    public static final int holder_account_pay_tip = 0x7f0b00e2;
    public static final int holder_activity_and_notice = 0x7f0b00e3;
    public static final int holder_ait_account = 0x7f0b00e4;
    public static final int holder_ait_index = 0x7f0b00e5;
    public static final int holder_ait_search_no_data = 0x7f0b00e6;
    public static final int holder_app_kou_ling_red_package = 0x7f0b00e7;
    public static final int holder_banner = 0x7f0b00e8;
    public static final int holder_bill_consume = 0x7f0b00e9;
    public static final int holder_bill_recharge = 0x7f0b00ea;
    public static final int holder_block_group_list_item = 0x7f0b00eb;
    public static final int holder_category_top = 0x7f0b00ec;
    /**
     * The holder_chat_message_ names run 0x00ed to 0x00f2 in the order notification, picture,
     * picture_text, reply, text, tip. picture comes before picture_text because a shorter name
     * precedes a longer name that begins with it.
     */
    public static final int holder_chat_message_notification = 0x7f0b00ed;
    public static final int holder_chat_message_picture = 0x7f0b00ee;
    public static final int holder_chat_message_picture_text = 0x7f0b00ef;
    public static final int holder_chat_message_reply = 0x7f0b00f0;
    public static final int holder_chat_message_text = 0x7f0b00f1;
    public static final int holder_chat_message_tip = 0x7f0b00f2;
    public static final int holder_comment_tips = 0x7f0b00f3;
    public static final int holder_common_message = 0x7f0b00f4;
    /**
     * The seven holder_community_post_ names take 0x00f5 through 0x00fb. holder_comment_tips and
     * holder_common_message come before them because "comme" and "commo" both sort below "commu".
     */
    public static final int holder_community_post_activity = 0x7f0b00f5;
    public static final int holder_community_post_normal = 0x7f0b00f6;
    public static final int holder_community_post_qa = 0x7f0b00f7;
    public static final int holder_community_post_rebate = 0x7f0b00f8;
    public static final int holder_community_post_search = 0x7f0b00f9;
    public static final int holder_community_post_vip_price = 0x7f0b00fa;
    public static final int holder_community_post_welfare = 0x7f0b00fb;
    public static final int holder_consumer_item_pay_type = 0x7f0b00fc;
    public static final int holder_counter_offer_list_item = 0x7f0b00fd;
    public static final int holder_discount_pay = 0x7f0b00fe;
    /**
     * Worked number: the low half goes from 0x00ff (255) here to 0x0100 (256) on the next field.
     * The increment carries into the third hex digit but leaves the upper half 0x7f0b unchanged,
     * so the numbering stays unbroken across the byte boundary.
     */
    public static final int holder_exchange_entrance = 0x7f0b00ff;
    public static final int holder_exchange_income_history_item = 0x7f0b0100;
    public static final int holder_exchange_official_recommend_item = 0x7f0b0101;
    public static final int holder_exchange_official_recommend_more = 0x7f0b0102;
    public static final int holder_exchange_sort_title = 0x7f0b0103;
    /**
     * The holder_favorite_post_ names take 0x0104 through 0x010a. They mirror the community_post
     * suffixes, but this run spells one of them "rebase" where the other has "rebate". Each
     * spelling is its own constant.
     */
    public static final int holder_favorite_post_activity = 0x7f0b0104;
    public static final int holder_favorite_post_normal = 0x7f0b0105;
    public static final int holder_favorite_post_qa = 0x7f0b0106;
    public static final int holder_favorite_post_rebase = 0x7f0b0107;
    public static final int holder_favorite_post_search = 0x7f0b0108;
    public static final int holder_favorite_post_vip_price = 0x7f0b0109;
    public static final int holder_favorite_post_welfare = 0x7f0b010a;
    public static final int holder_find_game_category_item = 0x7f0b010b;
    public static final int holder_find_game_list_item = 0x7f0b010c;
    public static final int holder_fuzzy_search_game = 0x7f0b010d;
    public static final int holder_fuzzy_search_name = 0x7f0b010e;
    /**
     * The holder_game_detail_ names run from 0x010f to 0x0119 in sorted order. holder_game_gift
     * (0x011a) follows them because "de" sorts below "gi".
     */
    public static final int holder_game_detail_discount_report = 0x7f0b010f;
    public static final int holder_game_detail_game_param = 0x7f0b0110;
    public static final int holder_game_detail_guess_game_list_item = 0x7f0b0111;
    public static final int holder_game_detail_open_server_remind_me_ai_game_item = 0x7f0b0112;
    public static final int holder_game_detail_rebate = 0x7f0b0113;
    public static final int holder_game_detail_recycle_voucher_list_item = 0x7f0b0114;
    public static final int holder_game_detail_sub_detail = 0x7f0b0115;
    public static final int holder_game_detail_title = 0x7f0b0116;
    public static final int holder_game_detail_top_desc_discount_item = 0x7f0b0117;
    public static final int holder_game_detail_video_with_screenshot_video = 0x7f0b0118;
    public static final int holder_game_detail_welfare = 0x7f0b0119;
    public static final int holder_game_gift = 0x7f0b011a;
    public static final int holder_game_list_ad_item = 0x7f0b011b;
    public static final int holder_game_open_server_content = 0x7f0b011c;
    public static final int holder_game_open_server_content_item = 0x7f0b011d;
    public static final int holder_game_recycle_list_item = 0x7f0b011e;
    public static final int holder_game_red_package_item = 0x7f0b011f;
    public static final int holder_game_red_package_no_data = 0x7f0b0120;
    /**
     * The holder_game_sdk_ names take offsets 0x0121 through 0x012d, which is 13 entries. They
     * sort after holder_game_red_package_ because 'r' < 's'.
     */
    public static final int holder_game_sdk_kou_ling_record = 0x7f0b0121;
    public static final int holder_game_sdk_msg_pic = 0x7f0b0122;
    public static final int holder_game_sdk_msg_reply = 0x7f0b0123;
    public static final int holder_game_sdk_msg_text = 0x7f0b0124;
    public static final int holder_game_sdk_msg_unknow = 0x7f0b0125;
    public static final int holder_game_sdk_notification = 0x7f0b0126;
    public static final int holder_game_sdk_official_red_pkg = 0x7f0b0127;
    public static final int holder_game_sdk_pic_text = 0x7f0b0128;
    public static final int holder_game_sdk_post = 0x7f0b0129;
    public static final int holder_game_sdk_red_package_reservation = 0x7f0b012a;
    public static final int holder_game_sdk_share_account = 0x7f0b012b;
    public static final int holder_game_sdk_tip = 0x7f0b012c;
    public static final int holder_game_sdk_user_red_package = 0x7f0b012d;
    public static final int holder_gift_detail_card = 0x7f0b012e;
    public static final int holder_gift_detail_title_desc = 0x7f0b012f;
    public static final int holder_gift_more = 0x7f0b0130;
    public static final int holder_group_announcement_and_rule = 0x7f0b0131;
    public static final int holder_group_chat_list_item = 0x7f0b0132;
    /**
     * holder_guess_game_list_item (0x0133) precedes holder_guess_u_like_item (0x0134) because 'g'
     * < 'u'. holder_guobi_card (0x0135) follows both because "gue" < "guo".
     */
    public static final int holder_guess_game_list_item = 0x7f0b0133;
    public static final int holder_guess_u_like_item = 0x7f0b0134;
    public static final int holder_guobi_card = 0x7f0b0135;
    public static final int holder_image_album_item = 0x7f0b0136;
    public static final int holder_important_game = 0x7f0b0137;
    public static final int holder_kou_ling_red_package = 0x7f0b0138;
    public static final int holder_legend_game_item = 0x7f0b0139;
    public static final int holder_main_bottom_tips = 0x7f0b013a;
    public static final int holder_mine_game_item = 0x7f0b013b;
    public static final int holder_mine_game_sub_tab_no_data = 0x7f0b013c;
    public static final int holder_mine_playing_item = 0x7f0b013d;
    public static final int holder_mine_tab_entrance = 0x7f0b013e;
    public static final int holder_mj_common_item = 0x7f0b013f;
    public static final int holder_msg_like_tips = 0x7f0b0140;
    public static final int holder_msg_share_account = 0x7f0b0141;
    public static final int holder_msg_share_post = 0x7f0b0142;
    public static final int holder_my_comment = 0x7f0b0143;
    public static final int holder_my_gift_has_got = 0x7f0b0144;
    public static final int holder_my_gift_out_of_date = 0x7f0b0145;
    public static final int holder_my_income_record = 0x7f0b0146;
    public static final int holder_my_notification = 0x7f0b0147;
    public static final int holder_my_post_common_view = 0x7f0b0148;
    public static final int holder_my_reward = 0x7f0b0149;
    public static final int holder_my_rights_game = 0x7f0b014a;
    public static final int holder_my_rights_game_top_tab = 0x7f0b014b;
    public static final int holder_my_withdraw_record = 0x7f0b014c;
    public static final int holder_new_user_banner = 0x7f0b014d;
    public static final int holder_no_reservation_game = 0x7f0b014e;
    public static final int holder_pay_right_now = 0x7f0b014f;
    public static final int holder_pay_title = 0x7f0b0150;
    public static final int holder_purchase_record_item = 0x7f0b0151;
    /**
     * holder_quick_entrance_item (0x0152) precedes holder_quick_entrances (0x0153). After
     * "entrance", an underscore sorts below 's', so a name continuing with "_item" comes ahead of
     * the plural.
     */
    public static final int holder_quick_entrance_item = 0x7f0b0152;
    public static final int holder_quick_entrances = 0x7f0b0153;
    public static final int holder_recharge = 0x7f0b0154;
    public static final int holder_recharge_channel = 0x7f0b0155;
    public static final int holder_recharge_desc = 0x7f0b0156;
    public static final int holder_recharge_discount_report = 0x7f0b0157;
    public static final int holder_recharge_title = 0x7f0b0158;
    public static final int holder_recharge_wlefare_tips = 0x7f0b0159;
    public static final int holder_recommend_category = 0x7f0b015a;
    public static final int holder_recommend_module = 0x7f0b015b;
    public static final int holder_recycle_base_info = 0x7f0b015c;
    public static final int holder_recycle_common_voucher = 0x7f0b015d;
    public static final int holder_recycle_not_login = 0x7f0b015e;
    public static final int holder_recycle_record_item = 0x7f0b015f;
    /**
     * holder_recycle_voucher_soft (0x0160) precedes holder_recycler_exchange_list_item (0x0161).
     * After "recycle" the compared characters are '_' and 'r', and the underscore is lower.
     */
    public static final int holder_recycle_voucher_soft = 0x7f0b0160;
    public static final int holder_recycler_exchange_list_item = 0x7f0b0161;
    public static final int holder_recycler_exchange_page_entrance = 0x7f0b0162;
    /**
     * The holder_red_package names take 0x0163 through 0x016a, which is 8 entries. The bare
     * holder_red_package is first because no longer name beginning with it can sort ahead of it.
     */
    public static final int holder_red_package = 0x7f0b0163;
    public static final int holder_red_package_gain_record = 0x7f0b0164;
    public static final int holder_red_package_game_card = 0x7f0b0165;
    public static final int holder_red_package_group = 0x7f0b0166;
    public static final int holder_red_package_group_collapse = 0x7f0b0167;
    public static final int holder_red_package_item = 0x7f0b0168;
    public static final int holder_red_package_reservation = 0x7f0b0169;
    public static final int holder_red_package_sdk_top_tip = 0x7f0b016a;
    public static final int holder_reservation = 0x7f0b016b;
    public static final int holder_reservation_game_list = 0x7f0b016c;
    public static final int holder_reservation_test_item = 0x7f0b016d;
    public static final int holder_sale_all_child = 0x7f0b016e;
    public static final int holder_sale_record_item = 0x7f0b016f;
    public static final int holder_search_ai_recommend = 0x7f0b0170;
    public static final int holder_search_history_title = 0x7f0b0171;
    public static final int holder_search_key = 0x7f0b0172;
    public static final int holder_search_no_data = 0x7f0b0173;
    public static final int holder_share_group_chat_list_item = 0x7f0b0174;
    public static final int holder_simple_indicator_icon = 0x7f0b0175;
    public static final int holder_simple_indicator_text = 0x7f0b0176;
    public static final int holder_sub_title = 0x7f0b0177;
    /**
     * holder_title, holder_title_image, holder_top_banner and holder_topic run 0x0178 to 0x017b.
     * "title" sorts below "top" because 'i' < 'o', and "top_" sorts below "topi" because '_' <
     * 'i'.
     */
    public static final int holder_title = 0x7f0b0178;
    public static final int holder_title_image = 0x7f0b0179;
    public static final int holder_top_banner = 0x7f0b017a;
    public static final int holder_topic = 0x7f0b017b;
    public static final int holder_try_play_game = 0x7f0b017c;
    public static final int holder_try_play_game_list_item = 0x7f0b017d;
    public static final int holder_try_play_task_item = 0x7f0b017e;
    public static final int holder_try_play_title = 0x7f0b017f;
    public static final int holder_user_red_package = 0x7f0b0180;
    public static final int holder_voucher = 0x7f0b0181;
    public static final int holder_voucher_consumer_record = 0x7f0b0182;
    public static final int holder_voucher_fund = 0x7f0b0183;
    public static final int holder_voucher_remain_money = 0x7f0b0184;
    /**
     * income_detail_view (0x0185 = 389) is the first field after the holder_ run ends at 0x0184,
     * so its position follows directly from the 177 holder_ entries.
     */
    public static final int income_detail_view = 0x7f0b0185;
    public static final int item_feed_back_type = 0x7f0b0186;
    public static final int item_inputsystem_image_bucket = 0x7f0b0187;
    public static final int large_image_view_item = 0x7f0b0188;
    public static final int layout_group_setting = 0x7f0b0189;
    /**
     * layout_tab (0x018a) comes before its _bottom, _left, _right, _segment and _top variants.
     * layout_toast (0x0190) comes after all of them because "tab" sorts below "toa".
     */
    public static final int layout_tab = 0x7f0b018a;
    public static final int layout_tab_bottom = 0x7f0b018b;
    public static final int layout_tab_left = 0x7f0b018c;
    public static final int layout_tab_right = 0x7f0b018d;
    public static final int layout_tab_segment = 0x7f0b018e;
    public static final int layout_tab_top = 0x7f0b018f;
    public static final int layout_toast = 0x7f0b0190;
    public static final int ll_common_widget_game_list_item = 0x7f0b0191;
    /**
     * These two names differ by one letter, expandlist versus expendlist. They are separate
     * constants, 0x0192 and 0x0193, ordered by 'a' < 'e', and must not be treated as one name.
     */
    public static final int ll_game_service_expandlist_item = 0x7f0b0192;
    public static final int ll_game_service_expendlist_group = 0x7f0b0193;
    public static final int ll_holder_common_game_list_item = 0x7f0b0194;
    public static final int main_chat_fragment = 0x7f0b0195;
    public static final int main_discover_top_bar = 0x7f0b0196;
    public static final int main_mine_tab_guide = 0x7f0b0197;
    public static final int main_mine_top_bar = 0x7f0b0198;
    /**
     * The material_ names take offsets 0x0199 through 0x01a6, which is 14 entries. Within them,
     * clock_ names come before clockface_ names because '_' sorts below 'f'.
     */
    public static final int material_chip_input_combo = 0x7f0b0199;
    public static final int material_clock_display = 0x7f0b019a;
    public static final int material_clock_display_divider = 0x7f0b019b;
    public static final int material_clock_period_toggle = 0x7f0b019c;
    public static final int material_clock_period_toggle_land = 0x7f0b019d;
    public static final int material_clockface_textview = 0x7f0b019e;
    public static final int material_clockface_view = 0x7f0b019f;
    public static final int material_radial_view_group = 0x7f0b01a0;
    public static final int material_textinput_timepicker = 0x7f0b01a1;
    public static final int material_time_chip = 0x7f0b01a2;
    public static final int material_time_input = 0x7f0b01a3;
    /**
     * material_timepicker (0x01a4) comes after material_time_chip and material_time_input because,
     * after "time", '_' is below 'p'. Its two longer forms follow it at 0x01a5 and 0x01a6.
     */
    public static final int material_timepicker = 0x7f0b01a4;
    public static final int material_timepicker_dialog = 0x7f0b01a5;
    public static final int material_timepicker_textinput_display = 0x7f0b01a6;
    public static final int mine_info_item = 0x7f0b01a7;
    public static final int mine_tab_entranc_item = 0x7f0b01a8;
    public static final int mine_tab_user_info_layout = 0x7f0b01a9;
    /**
     * The mtrl_ names take offsets 0x01aa through 0x01c6, which is 29 entries. Worked number:
     * 0x01c6 − 0x01aa + 1 = 0x1d = 29.
     */
    public static final int mtrl_alert_dialog = 0x7f0b01aa;
    public static final int mtrl_alert_dialog_actions = 0x7f0b01ab;
    public static final int mtrl_alert_dialog_title = 0x7f0b01ac;
    public static final int mtrl_alert_select_dialog_item = 0x7f0b01ad;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0b01ae;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0b01af;
    public static final int mtrl_calendar_day = 0x7f0b01b0;
    /**
     * mtrl_calendar_day_of_week (0x01b1) precedes mtrl_calendar_days_of_week (0x01b2) because '_'
     * sorts below 's'. The same rule puts month_ names before months.
     */
    public static final int mtrl_calendar_day_of_week = 0x7f0b01b1;
    public static final int mtrl_calendar_days_of_week = 0x7f0b01b2;
    public static final int mtrl_calendar_horizontal = 0x7f0b01b3;
    public static final int mtrl_calendar_month = 0x7f0b01b4;
    public static final int mtrl_calendar_month_labeled = 0x7f0b01b5;
    public static final int mtrl_calendar_month_navigation = 0x7f0b01b6;
    public static final int mtrl_calendar_months = 0x7f0b01b7;
    public static final int mtrl_calendar_vertical = 0x7f0b01b8;
    public static final int mtrl_calendar_year = 0x7f0b01b9;
    public static final int mtrl_layout_snackbar = 0x7f0b01ba;
    public static final int mtrl_layout_snackbar_include = 0x7f0b01bb;
    public static final int mtrl_navigation_rail_item = 0x7f0b01bc;
    public static final int mtrl_picker_actions = 0x7f0b01bd;
    public static final int mtrl_picker_dialog = 0x7f0b01be;
    public static final int mtrl_picker_fullscreen = 0x7f0b01bf;
    public static final int mtrl_picker_header_dialog = 0x7f0b01c0;
    public static final int mtrl_picker_header_fullscreen = 0x7f0b01c1;
    public static final int mtrl_picker_header_selection_text = 0x7f0b01c2;
    public static final int mtrl_picker_header_title_text = 0x7f0b01c3;
    public static final int mtrl_picker_header_toggle = 0x7f0b01c4;
    public static final int mtrl_picker_text_input_date = 0x7f0b01c5;
    public static final int mtrl_picker_text_input_date_range = 0x7f0b01c6;
    /**
     * my_report_table_item (0x01c7) sits alone between the mtrl_ and nim_ runs. "mt" < "my" < "ni"
     * in character order.
     */
    public static final int my_report_table_item = 0x7f0b01c7;
    /**
     * The nim_ names take offsets 0x01c8 through 0x01e1, which is 26 entries. Sub-runs such as
     * nim_activity_, nim_adapter_ and nim_include_top_bar_ stay together because of their shared
     * prefixes.
     */
    public static final int nim_activity_camera = 0x7f0b01c8;
    public static final int nim_activity_gl_video = 0x7f0b01c9;
    public static final int nim_activity_image_crop = 0x7f0b01ca;
    public static final int nim_activity_image_grid = 0x7f0b01cb;
    public static final int nim_activity_image_preview = 0x7f0b01cc;
    public static final int nim_activity_image_preview_retake = 0x7f0b01cd;
    public static final int nim_adapter_folder_list_item = 0x7f0b01ce;
    public static final int nim_adapter_image_list_camera = 0x7f0b01cf;
    public static final int nim_adapter_image_list_item = 0x7f0b01d0;
    public static final int nim_adapter_image_list_section = 0x7f0b01d1;
    public static final int nim_adapter_preview_item = 0x7f0b01d2;
    public static final int nim_custom_dialog_list_item = 0x7f0b01d3;
    public static final int nim_easy_alert_dialog_title = 0x7f0b01d4;
    public static final int nim_easy_alert_dialog_with_listview = 0x7f0b01d5;
    public static final int nim_easy_progress_dialog = 0x7f0b01d6;
    public static final int nim_emoji_item = 0x7f0b01d7;
    public static final int nim_emoji_layout = 0x7f0b01d8;
    public static final int nim_image_preview_item = 0x7f0b01d9;
    public static final int nim_include_top_bar_cancel = 0x7f0b01da;
    public static final int nim_include_top_bar_ok = 0x7f0b01db;
    public static final int nim_include_top_bar_select = 0x7f0b01dc;
    public static final int nim_message_item_unknown = 0x7f0b01dd;
    public static final int nim_msg_list_fetch_load_more = 0x7f0b01de;
    public static final int nim_simple_load_more = 0x7f0b01df;
    public static final int nim_sticker_picker_view = 0x7f0b01e0;
    public static final int nim_widget_video_view_default = 0x7f0b01e1;
    /**
     * The notification_ names take offsets 0x01e2 through 0x01f0, which is 15 entries.
     * notification_action comes before notification_action_tombstone, and the template_ names
     * follow media_.
     */
    public static final int notification_action = 0x7f0b01e2;
    public static final int notification_action_tombstone = 0x7f0b01e3;
    public static final int notification_media_action = 0x7f0b01e4;
    public static final int notification_media_cancel_action = 0x7f0b01e5;
    public static final int notification_template_big_media = 0x7f0b01e6;
    public static final int notification_template_big_media_custom = 0x7f0b01e7;
    public static final int notification_template_big_media_narrow = 0x7f0b01e8;
    public static final int notification_template_big_media_narrow_custom = 0x7f0b01e9;
    public static final int notification_template_custom_big = 0x7f0b01ea;
    public static final int notification_template_icon_group = 0x7f0b01eb;
    public static final int notification_template_lines_media = 0x7f0b01ec;
    public static final int notification_template_media = 0x7f0b01ed;
    public static final int notification_template_media_custom = 0x7f0b01ee;
    public static final int notification_template_part_chronometer = 0x7f0b01ef;
    public static final int notification_template_part_time = 0x7f0b01f0;
    public static final int oauth_loading_dialog = 0x7f0b01f1;
    public static final int pic_choose_view = 0x7f0b01f2;
    public static final int pop_folder = 0x7f0b01f3;
    /**
     * quick_view_load_more (0x01f4) precedes quick_view_load_status (0x01f5) because 'm' < 's'
     * after "load_".
     */
    public static final int quick_view_load_more = 0x7f0b01f4;
    public static final int quick_view_load_status = 0x7f0b01f5;
    public static final int recycle_account_list_header_view = 0x7f0b01f6;
    public static final int recycle_result_dialog = 0x7f0b01f7;
    public static final int recycle_unsuport_game_bottom_sheet = 0x7f0b01f8;
    public static final int reservation_label = 0x7f0b01f9;
    public static final int search_exchange_account_result_item = 0x7f0b01fa;
    public static final int search_main_activity = 0x7f0b01fb;
    /**
     * The select_dialog_ names take 0x01fc through 0x01fe. sellers_notice (0x01ff) comes after
     * them because "sele" sorts below "sell".
     */
    public static final int select_dialog_item_material = 0x7f0b01fc;
    public static final int select_dialog_multichoice_material = 0x7f0b01fd;
    public static final int select_dialog_singlechoice_material = 0x7f0b01fe;
    public static final int sellers_notice = 0x7f0b01ff;
    public static final int share_channel_layout = 0x7f0b0200;
    public static final int support_simple_spinner_dropdown_item = 0x7f0b0201;
    public static final int task_btn = 0x7f0b0202;
    /**
     * The test_ names take offsets 0x0203 through 0x020d, which is 11 entries. They are separate
     * from activity_test and activity_test_reservation_game_list in the activity_ run.
     */
    public static final int test_action_chip = 0x7f0b0203;
    public static final int test_chip_zero_corner_radius = 0x7f0b0204;
    public static final int test_design_checkbox = 0x7f0b0205;
    public static final int test_design_radiobutton = 0x7f0b0206;
    public static final int test_game_app_info_view = 0x7f0b0207;
    public static final int test_navigation_bar_item_layout = 0x7f0b0208;
    public static final int test_reflow_chipgroup = 0x7f0b0209;
    public static final int test_toolbar = 0x7f0b020a;
    public static final int test_toolbar_custom_background = 0x7f0b020b;
    public static final int test_toolbar_elevation = 0x7f0b020c;
    public static final int test_toolbar_surface = 0x7f0b020d;
    /**
     * The text_view_ names take 0x020e through 0x0212, which is 5 entries. They follow test_
     * because "tes" sorts below "tex". text_view_without_line_height comes last because "with_"
     * sorts below "witho".
     */
    public static final int text_view_with_line_height_from_appearance = 0x7f0b020e;
    public static final int text_view_with_line_height_from_layout = 0x7f0b020f;
    public static final int text_view_with_line_height_from_style = 0x7f0b0210;
    public static final int text_view_with_theme_line_height = 0x7f0b0211;
    public static final int text_view_without_line_height = 0x7f0b0212;
    /**
     * toast_task_tip (0x0213) precedes top_bar (0x0214) because "toa" sorts below "top".
     */
    public static final int toast_task_tip = 0x7f0b0213;
    public static final int top_bar = 0x7f0b0214;
    public static final int update_dialog_layout = 0x7f0b0215;
    public static final int upload_pic_item = 0x7f0b0216;
    /**
     * The view_ names take offsets 0x0217 through 0x0271, which is 91 entries and the
     * second-largest run. Worked number: 0x0271 − 0x0217 + 1 = 0x5b = 91.
     */
    public static final int view_account_share_center = 0x7f0b0217;
    public static final int view_active_pop_up = 0x7f0b0218;
    public static final int view_ait_contact = 0x7f0b0219;
    /**
     * view_announce_list_page (0x021a) precedes view_announcement_and_rules (0x021b). After
     * "announce", '_' sorts below 'm'.
     */
    public static final int view_announce_list_page = 0x7f0b021a;
    public static final int view_announcement_and_rules = 0x7f0b021b;
    public static final int view_app_kou_ling_red_package_result = 0x7f0b021c;
    public static final int view_back_to_sdk = 0x7f0b021d;
    public static final int view_base_chat_item = 0x7f0b021e;
    public static final int view_base_game_detail_top_desc = 0x7f0b021f;
    public static final int view_big_image_pop_up = 0x7f0b0220;
    public static final int view_bottom_group_msg_setting = 0x7f0b0221;
    public static final int view_chat_edit_image = 0x7f0b0222;
    /**
     * view_common_center_pop_up and view_common_loading_pop_up come before the
     * view_community_post_welfare_ names. "commo" sorts below "commu" because 'o' < 'u'.
     */
    public static final int view_common_center_pop_up = 0x7f0b0223;
    public static final int view_common_loading_pop_up = 0x7f0b0224;
    public static final int view_community_post_welfare_content = 0x7f0b0225;
    public static final int view_community_post_welfare_item = 0x7f0b0226;
    public static final int view_custom_player_controller = 0x7f0b0227;
    public static final int view_detail_desc_bottom_popup_up = 0x7f0b0228;
    public static final int view_dialog_input = 0x7f0b0229;
    public static final int view_dialog_notification = 0x7f0b022a;
    public static final int view_full_screen_ad = 0x7f0b022b;
    public static final int view_game_detail_bottom = 0x7f0b022c;
    public static final int view_game_detail_discount_report = 0x7f0b022d;
    public static final int view_game_detail_module_include_welfare_view = 0x7f0b022e;
    public static final int view_game_detail_module_sub_discount_gift_view = 0x7f0b022f;
    public static final int view_game_detail_module_sub_finish_test = 0x7f0b0230;
    public static final int view_game_detail_module_sub_internal_test = 0x7f0b0231;
    public static final int view_game_detail_module_sub_reservation = 0x7f0b0232;
    public static final int view_game_detail_module_sub_server_view = 0x7f0b0233;
    public static final int view_game_detail_module_sub_will_test = 0x7f0b0234;
    public static final int view_game_detail_module_title = 0x7f0b0235;
    public static final int view_game_detail_reservation_dialog = 0x7f0b0236;
    public static final int view_game_detail_time = 0x7f0b0237;
    public static final int view_game_recycle_account = 0x7f0b0238;
    public static final int view_game_recycle_voucher = 0x7f0b0239;
    public static final int view_game_recycle_voucher_soft_data = 0x7f0b023a;
    public static final int view_game_sdk_at_account_list = 0x7f0b023b;
    public static final int view_game_sdk_chat_announce = 0x7f0b023c;
    public static final int view_game_welfare_card_pop_up = 0x7f0b023d;
    public static final int view_gift_detail_pop_up = 0x7f0b023e;
    public static final int view_group_chat_block_setting = 0x7f0b023f;
    public static final int view_group_chat_list = 0x7f0b0240;
    public static final int view_inputsystem_image_clip = 0x7f0b0241;
    public static final int view_inputsystem_image_grid = 0x7f0b0242;
    public static final int view_kou_ling_red_package_result = 0x7f0b0243;
    public static final int view_large_image_activity = 0x7f0b0244;
    public static final int view_main_tab_icon = 0x7f0b0245;
    public static final int view_mine_label = 0x7f0b0246;
    public static final int view_official_red_package_cover = 0x7f0b0247;
    public static final int view_official_red_package_result = 0x7f0b0248;
    public static final int view_pick_image = 0x7f0b0249;
    public static final int view_pick_image_row = 0x7f0b024a;
    public static final int view_post_share_center = 0x7f0b024b;
    public static final int view_post_user_info = 0x7f0b024c;
    public static final int view_rebate_gift = 0x7f0b024d;
    public static final int view_recycle_cosignment_dialog = 0x7f0b024e;
    public static final int view_red_envelope_notify = 0x7f0b024f;
    public static final int view_red_package_bottom_remind = 0x7f0b0250;
    public static final int view_red_package_rule = 0x7f0b0251;
    public static final int view_red_package_send = 0x7f0b0252;
    public static final int view_reservation_test_module = 0x7f0b0253;
    public static final int view_reservation_test_module_item = 0x7f0b0254;
    public static final int view_scroll_banner = 0x7f0b0255;
    /**
     * The view_sdk_ names take 0x0256 through 0x025d, which is 8 entries.
     * view_server_condition_detail follows at 0x025e because "sdk" sorts below "ser".
     */
    public static final int view_sdk_chat_session = 0x7f0b0256;
    public static final int view_sdk_common_center_pop_up = 0x7f0b0257;
    public static final int view_sdk_official_red_package_cover = 0x7f0b0258;
    public static final int view_sdk_official_red_package_result = 0x7f0b0259;
    public static final int view_sdk_red_package_send = 0x7f0b025a;
    public static final int view_sdk_user_red_package_cover = 0x7f0b025b;
    public static final int view_sdk_user_red_package_list = 0x7f0b025c;
    public static final int view_sdk_user_red_package_result = 0x7f0b025d;
    public static final int view_server_condition_detail = 0x7f0b025e;
    /**
     * view_status (0x025f) is followed by its five suffixed forms. load_fail sorts before loading
     * because '_' < 'i', and the no_ names follow both.
     */
    public static final int view_status = 0x7f0b025f;
    public static final int view_status_load_fail = 0x7f0b0260;
    public static final int view_status_loading = 0x7f0b0261;
    public static final int view_status_no_data = 0x7f0b0262;
    public static final int view_status_no_login = 0x7f0b0263;
    public static final int view_status_no_net = 0x7f0b0264;
    public static final int view_tab_indicator = 0x7f0b0265;
    public static final int view_user_red_package_cover = 0x7f0b0266;
    public static final int view_user_red_package_result = 0x7f0b0267;
    public static final int view_vertical_scroll = 0x7f0b0268;
    /**
     * The view_video_ names take 0x0269 through 0x026e, which is 6 entries. They sort after
     * view_vertical_scroll because "ve" is below "vi".
     */
    public static final int view_video_complete = 0x7f0b0269;
    public static final int view_video_error = 0x7f0b026a;
    public static final int view_video_gesture = 0x7f0b026b;
    public static final int view_video_prepare = 0x7f0b026c;
    public static final int view_video_title = 0x7f0b026d;
    public static final int view_video_vod_control = 0x7f0b026e;
    public static final int view_voucher_detail = 0x7f0b026f;
    public static final int view_voucher_fund = 0x7f0b0270;
    public static final int view_web_view_bottom_pop_up = 0x7f0b0271;
    /**
     * vip_tips_table (0x0272) ends the v names. It follows every view_ name because "vie" sorts
     * below "vip".
     */
    public static final int vip_tips_table = 0x7f0b0272;
    /**
     * The widget_ names take offsets 0x0273 through 0x028b, which is 25 entries. Worked number:
     * 0x028b − 0x0273 + 1 = 0x19 = 25.
     */
    public static final int widget_banner_item = 0x7f0b0273;
    public static final int widget_common_banner = 0x7f0b0274;
    public static final int widget_dialog_common_default = 0x7f0b0275;
    public static final int widget_dialog_download_default = 0x7f0b0276;
    public static final int widget_dialog_loading_default = 0x7f0b0277;
    public static final int widget_dialog_module_title_view = 0x7f0b0278;
    public static final int widget_download_progress_bar = 0x7f0b0279;
    public static final int widget_edit_text_with_clear = 0x7f0b027a;
    public static final int widget_game_detail_module_title_item = 0x7f0b027b;
    public static final int widget_game_grid_item = 0x7f0b027c;
    public static final int widget_game_input_view = 0x7f0b027d;
    /**
     * widget_gp_dialog_loading (0x027e), widget_dialog_loading_default (0x0277) and
     * gp_game_dialog_loading (0x00cc) are three separate constants. Similar names do not share a
     * value.
     */
    public static final int widget_gp_dialog_loading = 0x7f0b027e;
    public static final int widget_info_input = 0x7f0b027f;
    public static final int widget_left_tip_input_view = 0x7f0b0280;
    public static final int widget_like_button = 0x7f0b0281;
    public static final int widget_login_bottom_layout = 0x7f0b0282;
    public static final int widget_my_like = 0x7f0b0283;
    public static final int widget_recommend_module_banner_game = 0x7f0b0284;
    public static final int widget_recommend_module_title_view = 0x7f0b0285;
    public static final int widget_reply_button = 0x7f0b0286;
    public static final int widget_search_ai_recommend_item = 0x7f0b0287;
    public static final int widget_share_dialog = 0x7f0b0288;
    public static final int widget_share_item = 0x7f0b0289;
    public static final int widget_text_indicate_view = 0x7f0b028a;
    public static final int widget_withdraw_item = 0x7f0b028b;
    /**
     * The yd_ names take the last three offsets, 0x028c through 0x028e, because 'y' is the highest
     * starting letter in the list.
     */
    public static final int yd_quick_login_body = 0x7f0b028c;
    public static final int yd_quick_login_navigation_bar = 0x7f0b028d;
    /**
     * Last field. Its low half, 0x028e, is 654, so the class holds 655 constants and no value is
     * above 0x7f0b028e.
     */
    public static final int yd_quick_login_privacy = 0x7f0b028e;
}
