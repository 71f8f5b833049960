/*
 * Reads the channel that the Walle library stored in the installed APK. The one lazily made
 * instance is reached through Companion.getInstance.
 */
package app.client.core.service.manager;

import com.meituan.android.walle.WalleChannelReader;

import app.base.util.AppContext;

/**
 * The distribution channel written into the installed APK (Walle).
 */
public final class ChannelConfig {

	public static final Companion Companion = new Companion();

	private static ChannelConfig instance;

	/**
	 * The APK's channel, or "" for an APK without one.
	 */
	public String getChannelId() {
		// Read again on every call; nothing is cached.
		String channel = WalleChannelReader.getChannel(AppContext.getContext(), null);
		return channel == null ? "" : channel;
	}

	public static final class Companion {
		/**
		 * Synchronized on the Companion object, so concurrent first calls still create only one
		 * instance.
		 */
		public synchronized ChannelConfig getInstance() {
			if (instance == null) {
				instance = new ChannelConfig();
			}
			return instance;
		}
	}
}
