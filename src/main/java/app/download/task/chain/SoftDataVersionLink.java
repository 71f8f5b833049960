/*
 * Chain link that picks the speed-up package, version 1, whenever the game data carries a
 * non-empty speed-up URL, and otherwise returns 0 so the next link decides.
 */
package app.download.task.chain;

import android.text.TextUtils;

import app.model.GameInfo;

public class SoftDataVersionLink implements ChainLink {

	public ChainLink next;
	public GameInfo softData;

	public SoftDataVersionLink(GameInfo softData, ChainLink next) {
		this.next = next;
		this.softData = softData;
	}

	@Override
	public ChainLink next() {
		return next;
	}

	@Override
	public int version() {
		int version = 0;
		if (softData != null &&
				softData.getBase() != null &&
				softData.getBase().getSpeedUpPackageFile() != null &&
				!TextUtils.isEmpty(softData.getBase().getSpeedUpPackageFile().getUrl())) {
			version = 1;
		}
		return version;
	}
}
