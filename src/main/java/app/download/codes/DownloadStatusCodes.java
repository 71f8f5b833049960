package app.download.codes;

/**
 * Numeric codes held as public static ints that are not final, so any class can reassign them and
 * readers see the last value written.
 */
public class DownloadStatusCodes {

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
}
