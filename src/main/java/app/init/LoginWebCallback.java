package app.init;

import android.content.Context;

import app.login.ActionCallback;

/**
 * Opens the saved web page only after a login result of 0. Mask 88 defaults use-pre-title, package
 * and type, but keeps the saved share flag.
 */
public final class LoginWebCallback implements ActionCallback {
    private final Context context;
    private final boolean showShare;
    private final String title;
    private final String url;

    public LoginWebCallback(Context context2, String str, String str2, boolean z) {
        this.context = context2;
        this.title = str;
        this.url = str2;
        this.showShare = z;
    }

    @Override
    public final void onLoginResult(int i2) {
        if (i2 == 0) {
            ViewJumpManager.openSimpleWebViewWithDefaults(this.context, this.title, this.url, false, (String) null, this.showShare, 0, 88, (Object) null);
        }
    }
}
