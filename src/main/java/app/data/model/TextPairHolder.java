/*
 * Pair of strings, first and second, that start empty; their setters throw NullPointerException on
 * null, so the getters return null only if a public field is written with null directly.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class TextPairHolder {

    public final String getSecond() { return second; }

    public final void setSecond(String v) { Intrinsics.checkNotNullParameter(v, "<set-?>"); second = v; }

    public final String getFirst() { return first; }

    public final void setFirst(String v) { Intrinsics.checkNotNullParameter(v, "<set-?>"); first = v; }

    public String second;

    public String first;

    public TextPairHolder() {
        super();
        second = "";
        first = "";
    }
}
