/*
 * Deferred start that startActivityIfLoggedIn hands to the login flow. It keeps the context, the
 * target class and optional extras, and starts that screen only when the login result code is 0.
 */
package app.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.login.ActionCallback;
import app.base.util.log.Logger;

public final class LoginRedirectCallback implements ActionCallback {
    private final Bundle bundle;
    private final Class<?> cls;
    private final Context context;

    public LoginRedirectCallback(Context context, Class<?> cls, Bundle bundle) {
        this.context = context;
        this.cls = cls;
        this.bundle = bundle;
    }

    @Override
    public final void onLoginResult(int errCode) {
        Logger.e("ViewJumpManager", "errCode===>" + errCode);
        if (errCode == 0) {
            Intent intent = new Intent(this.context, this.cls);
            if (this.bundle != null) {
                intent.putExtras(this.bundle);
            }
            // New-task is added only for a non-Activity context, which has no task of its own to
            // start into.
            if (!(this.context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            this.context.startActivity(intent);
        }
    }
}
