/*
 * Holds a MineBannerData payload and a loaded flag, both readable through getters but with no
 * setters.
 */
package app.data.model;

import app.model.MineBannerData;

public final class PayloadHolder {

    public final MineBannerData getPayload() {
        return payload;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public MineBannerData payload;
    public boolean loaded;
}
