/*
 * Mutable holder for a single CardInfo reference, null until setCd assigns one.
 */
package app.data.model;

import app.model.CardInfo;

public final class CdHolder {

    public final CardInfo getCd() {
        return cd;
    }

    public final void setCd(CardInfo v) {
        cd = v;
    }

    public CardInfo cd;
}
