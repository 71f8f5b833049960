/*
 * Answers by reflection, so it also runs on devices without the reflected class.
 */
package app.sdk.device.rom;

/**
 * Tells which ROM the device runs.
 */
public final class RomChecker {

	private RomChecker() {
	}

	/**
	 * HarmonyOS reports the brand "harmony" through Huawei's com.huawei.system.BuildEx; any other
	 * system lacks that class.
	 */
	public static boolean isHarmonyOs() {
		try {
			Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
			// getOsBrand is static, hence invoke(null); a null brand prints as "null" and fails
			// the match.
			Object brand = buildEx.getMethod("getOsBrand").invoke(null);
			return "harmony".equalsIgnoreCase(String.valueOf(brand));
		} catch (Throwable e) {
			return false;
		}
	}
}
