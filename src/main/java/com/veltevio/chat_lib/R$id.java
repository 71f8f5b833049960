/*
 * Maps several hundred names to fixed int values, so other code in the package can use a readable
 * name instead of the raw number. Every member is a public static final int set from a literal,
 * which makes each one a compile-time constant that Java copies into any class reading it. A
 * changed value therefore reaches a caller only when that caller is recompiled. There are no
 * methods, no mutable state and no call order to respect. What a maintainer must keep in mind is
 * that names are case-sensitive and that the numbers follow no formula a caller could compute.
 */
package com.veltevio.chat_lib;

/**
 * Declared final so the table cannot be extended by subclassing, and since every member is static,
 * callers read the constants through the class name and need no instance. The dollar sign is an
 * ordinary identifier character here, so source names this type as R$id, while R.id would be read
 * as a member named id inside a type named R.
 */
public final class R$id {
    /**
     * The opening run climbs by exactly one per name, BLOCK at 2131230721 through
     * BaseQuickAdapter_viewholder_support at 2131230730, ten names over ten numbers. The pattern
     * breaks at FILL, so it cannot be used to derive a value from a neighbour.
     */
    public static final int BLOCK = 2131230721;
    public static final int BOTH = 2131230722;
    /**
     * Java names are case-sensitive, so BOTTOM (2131230723) and the lowercase bottom further down
     * (2131231039) are two separate constants, 316 apart. Picking the wrong case still compiles
     * and silently refers to the other number.
     */
    public static final int BOTTOM = 2131230723;
    public static final int BOTTOM_END = 2131230724;
    public static final int BOTTOM_START = 2131230725;
    /**
     * Backward (2131230726) and Forward (2131230734) are eight apart, not adjacent, so code that
     * switches between the two must name the other constant rather than add or subtract a step.
     */
    public static final int Backward = 2131230726;
    /**
     * The four BaseQuickAdapter_ names hold 2131230727 to 2131230730 and share a prefix only by
     * spelling. Nothing in this class groups them, so each is referenced on its own.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131230727;
    public static final int BaseQuickAdapter_dragging_support = 2131230728;
    public static final int BaseQuickAdapter_swiping_support = 2131230729;
    public static final int BaseQuickAdapter_viewholder_support = 2131230730;
    /**
     * FILL is 2131230732, two above BaseQuickAdapter_viewholder_support at 2131230730, so the
     * one-step run ends here. FILL is also distinct from the lowercase fill at 2131231400, 668
     * higher, and the two cannot stand in for each other.
     */
    public static final int FILL = 2131230732;
    public static final int Forward = 2131230734;
    /**
     * LEFT at 2131230735 and left at 2131232011 differ by 1276. The uppercase and lowercase forms
     * of one word land far apart, as they do for RIGHT, TOP, NONE, NORMAL, FILL and TRIANGLE.
     */
    public static final int LEFT = 2131230735;
    /**
     * NONE (2131230737) and NORMAL (2131230738) are adjacent, and their lowercase twins none and
     * normal further down are adjacent too, each exactly 1591 higher. That gap is specific to
     * these two pairs: LEFT and left differ by 1276, so no single offset converts case.
     */
    public static final int NONE = 2131230737;
    public static final int NORMAL = 2131230738;
    public static final int NO_DEBUG = 2131230739;
    public static final int RIGHT = 2131230740;
    public static final int SELECT = 2131230741;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS sit on 2131230743 to 2131230745, one apart. SELECT
     * just above is 2131230741, so the step from SELECT to SHOW_ALL is two, not one, and adjacent
     * lines do not promise adjacent values.
     */
    public static final int SHOW_ALL = 2131230743;
    public static final int SHOW_PATH = 2131230744;
    public static final int SHOW_PROGRESS = 2131230745;
    public static final int STROKE = 2131230746;
    /**
     * TOP, TOP_END and TOP_START (2131230748 to 2131230750) lie exactly 25 above BOTTOM,
     * BOTTOM_END and BOTTOM_START (2131230723 to 2131230725). Nothing in the class defines that
     * distance, so converting one edge to the other has to go through the names.
     */
    public static final int TOP = 2131230748;
    public static final int TOP_END = 2131230749;
    public static final int TOP_START = 2131230750;
    /**
     * TRIANGLE at 2131230751 and the lowercase triangle at 2131232925 are 2174 apart and are
     * separate constants. The lowercase triangle_down and triangle_up follow triangle, not
     * TRIANGLE.
     */
    public static final int TRIANGLE = 2131230751;
    /**
     * _ll_temp is a legal Java name because an identifier may begin with an underscore. Its value
     * 2131230752 lies between TRIANGLE at 2131230751 and accelerate at 2131230755, so it is read
     * like any other constant in the table.
     */
    public static final int _ll_temp = 2131230752;
    public static final int accelerate = 2131230755;
    public static final int accessibility_action_clickable_span = 2131230756;
    /**
     * The 32 accessibility_custom_action_ names run from 2131230757 to 2131230788 in the text
     * order of their suffixes, where 10 through 19 come straight after 1 and before 2. The suffix
     * is therefore not an offset: accessibility_custom_action_1 is 2131230758, but
     * accessibility_custom_action_10 is 2131230759. Code that turns an index into one of these ids
     * needs an explicit table of the constants.
     */
    public static final int accessibility_custom_action_0 = 2131230757;
    public static final int accessibility_custom_action_1 = 2131230758;
    public static final int accessibility_custom_action_10 = 2131230759;
    public static final int accessibility_custom_action_11 = 2131230760;
    public static final int accessibility_custom_action_12 = 2131230761;
    public static final int accessibility_custom_action_13 = 2131230762;
    public static final int accessibility_custom_action_14 = 2131230763;
    public static final int accessibility_custom_action_15 = 2131230764;
    public static final int accessibility_custom_action_16 = 2131230765;
    public static final int accessibility_custom_action_17 = 2131230766;
    public static final int accessibility_custom_action_18 = 2131230767;
    public static final int accessibility_custom_action_19 = 2131230768;
    /**
     * Worked case for the ordering above: accessibility_custom_action_2 is 2131230769, which is
     * accessibility_custom_action_0 at 2131230757 plus 12, not plus 2. The eleven names _1 and _10
     * to _19 come before it.
     */
    public static final int accessibility_custom_action_2 = 2131230769;
    public static final int accessibility_custom_action_20 = 2131230770;
    public static final int accessibility_custom_action_21 = 2131230771;
    public static final int accessibility_custom_action_22 = 2131230772;
    public static final int accessibility_custom_action_23 = 2131230773;
    public static final int accessibility_custom_action_24 = 2131230774;
    public static final int accessibility_custom_action_25 = 2131230775;
    public static final int accessibility_custom_action_26 = 2131230776;
    public static final int accessibility_custom_action_27 = 2131230777;
    public static final int accessibility_custom_action_28 = 2131230778;
    public static final int accessibility_custom_action_29 = 2131230779;
    /**
     * accessibility_custom_action_3 is 2131230780, eleven above _2, because _20 to _29 fill the
     * numbers between them. Likewise _30 and _31 at 2131230781 and 2131230782 push _4 to
     * 2131230783.
     */
    public static final int accessibility_custom_action_3 = 2131230780;
    public static final int accessibility_custom_action_30 = 2131230781;
    public static final int accessibility_custom_action_31 = 2131230782;
    public static final int accessibility_custom_action_4 = 2131230783;
    public static final int accessibility_custom_action_5 = 2131230784;
    public static final int accessibility_custom_action_6 = 2131230785;
    public static final int accessibility_custom_action_7 = 2131230786;
    public static final int accessibility_custom_action_8 = 2131230787;
    /**
     * accessibility_custom_action_9 closes the run at 2131230788, the highest of the 32, and the
     * next constant, action0, is 2131230863, 75 higher. Within this class, a range test from
     * 2131230757 to 2131230788 matches exactly these 32 names and no others.
     */
    public static final int accessibility_custom_action_9 = 2131230788;
    /**
     * action0 ends in a digit but starts no series, since this class has no action1. Its
     * neighbours actionDown, actionDownUp and actionUp follow at 2131230864 to 2131230866.
     */
    public static final int action0 = 2131230863;
    public static final int actionDown = 2131230864;
    public static final int actionDownUp = 2131230865;
    public static final int actionUp = 2131230866;
    /**
     * The eighteen names from action_bar down to actions hold 2131230867 to 2131230884 with no
     * gaps, one number per name. They come after actionUp because the underscore sorts after
     * uppercase letters in this list's ordering.
     */
    public static final int action_bar = 2131230867;
    public static final int action_bar_activity_content = 2131230868;
    public static final int action_bar_container = 2131230869;
    public static final int action_bar_root = 2131230870;
    public static final int action_bar_spinner = 2131230871;
    public static final int action_bar_subtitle = 2131230872;
    public static final int action_bar_title = 2131230873;
    public static final int action_container = 2131230874;
    public static final int action_context_bar = 2131230875;
    public static final int action_divider = 2131230876;
    public static final int action_image = 2131230877;
    public static final int action_menu_divider = 2131230878;
    public static final int action_menu_presenter = 2131230879;
    public static final int action_mode_bar = 2131230880;
    public static final int action_mode_bar_stub = 2131230881;
    public static final int action_mode_close_button = 2131230882;
    public static final int action_text = 2131230883;
    public static final int actions = 2131230884;
    public static final int active_convert_entrance = 2131230885;
    public static final int active_value = 2131230886;
    public static final int activity_chooser_view_content = 2131230894;
    public static final int activity_chooser_view_content_bottom_layout = 2131230895;
    /**
     * add at 2131230970 is 75 above activity_chooser_view_content_bottom_layout at 2131230895.
     * Nothing in this class accounts for such jumps, so code must not infer a value from its
     * neighbours.
     */
    public static final int add = 2131230970;
    public static final int ait_collapse = 2131230981;
    public static final int ait_search_input_edit = 2131230982;
    public static final int album_text_view = 2131230983;
    public static final int alertTitle = 2131230984;
    public static final int aligned = 2131230987;
    public static final int all = 2131230988;
    public static final int allStates = 2131230989;
    /**
     * animateToEnd and animateToStart are one apart at 2131230991 and 2131230992. In each of the
     * four pairs in the table, animateTo, autoCompleteTo, jumpTo and neverCompleteTo, the End name
     * holds the lower value, so swapping End and Start means swapping constants, not adding one.
     */
    public static final int animateToEnd = 2131230991;
    public static final int animateToStart = 2131230992;
    /**
     * antiClockwise (2131230994), clockwise (2131231143) and counterclockwise (2131231266) are
     * three separate constants, as are dragAnticlockwise and dragClockwise. The class matches by
     * exact spelling only, so names that read alike are not aliases.
     */
    public static final int antiClockwise = 2131230994;
    public static final int anticipate = 2131230995;
    public static final int arc = 2131231006;
    public static final int asConfigured = 2131231007;
    public static final int async = 2131231008;
    public static final int attachPopupContainer = 2131231009;
    public static final int auto = 2131231019;
    public static final int autoComplete = 2131231020;
    public static final int autoCompleteToEnd = 2131231021;
    public static final int autoCompleteToStart = 2131231022;
    public static final int ban_scroll_view = 2131231025;
    public static final int barrier = 2131231027;
    public static final int baseline = 2131231028;
    public static final int bestChoice = 2131231031;
    public static final int block_group_list_item_root = 2131231037;
    public static final int blocking = 2131231038;
    /**
     * bottom at 2131231039 is the lowercase partner of BOTTOM at 2131230723, 316 lower. Code
     * comparing an int against one of them does not match the other.
     */
    public static final int bottom = 2131231039;
    /**
     * The four PopupContainer names, attach, bottom, center and full, hold 2131231009, 2131231040,
     * 2131231096 and 2131231451, each placed by its first word. They form no contiguous block that
     * could be iterated.
     */
    public static final int bottomPopupContainer = 2131231040;
    public static final int bottom_bar = 2131231041;
    public static final int bounce = 2131231052;
    /**
     * btn_back and btn_cancel are adjacent at 2131231061 and 2131231062, while btn_ok is
     * 2131231066. cancel_button (2131231090), confirm (2131231242), confirm_button (2131231243)
     * and tv_confirm are further separate constants, so a comparison against one matches none of
     * the others.
     */
    public static final int btn_back = 2131231061;
    public static final int btn_cancel = 2131231062;
    public static final int btn_ok = 2131231066;
    public static final int buttonPanel = 2131231068;
    /**
     * button_capture, button_capture_bg and button_capture_wrapper run 2131231069 to 2131231071.
     * button_close at 2131231072 continues the run, but button_go_to_login and button_refresh skip
     * a number each, landing on 2131231074 and 2131231076.
     */
    public static final int button_capture = 2131231069;
    public static final int button_capture_bg = 2131231070;
    public static final int button_capture_wrapper = 2131231071;
    public static final int button_close = 2131231072;
    public static final int button_go_to_login = 2131231074;
    public static final int button_refresh = 2131231076;
    public static final int camera_preview = 2131231086;
    public static final int camera_tip = 2131231087;
    public static final int cancel_action = 2131231088;
    public static final int cancel_button = 2131231090;
    public static final int carryVelocity = 2131231091;
    public static final int cb_check = 2131231093;
    public static final int cb_origin = 2131231094;
    public static final int center = 2131231095;
    public static final int centerPopupContainer = 2131231096;
    public static final int chain = 2131231100;
    /**
     * The chat_ names from chat_contact_service to chat_session_title_root are sixteen consecutive
     * values, 2131231103 to 2131231118. chat_image_tag_key inside the run is an int exactly like
     * the rest, whatever its name suggests.
     */
    public static final int chat_contact_service = 2131231103;
    public static final int chat_group_setting_back = 2131231104;
    public static final int chat_image_tag_key = 2131231105;
    public static final int chat_message_choose_emotion = 2131231106;
    public static final int chat_message_choose_picture = 2131231107;
    public static final int chat_message_edit = 2131231108;
    public static final int chat_message_notice = 2131231109;
    public static final int chat_message_rules = 2131231110;
    public static final int chat_message_send_button = 2131231111;
    public static final int chat_message_send_to_community_button = 2131231112;
    public static final int chat_session_back = 2131231113;
    public static final int chat_session_gift_guide = 2131231114;
    public static final int chat_session_more = 2131231115;
    public static final int chat_session_tip = 2131231116;
    public static final int chat_session_title = 2131231117;
    public static final int chat_session_title_root = 2131231118;
    public static final int check_view = 2131231119;
    /**
     * checkbox is 2131231120 and checked is 2131231123, while unchecked sits at 2131233110 near
     * the end of the table. The checked and unchecked states cannot be derived from each other by
     * arithmetic.
     */
    public static final int checkbox = 2131231120;
    public static final int checked = 2131231123;
    public static final int chip = 2131231127;
    /**
     * chip1, chip2 and chip3 run 2131231128 to 2131231130, so within these three only chipN equals
     * chip1 plus N minus 1; for example, chip3 is 2131231128 plus 2. chip at 2131231127 and
     * chip_group at 2131231131 bracket them but carry no index.
     */
    public static final int chip1 = 2131231128;
    public static final int chip2 = 2131231129;
    public static final int chip3 = 2131231130;
    public static final int chip_group = 2131231131;
    public static final int choose_all = 2131231132;
    public static final int choose_item = 2131231133;
    public static final int choose_list = 2131231134;
    public static final int chronometer = 2131231135;
    public static final int circle = 2131231138;
    public static final int circle_center = 2131231139;
    public static final int clear_text = 2131231140;
    public static final int clockwise = 2131231143;
    public static final int closest = 2131231145;
    /**
     * complain_upload_pic_item, complain_upload_pic_item_close and complain_upload_pic_item_img
     * are consecutive, 2131231239 to 2131231241, with the bare item name lowest because a shorter
     * prefix sorts first.
     */
    public static final int complain_upload_pic_item = 2131231239;
    public static final int complain_upload_pic_item_close = 2131231240;
    public static final int complain_upload_pic_item_img = 2131231241;
    public static final int confirm = 2131231242;
    public static final int confirm_button = 2131231243;
    public static final int constraint = 2131231245;
    public static final int container = 2131231246;
    public static final int content = 2131231247;
    public static final int contentPanel = 2131231248;
    public static final int contiguous = 2131231252;
    public static final int continuousVelocity = 2131231253;
    public static final int coordinator = 2131231254;
    public static final int cos = 2131231255;
    public static final int counterclockwise = 2131231266;
    public static final int currentState = 2131231268;
    public static final int custom = 2131231269;
    public static final int customPanel = 2131231270;
    public static final int custom_dialog_text_view = 2131231271;
    public static final int cut = 2131231272;
    public static final int cv_crop_image = 2131231273;
    public static final int date_picker_actions = 2131231274;
    public static final int decelerate = 2131231275;
    public static final int decelerateAndComplete = 2131231276;
    public static final int decor_content_parent = 2131231277;
    public static final int default_activity_button = 2131231278;
    public static final int deltaRelative = 2131231279;
    public static final int design_bottom_sheet = 2131231281;
    public static final int design_menu_item_action_area = 2131231282;
    public static final int design_menu_item_action_area_stub = 2131231283;
    public static final int design_menu_item_text = 2131231284;
    public static final int design_navigation_view = 2131231285;
    public static final int dialog_button = 2131231286;
    public static final int dialog_title = 2131231292;
    public static final int disjoint = 2131231308;
    /**
     * The eight drag names, dragAnticlockwise through dragUp, fill 2131231322 to 2131231329 in
     * alphabetical order. dragDown (2131231324) therefore sits between dragClockwise and dragEnd
     * rather than beside dragUp (2131231329), so opposite directions are not neighbours.
     */
    public static final int dragAnticlockwise = 2131231322;
    public static final int dragClockwise = 2131231323;
    public static final int dragDown = 2131231324;
    public static final int dragEnd = 2131231325;
    public static final int dragLeft = 2131231326;
    public static final int dragRight = 2131231327;
    public static final int dragStart = 2131231328;
    public static final int dragUp = 2131231329;
    public static final int drawerContentContainer = 2131231330;
    public static final int drawerLayout = 2131231331;
    public static final int dropdown_menu = 2131231332;
    /**
     * easeIn, easeInOut and easeOut are consecutive at 2131231333 to 2131231335, with easeInOut
     * between the other two because its spelling sorts there.
     */
    public static final int easeIn = 2131231333;
    public static final int easeInOut = 2131231334;
    public static final int easeOut = 2131231335;
    /**
     * east, north, south and west are 2131231336, 2131232345, 2131232799 and 2131233204, spread
     * across the table in spelling order. Turning one direction into the next needs an explicit
     * mapping between the four constants.
     */
    public static final int east = 2131231336;
    /**
     * The seven easy_ names hold 2131231337 to 2131231343 without a gap, starting immediately
     * after east.
     */
    public static final int easy_alert_dialog_layout = 2131231337;
    public static final int easy_dialog_list_view = 2131231338;
    public static final int easy_dialog_title_button = 2131231339;
    public static final int easy_dialog_title_text_view = 2131231340;
    public static final int easy_dialog_title_view = 2131231341;
    public static final int easy_progress_bar = 2131231342;
    public static final int easy_progress_dialog_message = 2131231343;
    public static final int edit_query = 2131231344;
    public static final int elastic = 2131231345;
    public static final int emoticon_picker_view = 2131231346;
    public static final int end = 2131231347;
    public static final int endToStart = 2131231348;
    public static final int end_padder = 2131231349;
    public static final int et_input = 2131231359;
    public static final int et_red_package_wish_input = 2131231360;
    public static final int exceptLast = 2131231363;
    public static final int expand_activities_button = 2131231383;
    public static final int expanded_menu = 2131231384;
    public static final int expression_tab_view = 2131231385;
    public static final int expression_tab_view_container = 2131231386;
    public static final int fade = 2131231387;
    /**
     * fill (2131231400) and filled (2131231403) are three apart and unrelated to FILL at
     * 2131230732. The lowercase and uppercase spellings must not be mixed when matching an int.
     */
    public static final int fill = 2131231400;
    public static final int filled = 2131231403;
    public static final int fixed = 2131231417;
    public static final int fl_chat_session_container = 2131231418;
    public static final int fl_kou_ling_red_package_banner = 2131231421;
    public static final int fl_kou_ling_root = 2131231422;
    public static final int flip = 2131231425;
    public static final int float_top_bar = 2131231426;
    public static final int floating = 2131231427;
    public static final int footer_bar = 2131231428;
    public static final int forever = 2131231429;
    public static final int fragment_container_view_tag = 2131231432;
    public static final int frost = 2131231450;
    public static final int fullPopupContainer = 2131231451;
    public static final int gain_icon = 2131231457;
    public static final int gain_record_title = 2131231458;
    public static final int game_icon = 2131231521;
    public static final int game_name = 2131231541;
    public static final int game_red_package_group = 2131231545;
    public static final int game_red_package_group_back = 2131231546;
    public static final int game_red_package_list = 2131231547;
    public static final int game_red_package_list_back = 2131231548;
    public static final int ghost_view = 2131231550;
    public static final int ghost_view_holder = 2131231551;
    public static final int glide_custom_view_target_tag = 2131231570;
    public static final int gone = 2131231571;
    public static final int gp_game_large_image_view_item_big_iv = 2131231609;
    public static final int gp_game_large_image_view_item_iv = 2131231610;
    public static final int gp_game_large_image_view_progress = 2131231611;
    public static final int gp_game_rl_root = 2131231618;
    public static final int gridview = 2131231626;
    /**
     * The group_ names from group_active_card to group_setting_title_bar span 2131231627 to
     * 2131231656, thirty numbers for twenty-seven names. 2131231632, 2131231636 and 2131231642 are
     * not assigned in this class, so counting lines from the first name is off by up to three by
     * the end of the run.
     */
    public static final int group_active_card = 2131231627;
    public static final int group_chat = 2131231628;
    public static final int group_chat_exit = 2131231629;
    public static final int group_chat_list = 2131231630;
    public static final int group_chat_list_item_root = 2131231631;
    public static final int group_chat_red_package_entrance = 2131231633;
    public static final int group_divider = 2131231634;
    public static final int group_icon = 2131231635;
    public static final int group_message = 2131231637;
    public static final int group_message_new_announcement = 2131231638;
    public static final int group_message_notify_font_tip = 2131231639;
    public static final int group_msg_layout = 2131231640;
    public static final int group_name = 2131231641;
    public static final int group_receive_msg_but_not_notify = 2131231643;
    public static final int group_receive_msg_in_app = 2131231644;
    public static final int group_receive_status = 2131231645;
    public static final int group_red_package_split = 2131231646;
    public static final int group_rules = 2131231647;
    public static final int group_set_sub_title = 2131231648;
    public static final int group_set_top = 2131231649;
    public static final int group_set_top_root = 2131231650;
    public static final int group_setting = 2131231651;
    public static final int group_setting_block_title = 2131231652;
    public static final int group_setting_cancel = 2131231653;
    public static final int group_setting_receive_msg_and_app_notice = 2131231654;
    public static final int group_setting_receive_msg_but_not_notice = 2131231655;
    public static final int group_setting_title_bar = 2131231656;
    public static final int guideline = 2131231669;
    public static final int header_title = 2131231677;
    public static final int height = 2131231678;
    public static final int hi_account_icon = 2131231683;
    public static final int home = 2131231774;
    public static final int honorRequest = 2131231776;
    public static final int horizontal = 2131231777;
    public static final int horizontal_only = 2131231779;
    /**
     * icon, icon_group, icon_group_red_package and icon_red_package are consecutive, 2131231782 to
     * 2131231785. The related group_icon and game_icon sit elsewhere, at 2131231635 and
     * 2131231521.
     */
    public static final int icon = 2131231782;
    public static final int icon_group = 2131231783;
    public static final int icon_group_red_package = 2131231784;
    public static final int icon_red_package = 2131231785;
    public static final int ignore = 2131231787;
    public static final int ignoreRequest = 2131231788;
    public static final int image = 2131231789;
    /**
     * image_1 to image_3 run 2131231791 to 2131231793, and image_show_1 to image_show_3 run
     * 2131231800 to 2131231802. Within each trio the digit matches the offset from the _1 name.
     * image itself is 2131231789, two below image_1, so it is not a zeroth element.
     */
    public static final int image_1 = 2131231791;
    public static final int image_2 = 2131231792;
    public static final int image_3 = 2131231793;
    /**
     * image_load_fail, image_no_data, image_no_login and image_no_net (2131231796 to 2131231799)
     * have counterparts text_load_fail to text_no_net at 2131232876 to 2131232879, exactly 1080
     * higher each. Nothing in the class defines that offset, so each text id is named, not
     * computed from its image id.
     */
    public static final int image_load_fail = 2131231796;
    public static final int image_no_data = 2131231797;
    public static final int image_no_login = 2131231798;
    public static final int image_no_net = 2131231799;
    public static final int image_show_1 = 2131231800;
    public static final int image_show_2 = 2131231801;
    public static final int image_show_3 = 2131231802;
    public static final int imgEmoji = 2131231803;
    public static final int immediateStop = 2131231804;
    public static final int included = 2131231805;
    public static final int info = 2131231832;
    public static final int invisible = 2131231860;
    public static final int inward = 2131231861;
    public static final int italic = 2131231867;
    public static final int item_touch_helper_previous_elevation = 2131231873;
    public static final int iv_album = 2131231884;
    public static final int iv_announce_icon = 2131231885;
    public static final int iv_back = 2131231887;
    public static final int iv_chat_edit_image = 2131231888;
    public static final int iv_chat_edit_image_delete = 2131231889;
    public static final int iv_chat_no_data = 2131231890;
    public static final int iv_close = 2131231892;
    public static final int iv_count_add = 2131231909;
    public static final int iv_count_reduce = 2131231910;
    public static final int iv_cover = 2131231911;
    public static final int iv_expend_shadow = 2131231914;
    public static final int iv_group_receive_msg_but_not_notify_check = 2131231933;
    public static final int iv_group_receive_msg_in_app_check = 2131231934;
    public static final int iv_image = 2131231940;
    public static final int iv_large_image = 2131231941;
    public static final int iv_lightOn = 2131231946;
    public static final int iv_middle = 2131231948;
    public static final int iv_post_image = 2131231951;
    public static final int iv_post_image_root = 2131231952;
    public static final int iv_red_package = 2131231954;
    public static final int iv_red_package_question = 2131231955;
    public static final int iv_reply_close = 2131231957;
    /**
     * iv_select_background_1 to iv_select_background_3 are consecutive at 2131231958 to
     * 2131231960. Like the image trios, only within this run does the digit track the value.
     */
    public static final int iv_select_background_1 = 2131231958;
    public static final int iv_select_background_2 = 2131231959;
    public static final int iv_select_background_3 = 2131231960;
    public static final int iv_sub_red_package = 2131231965;
    public static final int iv_switchCamera = 2131231966;
    public static final int iv_sync_to_community = 2131231967;
    public static final int iv_tab_icon = 2131231968;
    public static final int iv_thumb = 2131231969;
    public static final int iv_user_red_package_notice = 2131231970;
    public static final int iv_yes = 2131231972;
    public static final int jumpToEnd = 2131231973;
    public static final int jumpToStart = 2131231974;
    public static final int kou_ling_red_package_root = 2131231975;
    public static final int label_container = 2131231976;
    public static final int labeled = 2131231977;
    public static final int large_image_tag_key = 2131231979;
    public static final int large_view_pager = 2131231980;
    public static final int layout = 2131231981;
    public static final int layout_bottom = 2131231984;
    public static final int layout_content = 2131231989;
    /**
     * The layout_ state names keep no fixed distance from their image_ counterparts.
     * layout_load_failed is 199 above image_load_fail, but layout_no_data is 203 above
     * image_no_data, because layout_loading and three numbers not assigned here sit between
     * layout_load_failed and layout_no_data.
     */
    public static final int layout_load_failed = 2131231995;
    public static final int layout_loading = 2131231996;
    public static final int layout_no_data = 2131232000;
    public static final int layout_no_login = 2131232001;
    public static final int layout_no_net = 2131232002;
    public static final int layout_scr_bottom = 2131232009;
    public static final int left = 2131232011;
    public static final int leftToRight = 2131232012;
    /**
     * line1 and line3 are adjacent values, 2131232020 and 2131232021, and this class has no line2.
     * The digit in the name is therefore not an index, and line3 is not line1 plus 2.
     */
    public static final int line1 = 2131232020;
    public static final int line3 = 2131232021;
    public static final int linear = 2131232022;
    /**
     * listView appears above listMode although its value, 2131232025, is one higher than
     * listMode's 2131232024. The order of lines here does not match the order of values, so
     * anything that needs the constants sorted by value must sort them itself.
     */
    public static final int listView = 2131232025;
    public static final int listMode = 2131232024;
    public static final int list_item = 2131232026;
    public static final int ll_chat_message_img_container = 2131232027;
    public static final int ll_game_name_root = 2131232036;
    public static final int ll_main_input_root = 2131232043;
    public static final int ll_pick_image_title_bar = 2131232044;
    public static final int ll_reply_root = 2131232045;
    public static final int ll_root = 2131232046;
    public static final int ll_sync_to_community = 2131232048;
    public static final int ll_tap = 2131232049;
    /**
     * load_filed is used exactly as spelled. It starts an unbroken run of seven with load_loading,
     * the three load_more_ names, load_no_data and load_no_net, holding 2131232050 to 2131232056.
     */
    public static final int load_filed = 2131232050;
    public static final int load_loading = 2131232051;
    public static final int load_more_load_end_view = 2131232052;
    public static final int load_more_load_fail_view = 2131232053;
    public static final int load_more_loading_view = 2131232054;
    public static final int load_no_data = 2131232055;
    public static final int load_no_net = 2131232056;
    public static final int loading_progress = 2131232059;
    public static final int loading_text = 2131232060;
    public static final int loadview = 2131232061;
    public static final int lucky_money_tag = 2131232073;
    public static final int luxury_red_package_count = 2131232074;
    public static final int lv_album = 2131232075;
    /**
     * mask, mask_item and masked are consecutive at 2131232085 to 2131232087. time_mask and
     * widget_video_view_mask are separate constants far from this run.
     */
    public static final int mask = 2131232085;
    public static final int mask_item = 2131232086;
    public static final int masked = 2131232087;
    public static final int match_constraint = 2131232088;
    public static final int match_parent = 2131232089;
    /**
     * The nineteen material_ names run from 2131232090 to 2131232108 without a gap, and the
     * material_timepicker_ group inside them starts at 2131232101.
     */
    public static final int material_clock_display = 2131232090;
    public static final int material_clock_face = 2131232091;
    public static final int material_clock_hand = 2131232092;
    public static final int material_clock_period_am_button = 2131232093;
    public static final int material_clock_period_pm_button = 2131232094;
    public static final int material_clock_period_toggle = 2131232095;
    public static final int material_hour_text_input = 2131232096;
    public static final int material_hour_tv = 2131232097;
    public static final int material_label = 2131232098;
    public static final int material_minute_text_input = 2131232099;
    public static final int material_minute_tv = 2131232100;
    public static final int material_textinput_timepicker = 2131232101;
    public static final int material_timepicker_cancel_button = 2131232102;
    public static final int material_timepicker_container = 2131232103;
    public static final int material_timepicker_edit_text = 2131232104;
    public static final int material_timepicker_mode_button = 2131232105;
    public static final int material_timepicker_ok_button = 2131232106;
    public static final int material_timepicker_view = 2131232107;
    public static final int material_value_index = 2131232108;
    public static final int media_actions = 2131232109;
    /**
     * message, messageActivityLayout and message_activity_list_view_container hold 2131232110 to
     * 2131232112. The message_item_ names then restart at 2131232114, one number later, and run to
     * message_list_view at 2131232121.
     */
    public static final int message = 2131232110;
    public static final int messageActivityLayout = 2131232111;
    public static final int message_activity_list_view_container = 2131232112;
    public static final int message_item_alert = 2131232114;
    public static final int message_item_content = 2131232115;
    public static final int message_item_nickname = 2131232116;
    public static final int message_item_notification_label = 2131232117;
    public static final int message_item_portrait = 2131232118;
    public static final int message_item_progress = 2131232119;
    public static final int message_item_time = 2131232120;
    public static final int message_list_view = 2131232121;
    public static final int mid_layout = 2131232126;
    public static final int middle = 2131232128;
    public static final int mini = 2131232199;
    /**
     * The six month_ names hold 2131232203 to 2131232208, with month_grid first.
     * month_navigation_next sorts before month_navigation_previous, so next has the lower value,
     * 2131232206 against 2131232207.
     */
    public static final int month_grid = 2131232203;
    public static final int month_navigation_bar = 2131232204;
    public static final int month_navigation_fragment_toggle = 2131232205;
    public static final int month_navigation_next = 2131232206;
    public static final int month_navigation_previous = 2131232207;
    public static final int month_title = 2131232208;
    public static final int motion_base = 2131232216;
    public static final int msg_parent_layout = 2131232218;
    /**
     * The twenty-three mtrl_ names occupy 2131232219 to 2131232241 with no gaps. Any one of them
     * can be checked against that range, but only within this class.
     */
    public static final int mtrl_anchor_parent = 2131232219;
    public static final int mtrl_calendar_day_selector_frame = 2131232220;
    public static final int mtrl_calendar_days_of_week = 2131232221;
    public static final int mtrl_calendar_frame = 2131232222;
    public static final int mtrl_calendar_main_pane = 2131232223;
    public static final int mtrl_calendar_months = 2131232224;
    public static final int mtrl_calendar_selection_frame = 2131232225;
    public static final int mtrl_calendar_text_input_frame = 2131232226;
    public static final int mtrl_calendar_year_selector_frame = 2131232227;
    public static final int mtrl_card_checked_layer_id = 2131232228;
    public static final int mtrl_child_content_container = 2131232229;
    public static final int mtrl_internal_children_alpha_tag = 2131232230;
    public static final int mtrl_motion_snapshot_view = 2131232231;
    public static final int mtrl_picker_fullscreen = 2131232232;
    public static final int mtrl_picker_header = 2131232233;
    public static final int mtrl_picker_header_selection_text = 2131232234;
    public static final int mtrl_picker_header_title_and_selection = 2131232235;
    public static final int mtrl_picker_header_toggle = 2131232236;
    public static final int mtrl_picker_text_input_date = 2131232237;
    public static final int mtrl_picker_text_input_range_end = 2131232238;
    public static final int mtrl_picker_text_input_range_start = 2131232239;
    public static final int mtrl_picker_title_text = 2131232240;
    public static final int mtrl_view_tag_bottom_padding = 2131232241;
    /**
     * multiply and the three my_active_ names run 2131232242 to 2131232245.
     * mystic_red_package_count jumps to 2131232304, 59 higher, and its siblings
     * luxury_red_package_count (2131232074) and super_me_red_package_count (2131232832) are far
     * from it, so the three counts share only a suffix.
     */
    public static final int multiply = 2131232242;
    public static final int my_active_question = 2131232243;
    public static final int my_active_title = 2131232244;
    public static final int my_active_value_text = 2131232245;
    public static final int mystic_red_package_count = 2131232304;
    public static final int navigation_bar_item_icon_view = 2131232309;
    public static final int navigation_bar_item_labels_group = 2131232310;
    public static final int navigation_bar_item_large_label_view = 2131232311;
    public static final int navigation_bar_item_small_label_view = 2131232312;
    public static final int navigation_header_container = 2131232315;
    public static final int neverCompleteToEnd = 2131232318;
    public static final int neverCompleteToStart = 2131232319;
    public static final int nim_message_item_text_body = 2131232322;
    public static final int noState = 2131232324;
    public static final int none = 2131232328;
    public static final int normal = 2131232329;
    public static final int north = 2131232345;
    public static final int notification_background = 2131232347;
    public static final int notification_main_column = 2131232348;
    public static final int notification_main_column_container = 2131232349;
    /**
     * off is 2131232364 and on is 2131232365, so off is the lower of the pair. Toggling between
     * them means naming the other constant; flipping a bit of either value gives nothing
     * meaningful.
     */
    public static final int off = 2131232364;
    public static final int on = 2131232365;
    public static final int outline = 2131232396;
    public static final int outward = 2131232397;
    public static final int overshoot = 2131232398;
    public static final int packed = 2131232399;
    /**
     * pager (2131232400), large_view_pager (2131231980) and viewpager (2131233154) are three
     * distinct constants. Code matching one pager id does not match the others.
     */
    public static final int pager = 2131232400;
    public static final int parallax = 2131232401;
    public static final int parent = 2131232404;
    public static final int parentPanel = 2131232405;
    public static final int parentRelative = 2131232406;
    public static final int parent_matrix = 2131232407;
    public static final int password_toggle = 2131232408;
    public static final int path = 2131232409;
    public static final int pathRelative = 2131232410;
    public static final int pb_loading = 2131232415;
    public static final int pb_loading_progress = 2131232416;
    public static final int percent = 2131232418;
    public static final int photoViewContainer = 2131232431;
    public static final int pic_list_view = 2131232432;
    public static final int pin = 2131232433;
    public static final int placeholder = 2131232434;
    public static final int placeholderView = 2131232435;
    public static final int pop_up_button_container = 2131232437;
    public static final int pop_up_content = 2131232438;
    public static final int pop_up_content_root = 2131232439;
    public static final int position = 2131232443;
    public static final int post = 2131232444;
    public static final int postLayout = 2131232445;
    public static final int progressView = 2131232452;
    public static final int progress_circular = 2131232454;
    public static final int progress_horizontal = 2131232455;
    public static final int pv_preview = 2131232489;
    public static final int radio = 2131232493;
    public static final int rc_be_reply_picture_container = 2131232495;
    public static final int rc_picture_container = 2131232496;
    public static final int rc_reply_picture_container = 2131232497;
    public static final int record_item = 2131232501;
    public static final int record_reward = 2131232518;
    public static final int record_user_icon = 2131232519;
    public static final int record_user_nick_name = 2131232520;
    public static final int rectangle = 2131232521;
    public static final int rectangles = 2131232522;
    public static final int recyclerView = 2131232570;
    /**
     * The forty-three red_package_ names from red_package to red_package_wish_content hold
     * 2131232573 to 2131232615 in one unbroken run. For example, red_package_gain is 2131232581,
     * eight above red_package, because eight red_package_ names sort before it.
     */
    public static final int red_package = 2131232573;
    public static final int red_package_bottom = 2131232574;
    public static final int red_package_button = 2131232575;
    public static final int red_package_close = 2131232576;
    public static final int red_package_collapse_expend_content = 2131232577;
    public static final int red_package_content = 2131232578;
    public static final int red_package_content_root = 2131232579;
    public static final int red_package_desc = 2131232580;
    public static final int red_package_gain = 2131232581;
    public static final int red_package_gain_record = 2131232582;
    public static final int red_package_gain_time = 2131232583;
    public static final int red_package_gain_time_root = 2131232584;
    public static final int red_package_gain_tip = 2131232585;
    public static final int red_package_group_arrow = 2131232586;
    public static final int red_package_group_name = 2131232587;
    public static final int red_package_group_root = 2131232588;
    public static final int red_package_invalid_time = 2131232589;
    public static final int red_package_kou_ling = 2131232590;
    public static final int red_package_label = 2131232591;
    public static final int red_package_msg = 2131232592;
    public static final int red_package_notify = 2131232593;
    public static final int red_package_notify_root = 2131232594;
    public static final int red_package_open_button = 2131232595;
    public static final int red_package_remind_button = 2131232596;
    public static final int red_package_remind_left_name = 2131232597;
    public static final int red_package_remind_right_name = 2131232598;
    public static final int red_package_remind_sub_title = 2131232599;
    public static final int red_package_remind_title = 2131232600;
    public static final int red_package_result = 2131232601;
    public static final int red_package_result_nick_name = 2131232602;
    public static final int red_package_result_title = 2131232603;
    public static final int red_package_result_top = 2131232604;
    public static final int red_package_rule_web_view = 2131232605;
    public static final int red_package_scroll_banner = 2131232606;
    public static final int red_package_send = 2131232607;
    public static final int red_package_split = 2131232608;
    public static final int red_package_time_count_down = 2131232609;
    public static final int red_package_top = 2131232610;
    public static final int red_package_type_name = 2131232611;
    public static final int red_package_type_title = 2131232612;
    public static final int red_package_user_desc = 2131232613;
    public static final int red_package_user_name = 2131232614;
    public static final int red_package_wish_content = 2131232615;
    public static final int reply_content_flow_layout = 2131232616;
    public static final int reply_content_title = 2131232617;
    public static final int reservation_content = 2131232634;
    public static final int reservation_root = 2131232639;
    public static final int reservation_title = 2131232644;
    public static final int result_user_icon = 2131232653;
    public static final int retake = 2131232654;
    public static final int reverseSawtooth = 2131232655;
    /**
     * right at 2131232656 is 1916 above RIGHT at 2131230740, a different gap from LEFT and left
     * (1276). The case pairs share no common offset.
     */
    public static final int right = 2131232656;
    public static final int rightToLeft = 2131232657;
    public static final int right_icon = 2131232658;
    public static final int right_side = 2131232661;
    public static final int rl_takePhoto = 2131232665;
    public static final int rl_time = 2131232666;
    public static final int rounded = 2131232672;
    public static final int row_index_key = 2131232673;
    public static final int rtv_msg_tip = 2131232674;
    public static final int rule_announce_root = 2131232675;
    public static final int rv = 2131232676;
    public static final int rv_account_list = 2131232677;
    public static final int rv_announce_list = 2131232678;
    public static final int rv_red_package_list = 2131232685;
    public static final int rv_search_account_list = 2131232686;
    public static final int save_non_transition_alpha = 2131232689;
    public static final int save_overlay_view = 2131232690;
    public static final int sawtooth = 2131232691;
    public static final int scale = 2131232692;
    public static final int scrPlugin = 2131232693;
    public static final int screen = 2131232694;
    public static final int scrollIndicatorDown = 2131232696;
    public static final int scrollIndicatorUp = 2131232697;
    public static final int scrollView = 2131232698;
    public static final int scroll_text_root = 2131232699;
    public static final int scrollable = 2131232701;
    /**
     * The ten search_ names climb from 2131232702 to 2131232728 with uneven gaps, for example
     * 2131232711 for search_go_btn and 2131232717 for search_mag_icon, so the group has no fixed
     * stride.
     */
    public static final int search_badge = 2131232702;
    public static final int search_bar = 2131232703;
    public static final int search_button = 2131232704;
    public static final int search_close_btn = 2131232705;
    public static final int search_edit_frame = 2131232708;
    public static final int search_go_btn = 2131232711;
    public static final int search_mag_icon = 2131232717;
    public static final int search_plate = 2131232720;
    public static final int search_src_text = 2131232722;
    public static final int search_voice_btn = 2131232728;
    public static final int section_title = 2131232731;
    public static final int select_dialog_listview = 2131232733;
    public static final int selected = 2131232734;
    public static final int selection_type = 2131232735;
    public static final int send_pic_button = 2131232740;
    public static final int session_fragment_bottom_layout = 2131232748;
    public static final int share_account_extra_msg = 2131232755;
    public static final int share_account_game_icon = 2131232756;
    public static final int share_account_price = 2131232757;
    public static final int share_account_resume = 2131232758;
    public static final int share_account_split = 2131232760;
    public static final int share_account_title = 2131232761;
    public static final int share_group_chat_account_game_name = 2131232762;
    public static final int share_group_chat_platform = 2131232770;
    public static final int share_post_extra_msg = 2131232771;
    public static final int share_post_game_icon = 2131232772;
    /**
     * sharedValueSet and sharedValueUnset are adjacent at 2131232774 and 2131232775, with Set
     * lower because it sorts first.
     */
    public static final int sharedValueSet = 2131232774;
    public static final int sharedValueUnset = 2131232775;
    public static final int shortcut = 2131232776;
    public static final int side_bar_index = 2131232780;
    /**
     * sin at 2131232781 and cos at 2131231255 are 1526 apart. Swapping one for the other requires
     * naming the other constant.
     */
    public static final int sin = 2131232781;
    public static final int skipped = 2131232789;
    public static final int slide = 2131232790;
    public static final int snackbar_action = 2131232791;
    public static final int snackbar_text = 2131232792;
    public static final int south = 2131232799;
    public static final int spacer = 2131232800;
    public static final int special_effects_controller_view_tag = 2131232801;
    public static final int spline = 2131232803;
    public static final int split_action_bar = 2131232804;
    public static final int spread = 2131232805;
    public static final int spread_inside = 2131232806;
    public static final int spring = 2131232807;
    public static final int square = 2131232808;
    /**
     * src_atop, src_in and src_over run 2131232809 to 2131232811, immediately after square at
     * 2131232808.
     */
    public static final int src_atop = 2131232809;
    public static final int src_in = 2131232810;
    public static final int src_over = 2131232811;
    public static final int standard = 2131232812;
    public static final int start = 2131232813;
    public static final int startHorizontal = 2131232814;
    public static final int startToEnd = 2131232815;
    public static final int startVertical = 2131232816;
    public static final int staticLayout = 2131232818;
    public static final int staticPostLayout = 2131232819;
    public static final int status_bar_latest_event_content = 2131232820;
    public static final int sticker_desc_label = 2131232823;
    public static final int sticker_thumb_image = 2131232824;
    public static final int stop = 2131232825;
    public static final int stretch = 2131232827;
    public static final int submenuarrow = 2131232830;
    public static final int submit_area = 2131232831;
    public static final int super_me_red_package_count = 2131232832;
    public static final int tabMode = 2131232834;
    public static final int tab_indicator = 2131232835;
    public static final int tab_indicator_divider = 2131232836;
    /**
     * The thirteen tag_ names occupy 2131232838 to 2131232850 consecutively. Each is a plain int
     * with the same form as the view-like names around it.
     */
    public static final int tag_accessibility_actions = 2131232838;
    public static final int tag_accessibility_clickable_spans = 2131232839;
    public static final int tag_accessibility_heading = 2131232840;
    public static final int tag_accessibility_pane_title = 2131232841;
    public static final int tag_on_apply_window_listener = 2131232842;
    public static final int tag_on_receive_content_listener = 2131232843;
    public static final int tag_on_receive_content_mime_types = 2131232844;
    public static final int tag_screen_reader_focusable = 2131232845;
    public static final int tag_state_description = 2131232846;
    public static final int tag_transition_group = 2131232847;
    public static final int tag_unhandled_key_event_manager = 2131232848;
    public static final int tag_unhandled_key_listeners = 2131232849;
    public static final int tag_window_insets_animation_callback = 2131232850;
    /**
     * The four test_ names are 2131232857, 2131232858, 2131232860 and 2131232861, with 2131232859
     * not assigned in this class. The checkbox and radiobutton pairs are therefore not one
     * contiguous block.
     */
    public static final int test_checkbox_android_button_tint = 2131232857;
    public static final int test_checkbox_app_button_tint = 2131232858;
    public static final int test_radiobutton_android_button_tint = 2131232860;
    public static final int test_radiobutton_app_button_tint = 2131232861;
    /**
     * text2 follows text by one, at 2131232862 and 2131232863, and there is no text1 in this
     * class. The digit is part of the name, not an index.
     */
    public static final int text = 2131232862;
    public static final int text2 = 2131232863;
    public static final int textSpacerNoButtons = 2131232865;
    public static final int textSpacerNoTitle = 2131232866;
    public static final int text_input_end_icon = 2131232872;
    public static final int text_input_error_icon = 2131232873;
    public static final int text_input_start_icon = 2131232874;
    public static final int text_load_fail = 2131232876;
    public static final int text_no_data = 2131232877;
    public static final int text_no_login = 2131232878;
    public static final int text_no_net = 2131232879;
    public static final int text_right = 2131232881;
    public static final int text_title = 2131232883;
    /**
     * The six textinput_ names hold 2131232884 to 2131232889, separate from the three text_input_
     * icon names at 2131232872 to 2131232874. The underscore after text places them in different
     * parts of the table.
     */
    public static final int textinput_counter = 2131232884;
    public static final int textinput_error = 2131232885;
    public static final int textinput_helper_text = 2131232886;
    public static final int textinput_placeholder = 2131232887;
    public static final int textinput_prefix_text = 2131232888;
    public static final int textinput_suffix_text = 2131232889;
    public static final int time = 2131232891;
    public static final int time_mask = 2131232897;
    public static final int title = 2131232900;
    public static final int titleDividerNoCustom = 2131232901;
    public static final int title_icon = 2131232909;
    public static final int title_template = 2131232911;
    /**
     * top at 2131232913 is 2165 above TOP at 2131230748. It is followed by topPanel, top_bar and
     * top_divider_line at 2131232914 to 2131232916, none of which relate to the uppercase TOP_END
     * or TOP_START.
     */
    public static final int top = 2131232913;
    public static final int topPanel = 2131232914;
    public static final int top_bar = 2131232915;
    public static final int top_divider_line = 2131232916;
    public static final int touch_outside = 2131232917;
    /**
     * The five transition_ names are consecutive at 2131232920 to 2131232924, and triangle follows
     * at 2131232925.
     */
    public static final int transition_current_scene = 2131232920;
    public static final int transition_layout_save = 2131232921;
    public static final int transition_position = 2131232922;
    public static final int transition_scene_layoutid_cache = 2131232923;
    public static final int transition_transform = 2131232924;
    /**
     * triangle, triangle_down and triangle_up run 2131232925 to 2131232927, so down is lower than
     * up. The uppercase TRIANGLE at 2131230751 is unrelated to this trio.
     */
    public static final int triangle = 2131232925;
    public static final int triangle_down = 2131232926;
    public static final int triangle_up = 2131232927;
    /**
     * The tv_ names span 2131232934 to 2131233094 with many gaps. For instance, tv_folder_name is
     * 2131232980 and the next, tv_how_get_red_package, is 2131233013, so positions in this block
     * cannot be counted from its start.
     */
    public static final int tv_account_name = 2131232934;
    public static final int tv_ait_search_no_data = 2131232935;
    public static final int tv_announce_content = 2131232937;
    public static final int tv_announce_more = 2131232938;
    public static final int tv_announce_post = 2131232939;
    public static final int tv_announce_title = 2131232940;
    public static final int tv_balanceTime = 2131232943;
    public static final int tv_be_reply_text = 2131232944;
    public static final int tv_cancel = 2131232945;
    public static final int tv_chat_active_value = 2131232947;
    public static final int tv_chat_announce = 2131232948;
    public static final int tv_chat_session_ask = 2131232949;
    public static final int tv_chat_user_red_package = 2131232950;
    public static final int tv_confirm = 2131232967;
    public static final int tv_content = 2131232971;
    public static final int tv_count = 2131232973;
    public static final int tv_des = 2131232974;
    public static final int tv_folder_name = 2131232980;
    public static final int tv_how_get_red_package = 2131233013;
    public static final int tv_image_count = 2131233014;
    public static final int tv_index_title = 2131233015;
    public static final int tv_kou_ling_content = 2131233018;
    public static final int tv_kou_ling_copy = 2131233019;
    public static final int tv_kou_ling_record_content = 2131233020;
    public static final int tv_left = 2131233021;
    public static final int tv_message_anchor = 2131233025;
    public static final int tv_message_label = 2131233026;
    public static final int tv_name = 2131233034;
    public static final int tv_no_data = 2131233035;
    public static final int tv_no_net = 2131233036;
    public static final int tv_pager_indicator = 2131233042;
    public static final int tv_pick_picture_cancel = 2131233047;
    /**
     * tv_pop_up_negative_button and tv_pop_up_positive_button are 2131233049 and 2131233050, and
     * tv_send_red_package_cancel and tv_send_red_package_ok are 2131233073 and 2131233074. In each
     * pair the value order follows spelling, not any positive or negative meaning.
     */
    public static final int tv_pop_up_negative_button = 2131233049;
    public static final int tv_pop_up_positive_button = 2131233050;
    public static final int tv_pos_and_count = 2131233051;
    public static final int tv_post_content = 2131233052;
    public static final int tv_post_label = 2131233053;
    public static final int tv_post_title = 2131233054;
    public static final int tv_post_title_second_line = 2131233055;
    public static final int tv_prompt = 2131233057;
    public static final int tv_red_package_count = 2131233063;
    public static final int tv_red_package_get_tip = 2131233064;
    public static final int tv_red_package_send_desc = 2131233065;
    public static final int tv_red_package_send_max = 2131233066;
    public static final int tv_red_package_wish_title = 2131233067;
    public static final int tv_reply_content = 2131233069;
    public static final int tv_right = 2131233071;
    public static final int tv_save = 2131233072;
    public static final int tv_send_red_package_cancel = 2131233073;
    public static final int tv_send_red_package_ok = 2131233074;
    public static final int tv_share_post_game_name = 2131233077;
    public static final int tv_share_post_reply_count = 2131233079;
    public static final int tv_sync_to_community = 2131233083;
    public static final int tv_tab_title = 2131233084;
    public static final int tv_text = 2131233085;
    public static final int tv_text_reply_content = 2131233086;
    public static final int tv_tip_content = 2131233088;
    public static final int tv_title = 2131233090;
    public static final int tv_toast = 2131233092;
    public static final int tv_user_identify_label = 2131233094;
    public static final int unchecked = 2131233110;
    public static final int uniform = 2131233111;
    public static final int unlabeled = 2131233112;
    public static final int unread_count = 2131233113;
    public static final int up = 2131233114;
    public static final int user_icon = 2131233128;
    public static final int user_nick_name = 2131233130;
    /**
     * vertical and vertical_only are one apart (2131233136, 2131233137), while horizontal and
     * horizontal_only are two apart (2131231777, 2131231779). The _only variants sit at no common
     * offset from their base names.
     */
    public static final int vertical = 2131233136;
    public static final int vertical_only = 2131233137;
    public static final int video_icon = 2131233138;
    public static final int view_album = 2131233140;
    public static final int view_life_cycle_tag = 2131233142;
    public static final int view_offset_helper = 2131233143;
    public static final int view_pop_up_button_split = 2131233146;
    public static final int view_reply_split = 2131233147;
    public static final int view_root = 2131233148;
    public static final int view_toggle_album = 2131233149;
    public static final int view_transition = 2131233150;
    /**
     * view_tree_lifecycle_owner, view_tree_saved_state_registry_owner and
     * view_tree_view_model_store_owner are consecutive at 2131233151 to 2131233153, placed by the
     * words after view_tree_.
     */
    public static final int view_tree_lifecycle_owner = 2131233151;
    public static final int view_tree_saved_state_registry_owner = 2131233152;
    public static final int view_tree_view_model_store_owner = 2131233153;
    public static final int viewpager = 2131233154;
    /**
     * visible (2131233162), invisible (2131231860) and gone (2131231571) are three unrelated
     * values. Code mapping a visibility choice to one of these ids has to list them explicitly.
     */
    public static final int visible = 2131233162;
    public static final int visible_removing_fragment_view_tag = 2131233163;
    public static final int vv_divider = 2131233184;
    public static final int west = 2131233204;
    /**
     * widget_chat_input_btn_clear_text (2131233205), widget_game_input_btn_clear_text (2131233215)
     * and the plain clear_text (2131231140) share a suffix but are three separate constants.
     * Comparing against one does not match the others.
     */
    public static final int widget_chat_input_btn_clear_text = 2131233205;
    public static final int widget_game_input_btn_clear_text = 2131233215;
    public static final int widget_game_input_edit = 2131233216;
    public static final int widget_game_input_right = 2131233218;
    public static final int widget_game_input_right_text = 2131233219;
    /**
     * The eight widget_video_view_ names fill 2131233240 to 2131233247 with no gap, from
     * widget_video_view_cover to widget_video_view_time.
     */
    public static final int widget_video_view_cover = 2131233240;
    public static final int widget_video_view_full = 2131233241;
    public static final int widget_video_view_icon = 2131233242;
    public static final int widget_video_view_indicator = 2131233243;
    public static final int widget_video_view_mask = 2131233244;
    public static final int widget_video_view_pause = 2131233245;
    public static final int widget_video_view_texture = 2131233246;
    public static final int widget_video_view_time = 2131233247;
    /**
     * width at 2131233248 and height at 2131231678 are 1570 apart. A width id cannot be turned
     * into the matching height id by arithmetic.
     */
    public static final int width = 2131233248;
    public static final int withinBounds = 2131233273;
    public static final int wrap = 2131233274;
    public static final int wrap_content = 2131233275;
    public static final int wrap_content_constrained = 2131233276;
    /**
     * x_left and x_right are adjacent at 2131233278 and 2131233279, far from left (2131232011) and
     * right (2131232656).
     */
    public static final int x_left = 2131233278;
    public static final int x_right = 2131233279;
    /**
     * xpopup_divider, xpopup_divider1 and xpopup_divider2 hold 2131233280 to 2131233282. Within
     * this trio, the unsuffixed name acts as offset zero: xpopup_divider2 is xpopup_divider plus
     * 2.
     */
    public static final int xpopup_divider = 2131233280;
    public static final int xpopup_divider1 = 2131233281;
    public static final int xpopup_divider2 = 2131233282;
    /**
     * zero_corner_chip at 2131233290 is the highest value in the class and BLOCK at 2131230721 the
     * lowest, a span of 2569. Every constant here is a positive int inside that span.
     */
    public static final int zero_corner_chip = 2131233290;
}
