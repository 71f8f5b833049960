/*
 * Wraps a GameInfo for the download button and answers its questions by reading the record's base
 * data on each call. URL questions look at the normal and speed-up package files. Install
 * questions ask the PackageManager about the package name, and isUpdatable compares the installed
 * versionName with the offered one through VersionUtils.
 */
package app.client.core.ui.widget.download;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.base.util.AppContext;
import app.base.util.FileMd5Utils;
import app.common.util.VersionUtils;
import app.model.GameInfo;

/**
 * What a download button needs to know about its game: names, the package URLs (normal and
 * speed-up) and whether the game can be downloaded, is installed or has an update.
 */
public class DownloadEntry {

	private final GameInfo softData;

	public DownloadEntry(GameInfo softData) {
		this.softData = softData;
	}

	public String getPkgName() {
		return softData.getBase().getPkgName();
	}

	public String getAppName() {
		return softData.getBase().getAppName();
	}

	public long getGameId() {
		return softData.getId();
	}

	public String getNormalUrl() {
		return softData.getBase().getPackageFile().getUrl();
	}

	public String getSpeedUrl() {
		return softData.getBase().getSpeedUpPackageFile().getUrl();
	}

	/**
	 * The download key (MD5 of the URL) when url is one of this game's packages, else "".
	 */
	public String resolvePkgName(String url) {
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		// Only an exact string match with one of the two package URLs counts; the same URL with an
		// extra query parameter gets an empty result.
		if (url.equals(getNormalUrl()) || url.equals(getSpeedUrl())) {
			return FileMd5Utils.md5(url);
		}
		return "";
	}

	/**
	 * Both a normal and a speed-up package exist, so the user may choose.
	 */
	public boolean isSelectable() {
		return !TextUtils.isEmpty(getNormalUrl()) && !TextUtils.isEmpty(getSpeedUrl());
	}

	public boolean isDownloadable() {
		return !TextUtils.isEmpty(getNormalUrl()) || !TextUtils.isEmpty(getSpeedUrl());
	}

	public boolean isInstalled() {
		return installedVersion() != null;
	}

	/**
	 * Installed in a lower version than the record offers.
	 */
	public boolean isUpdatable() {
		String installed = installedVersion();
		String offered = softData.getBase().getVersionName();
		// An empty offered version never counts as an update. Example: installed "1.2" and offered
		// "1.2.1" compare as 1.2.0 against 1.2.1, which gives a negative result, so the method
		// returns true.
		return installed != null && !TextUtils.isEmpty(offered) && VersionUtils.compareVersion(installed, offered) < 0;
	}

	/**
	 * versionName of the installed package ("" when it has none), or null when it is not installed.
	 */
	private String installedVersion() {
		if (TextUtils.isEmpty(getPkgName())) {
			return null;
		}
		try {
			// Flags 0 asks for no extra details. Any exception, such as the package not being
			// installed, is read as not installed.
			PackageInfo info = AppContext.getContext().getPackageManager().getPackageInfo(getPkgName(), 0);
			return info.versionName == null ? "" : info.versionName;
		} catch (Exception e) {
			return null;
		}
	}
}
