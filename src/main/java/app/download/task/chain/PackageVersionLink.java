/*
 * Chain link that reuses an existing download: it reports the version whose package key already
 * belongs to a TaskGroup task, and 0 when neither key does, so the chain moves on.
 */
package app.download.task.chain;

import android.text.TextUtils;

import app.model.GameInfo;
import app.download.task.DownloadUtils;
import app.main.core.module.download.task.DownloadTask;
import app.main.core.module.download.task.TaskGroup;

public class PackageVersionLink implements ChainLink {

	public GameInfo softData;
	public ChainLink next;

	public PackageVersionLink(GameInfo softData, ChainLink next) {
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
		String normalDownloadFileName2 = DownloadUtils.getDownloadUrl(softData, false);
		String xxDownloadFileName2 = DownloadUtils.getDownloadUrl(softData, true);
		// Tasks are checked in TaskGroup order and the first match wins; within one task the
		// standard key is tested before the speed-up key.
		for (DownloadTask task : TaskGroup.getInstance().getTasks()) {
			String url = task.getEntity().getKey();
			if (!TextUtils.isEmpty(normalDownloadFileName2) && url.equals(normalDownloadFileName2)) {
				version = 2;
				break;
			} else if (!TextUtils.isEmpty(xxDownloadFileName2) && url.equals(xxDownloadFileName2)) {
				version = 1;
				break;
			}
		}
		return version;
	}
}
