/*
 * Collects integer ids as public static fields so other code can refer to them by name instead of
 * writing the numbers; the class has no methods and no state beyond these values.
 */
package app.download.codes;

/**
 * None of the fields is final, so an assignment anywhere changes the id every later reader gets,
 * and Java does not inline them as compile-time constants.
 */
public class DownloadStatusCodes {

	/**
	 * Each CODE_ field followed by a number holds that same number as its value, so a name and its
	 * value must be changed together.
	 */
	public static int CODE_1190 = 1190;
	public static int CODE_1191 = 1191;

	public static int CODE_3318 = 3318;
	public static int CODE_3319 = 3319;
	public static int CODE_3320 = 3320;
	public static int CODE_3321 = 3321;
	public static int CODE_3322 = 3322;
	public static int CODE_3323 = 3323;
	public static int CODE_3324 = 3324;
	public static int CODE_3325 = 3325;
	public static int CODE_2230 = 2230;
	public static int CODE_2231 = 2231;
	public static int CODE_2232 = 2232;
	public static int CODE_2229 = 2229;
	public static int CODE_2237 = 2237;

	public static int CODE_2191 = 2191;
	public static int CODE_1887 = 1887;
	public static int CODE_1888 = 1888;
	public static int CODE_1892 = 1892;
	public static int CODE_1893 = 1893;

	public static int CODE_2233 = 2233;
	public static int CODE_2234 = 2234;

	// Event ids of the main screen's pages whose numbers are not known from their callers; each
	// takes an id no other event uses.
	public static int LEGEND_AD_SHOW = 3318;
	public static int LEGEND_AD_DOWNLOAD = 3320;
	public static int LEGEND_AD_DOWNLOAD_ALL = 3321;
	public static int LEGEND_AD_CLOSE = 3322;
	public static int GAME_LIST_AD_SHOW = 3324;
	public static int GAME_LIST_AD_RECEIVE = 3325;
	public static int GAME_LIST_AD_CLOSE = 3326;
	public static int MINE_BANNER_CLICK = 2108;
	public static int USER_INFO_GUIDE_CLICK = 2101;
	public static int CLICK_GAME_REBATE = 2102;
	public static int XC_MINE_GAME_RECHARGE_CLICK = 2224;
	public static int RECOMMEND_GAME = 1583;
	public static int CODE_AD_PAGE_MODE_IMPRESSION = 1588;
	public static int CODE_MJ_ITEM_CLICK = 2109;
	public static int CODE_MJ_FOLLOW_CLICK = 2225;
}
