/*
 * Binds platform id 4 to the key-only behaviour, so init logs and stores keys under this class's
 * name.
 */
package ad.platform.fourth;

import ad.platform.KeyOnlyAdPlatform;

/**
 * Ad platform 4 of AdManager: the app names no SDK for it (see KeyOnlyAdPlatform).
 */
public final class FourthAdManager extends KeyOnlyAdPlatform {
    public FourthAdManager() {
        super(4);
    }
}
