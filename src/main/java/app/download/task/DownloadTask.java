/*
 * Describes one game download and works out which package file to fetch. resolveVersion walks a
 * chain of ChainLink objects until one reports a nonzero version, then copies that package's URL
 * and size and derives fileName2 from the URL. Builder sets softData and an optional chain, then
 * resolves, so a task from build() is ready to use.
 */
package app.download.task;

import android.text.TextUtils;

import app.base.util.FileMd5Utils;
import app.model.GameInfo;
import app.download.task.chain.ChainLink;
import app.download.task.chain.DefaultVersionLink;
import app.download.task.chain.PackageVersionLink;
import app.download.task.chain.SoftDataVersionLink;

public class DownloadTask {

	public String url = "";
	public long size = 0;
	public GameInfo softData;
	public String fileName2 = "";
	public int version = 0;
	public boolean checked = false;

	public ChainLink chain;

	public DownloadTask() {
		super();
	}

	public final void resolveVersion() {
		if (chain == null) {
			chain = new PackageVersionLink(softData, new SoftDataVersionLink(softData, new DefaultVersionLink()));
		}
		ChainLink link = chain;
		// Stops at the first link that returns nonzero or when next() is null; with the default
		// chain a queued task decides first, then a speed-up URL, and otherwise version 2.
		while ((version = link.version()) == 0) {
			if ((link = link.next()) == null) {
				break;
			}
		}
		// Version 1 reads the speed-up package file and version 2 the standard one; both need
		// softData and its base to be non-null.
		switch (version) {
			case 1:
				size = softData.getBase().getSpeedUpPackageFile().getSize();
				url = softData.getBase().getSpeedUpPackageFile().getUrl();
				break;
			case 2:
				size = softData.getBase().getPackageFile().getSize();
				url = softData.getBase().getPackageFile().getUrl();
				break;
			default:
				break;
		}
		fileName2 = FileMd5Utils.md5(url);
		// A task left without a URL or file name gets version 0, which startDownload treats as an
		// error.
		if (TextUtils.isEmpty(fileName2) || TextUtils.isEmpty(url)) {
			version = 0;
		}
	}

	public String getUrl() {
		return url;
	}

	public int getVersion() {
		return version;
	}

	public long getSize() {
		return size;
	}

	public GameInfo getSoftData() {
		return softData;
	}

	public String getFileName2() {
		return fileName2;
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * 下载任务构造器
	 */
	public static class Builder {

		public DownloadTask task;

		public Builder(GameInfo softData) {
			this.task = new DownloadTask();
			task.softData = softData;
		}

		/**
		 * Must be called before build(), because build() resolves the version at once using
		 * whatever chain is set.
		 */
		public Builder withChain(ChainLink link) {
			task.chain = link;
			return this;
		}

		public DownloadTask build() {
			task.resolveVersion();
			return task;
		}

	}
}
