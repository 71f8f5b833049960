/*
 * Mutable holder pairing a GameInfo with an AccountGameUin; both references start null and the
 * setters accept any value, including null.
 */
package app.data.model;

import app.model.AccountGameUin;
import app.model.GameInfo;

public final class SoftDataHolder {

    public final GameInfo getSoftInfo() {
        return softInfo;
    }

    public final void setSoftInfo(GameInfo v) {
        softInfo = v;
    }

    public final AccountGameUin getExtraInfo() {
        return extraInfo;
    }

    public final void setExtraInfo(AccountGameUin v) {
        extraInfo = v;
    }

    public GameInfo softInfo;

    public AccountGameUin extraInfo;
}
