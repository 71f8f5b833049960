/*
 * Abstract base for share parameters: a type fixed at construction and read through getType, plus
 * title and summary strings that start empty and whose setters reject null. ShareParamType1 passes
 * 1 and ShareParamType2 passes 2.
 */
package app.group.model;

import kotlin.jvm.internal.Intrinsics;

public abstract class ShareParam {

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>"); title = s;
    }

    public final String getSummary() {
        return summary;
    }

    public final void setSummary(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>"); summary = s;
    }

    public final int getType() {
        return type;
    }

    public String title;

    public String summary;

    public int type;

    public ShareParam(int type) {
        super();
        this.type = type;
        title = "";
        summary = "";
    }
}
