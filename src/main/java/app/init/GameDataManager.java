package app.init;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.ll.llgame.model.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.base.util.AppContext;
import app.client.core.data.LocalGame;
import app.model.GameInfo;
import app.storage.FilePaths;

/**
 * The games this app downloaded, read from the download records (one .config file per download),
 * and whether a package is installed.
 */
public final class GameDataManager {

	public static final Companion Companion = new Companion();

	private static GameDataManager instance;

	private GameDataManager() {
	}

	/**
	 * One entry per package; the version is the installed one, or the downloaded record's when the
	 * game is not installed. Records that can't be read are skipped.
	 */
	public List<LocalGame> getLocalGames() {
		Map<String, LocalGame> games = new LinkedHashMap<>();
		File[] files = FilePaths.downloadConfigDir == null ? null : new File(FilePaths.downloadConfigDir).listFiles();
		if (files == null) {
			return new ArrayList<>();
		}
		for (File file : files) {
			String name = file.getName();
			if (!name.endsWith(".config")) {
				continue;
			}
			DownloadInfo info = DownloadInfo.initSoftDataFromFile(name.substring(0, name.length() - ".config".length()));
			GameInfo game;
			try {
				game = GameInfo.parseFrom(info.mSoftData);
			} catch (Exception e) {
				continue;
			}
			String packageName = game.getBase().getPkgName();
			if (TextUtils.isEmpty(packageName) || games.containsKey(packageName)) {
				continue;
			}
			PackageInfo installed = packageInfo(packageName);
			String version = installed != null ? installed.versionName : game.getBase().getVersionName();
			games.put(packageName, new LocalGame(packageName, game.getBase().getAppName(), version));
		}
		return new ArrayList<>(games.values());
	}

	public static boolean isInstalled(String packageName) {
		return !TextUtils.isEmpty(packageName) && packageInfo(packageName) != null;
	}

	private static PackageInfo packageInfo(String packageName) {
		try {
			return AppContext.getContext().getPackageManager().getPackageInfo(packageName, 0);
		} catch (Exception e) {
			return null;
		}
	}

	public static final class Companion {
		public synchronized GameDataManager getInstance() {
			if (instance == null) {
				instance = new GameDataManager();
			}
			return instance;
		}
	}
}
