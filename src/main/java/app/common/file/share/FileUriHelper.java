/*
 * Builds an ACTION_VIEW intent with the APK MIME type on the URI that the caller's UriProvider
 * gives for the file, and starts the installer with it.
 */
package app.common.file.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import app.base.util.log.Logger;

/**
 * Hands a downloaded package file to the system installer.
 */
public final class FileUriHelper {

	/**
	 * Gives the URI other apps may read the file under (a FileProvider content URI).
	 */
	public interface UriProvider {
		Uri getUriForFile(File file);
	}

	private FileUriHelper() {
	}

	/**
	 * Opens the system installer on the package file, with the URI from provider and the right
	 * to read it; a missing file opens nothing.
	 */
	public static void bindUriProvider(Context context, File file, UriProvider provider) {
		if (!file.exists()) {
			Logger.e("FileUriHelper", "no package file " + file);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(provider.getUriForFile(file), "application/vnd.android.package-archive");
		// NEW_TASK lets a non-Activity context start the activity. The read grant lets the
		// installer open the content URI for this intent.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Logger.e("FileUriHelper", "no installer: " + e);
		}
	}
}
