/*
 * Helpers reached through the static companion field, in the manner of a Kotlin companion object;
 * AppInfoHelper itself is never instantiated.
 */
package app.init;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.greenrobot.eventbus.EventBus;

import app.base.util.AppContext;

/**
 * Names of installed apps, and the event bus the install events go through.
 */
public final class AppInfoHelper {

	public static final AppInfoHelperCompanion companion = new AppInfoHelperCompanion();

	private AppInfoHelper() {
	}

	public static final class AppInfoHelperCompanion {

		/**
		 * The label of the installed package, or "" when it is not installed.
		 */
		public String getAppName(String packageName) {
			try {
				PackageManager packageManager = AppContext.getContext().getPackageManager();
				ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
				return String.valueOf(packageManager.getApplicationLabel(info));
			} catch (Exception e) {
				return "";
			}
		}

		public EventBus getEventBus() {
			return EventBus.getDefault();
		}
	}
}
