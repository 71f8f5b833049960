/*
 * Share parameters of type 2 describing an app: name, icon, URL, package and description strings
 * plus width, height and file size. The five strings start empty and their setters throw
 * NullPointerException on null; the two ints and the long file size start at zero and their
 * setters accept any value, including negatives.
 */
package app.group.model;

import kotlin.jvm.internal.Intrinsics;

public final class ShareParamType2 extends ShareParam {

    public final String getAppName() {
        return appName;
    }

    public final void setAppName(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>"); appName = s;
    }

    public final String getAppIcon() {
        return appIcon;
    }

    public final void setAppIcon(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>"); appIcon = s;
    }

    public final String getAppUrl() {
        return appUrl;
    }

    public final void setAppUrl(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>"); appUrl = s;
    }

    public final String getAppPackage() {
        return appPackage;
    }

    public final void setAppPackage(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>"); appPackage = s;
    }

    public final String getAppDesc() {
        return appDesc;
    }

    public final void setAppDesc(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>"); appDesc = s;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int v) {
        width = v;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int v) {
        height = v;
    }

    public final long getFileSize() {
        return fileSize;
    }

    public final void setFileSize(long v) {
        fileSize = v;
    }

    public String appName;

    public String appIcon;

    public String appUrl;

    public String appPackage;

    public String appDesc;

    public int width;

    public int height;

    /**
     * fileSize is a long, so sizes above Integer.MAX_VALUE fit without overflow.
     */
    public long fileSize;

    public ShareParamType2() {
        // Type 2 is fixed here, and since the base class offers no type setter, getType keeps
        // returning 2 for this instance.
        super(2);
        appName = "";
        appIcon = "";
        appUrl = "";
        appPackage = "";
        appDesc = "";
    }
}
