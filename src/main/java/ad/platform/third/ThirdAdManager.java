/*
 * Binds platform id 3 to the key-only behaviour, so init logs and stores keys under this class's
 * name.
 */
package ad.platform.third;

import ad.platform.KeyOnlyAdPlatform;

/**
 * Ad platform 3 of AdManager: the app names no SDK for it (see KeyOnlyAdPlatform).
 */
public final class ThirdAdManager extends KeyOnlyAdPlatform {
    public ThirdAdManager() {
        super(3);
    }
}
