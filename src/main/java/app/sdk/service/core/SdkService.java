/*
 * A lazily created singleton reached through the Companion field; reinit forwards to AdManager's
 * instance to run initPlatform again.
 */
package app.sdk.service.core;

import ad.platform.AdManager;

/**
 * The third-party SDKs the app starts (the ad platform chosen at start).
 */
public final class SdkService {

	public static final Companion Companion = new Companion();

	private static SdkService instance;

	/**
	 * Starts the ad platform's SDK again, so that it picks up permissions granted since it first
	 * started; nothing happens when no platform was chosen.
	 */
	public void reinit() {
		AdManager.Companion.getInstance().initPlatform();
	}

	public static final class Companion {
		/**
		 * Synchronizing on the Companion makes concurrent first calls create just one SdkService.
		 */
		public synchronized SdkService getInstance() {
			if (instance == null) {
				instance = new SdkService();
			}
			return instance;
		}
	}
}
