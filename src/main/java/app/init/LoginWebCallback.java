/*
 * Login callback for openWebPageWithLogin that opens the stored page once login reports code 0.
 */
package app.init;

import android.content.Context;

import app.login.ActionCallback;

public final class LoginWebCallback implements ActionCallback {
    private final Context context;
    private final boolean showShare;
    private final String title;
    private final String url;

    public LoginWebCallback(Context context, String title, String url, boolean showShare) {
        this.context = context;
        this.title = title;
        this.url = url;
        this.showShare = showShare;
    }

    @Override
    public final void onLoginResult(int errCode) {
        if (errCode == 0) {
            // Same call and mask as the logged-in branch of openWebPageWithLogin, so both paths
            // open an identical page.
            ViewJumpManager.openSimpleWebViewWithDefaults(this.context, this.title, this.url, false, null, this.showShare, 0, 88, null);
        }
    }
}
