/*
 * getLocalGames merges two sources into one list keyed by package: first the download records in
 * FilePaths.downloadConfigDir, then any packages kept by keepInstalled that are still installed.
 * The kept set is a JSON object stored as a string under KEY_INSTALLED_GAMES. keepInstalled and
 * keptInstalled synchronize on the instance, so a read-add-write cannot interleave with another
 * read. packageInfo answers the installation question for both paths.
 */
package app.init;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.ll.llgame.model.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.base.util.AppContext;
import app.base.util.log.Logger;
import app.base.util.prefs.SpUtil;
import app.client.core.data.LocalGame;
import app.model.GameInfo;
import app.model.SoftBase;
import app.storage.FilePaths;

/**
 * The games this app downloaded, read from the download records (one .config file per download)
 * and from the games installed through the app (kept, since a successful install deletes the
 * download record), and whether a package is installed.
 */
public final class GameDataManager {

	public static final Companion Companion = new Companion();

	private static GameDataManager instance;

	/** Package name -> name of each game installed through the app, as a JSON object. */
	private static final String KEY_INSTALLED_GAMES = "KEY_INSTALLED_GAMES";

	private GameDataManager() {
	}

	/**
	 * Keeps the package and name of a game installed through the app, before its download record
	 * is deleted.
	 */
	public synchronized void keepInstalled(SoftBase game) {
		try {
			// Reads, adds and writes back in one step; a package that was already kept gets its
			// name replaced, because JSONObject.put overwrites an existing key.
			SpUtil.putString(KEY_INSTALLED_GAMES, keptInstalled().put(game.getPkgName(), game.getAppName()).toString());
		} catch (JSONException e) {
			Logger.e("GameDataManager", "installed games: " + e.getMessage());
		}
	}

	/**
	 * One entry per package; the version is the installed one, or the downloaded record's when the
	 * game is not installed. Records that can't be read are skipped.
	 */
	public List<LocalGame> getLocalGames() {
		Map<String, LocalGame> games = new LinkedHashMap<>();
		// A null directory setting and a directory that cannot be listed both end up as an empty
		// array, so the loop below runs zero times instead of failing.
		File[] files = FilePaths.downloadConfigDir == null ? null : new File(FilePaths.downloadConfigDir).listFiles();
		if (files == null) {
			files = new File[0];
		}
		for (File file : files) {
			String name = file.getName();
			if (!name.endsWith(".config")) {
				continue;
			}
			// Strips the suffix, so "123.config" becomes "123", and passes the rest to
			// DownloadInfo.
			DownloadInfo info = DownloadInfo.initSoftDataFromFile(name.substring(0, name.length() - ".config".length()));
			GameInfo game;
			try {
				game = GameInfo.parseFrom(info.mSoftData);
			} catch (Exception e) {
				continue;
			}
			String packageName = game.getBase().getPkgName();
			// The first record for a package wins and later records with the same package are
			// skipped; LinkedHashMap keeps the order in which the files were listed.
			if (TextUtils.isEmpty(packageName) || games.containsKey(packageName)) {
				continue;
			}
			PackageInfo installed = packageInfo(packageName);
			// An installed game reports the version on the device, which may differ from the
			// version that was downloaded.
			String version = installed != null ? installed.versionName : game.getBase().getVersionName();
			games.put(packageName, new LocalGame(packageName, game.getBase().getAppName(), version));
		}
		// Read after the records, so a game whose record an install deleted meanwhile is kept here.
		JSONObject kept = keptInstalled();
		for (Iterator<String> names = kept.keys(); names.hasNext(); ) {
			String packageName = names.next();
			PackageInfo installed = packageInfo(packageName);
			// A kept game that has been uninstalled is left out, and a package already found in
			// the records keeps the record's entry.
			if (installed != null && !games.containsKey(packageName)) {
				games.put(packageName, new LocalGame(packageName, kept.optString(packageName), installed.versionName));
			}
		}
		return new ArrayList<>(games.values());
	}

	private synchronized JSONObject keptInstalled() {
		try {
			// Missing or unreadable data gives an empty object, so callers always get a JSONObject
			// to read or extend.
			return new JSONObject(SpUtil.getString(KEY_INSTALLED_GAMES, "{}"));
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	public static boolean isInstalled(String packageName) {
		return !TextUtils.isEmpty(packageName) && packageInfo(packageName) != null;
	}

	private static PackageInfo packageInfo(String packageName) {
		try {
			return AppContext.getContext().getPackageManager().getPackageInfo(packageName, 0);
		} catch (Exception e) {
			// A package that is not installed ends here as null, which callers take as not
			// installed.
			return null;
		}
	}

	public static final class Companion {
		/**
		 * Synchronized on the Companion object, so only one GameDataManager is created even when
		 * first calls run concurrently.
		 */
		public synchronized GameDataManager getInstance() {
			if (instance == null) {
				instance = new GameDataManager();
			}
			return instance;
		}
	}
}
