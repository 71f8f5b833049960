/*
 * Wraps one DownloadEntry built from the game at construction. Both queries just ask that entry,
 * so the game stays fixed for the object's life.
 */
package app.widget.download.manager;

import app.client.core.ui.widget.download.DownloadEntry;
import app.model.GameInfo;

/**
 * Install state of a game on this device, for views that show a download state without a
 * download button.
 */
public class AppDownloadManager {

	private final DownloadEntry entry;

	public AppDownloadManager(GameInfo softData) {
		this.entry = new DownloadEntry(softData);
	}

	public boolean isInstalled() {
		return entry.isInstalled();
	}

	public boolean isUpdatable() {
		return entry.isUpdatable();
	}
}
