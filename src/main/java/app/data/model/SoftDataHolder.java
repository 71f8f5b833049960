package app.data.model;

import app.model.AccountGameUin;
import app.model.Record;

/**
 * Both records start null and the setters accept null, so readers must check.
 */
public final class SoftDataHolder {

    public final Record getSoftInfo() {
        return softInfo;
    }

    public final void setSoftInfo(Record v) {
        softInfo = v;
    }

    public final AccountGameUin getExtraInfo() {
        return extraInfo;
    }

    public final void setExtraInfo(AccountGameUin v) {
        extraInfo = v;
    }

    public Record softInfo;

    public AccountGameUin extraInfo;
}
