/*
 * Share parameters of type 1, adding an int share mode, share scene and share type, all starting
 * at zero, and share text that starts empty. Only the text setter rejects null; the int setters
 * accept any value.
 */
package app.group.model;

import kotlin.jvm.internal.Intrinsics;

public final class ShareParamType1 extends ShareParam {

    public final int getShareMode() {
        return shareMode;
    }

    public final void setShareMode(int shareMode) {
        this.shareMode = shareMode;
    }

    public final int getShareScene() {
        return shareScene;
    }

    public final void setShareScene(int shareScene) {
        this.shareScene = shareScene;
    }

    public final int getShareType() {
        return shareType;
    }

    public final void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public final String getShareText() {
        return shareText;
    }

    public final void setShareText(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>"); shareText = s;
    }

    public int shareMode;

    public int shareScene;

    public int shareType;

    public String shareText;

    public ShareParamType1() {
        // Passing 1 here makes getType return 1 for every instance of this class, since the base
        // offers no type setter.
        super(1);
        shareText = "";
    }
}
