package app.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.login.ActionCallback;
import app.base.util.log.Logger;

/**
 * Finishes a login-gated start. It logs every result code and starts the screen only for 0, with
 * the saved bundle. The new-task flag is added only for a non-Activity context.
 */
public final class LoginRedirectCallback implements ActionCallback {
    private final Bundle bundle;
    private final Class<?> cls;
    private final Context context;

    public LoginRedirectCallback(Context context2, Class<?> cls2, Bundle bundle2) {
        this.context = context2;
        this.cls = cls2;
        this.bundle = bundle2;
    }

    @Override
    public final void onLoginResult(int i2) {
        Logger.e("ViewJumpManager", "errCode===>" + i2);
        if (i2 == 0) {
            Intent intent = new Intent(this.context, (Class<?>) this.cls);
            Bundle bundle2 = this.bundle;
            if (bundle2 != null) {
                intent.putExtras(bundle2);
            }
            if (!(this.context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            this.context.startActivity(intent);
        }
    }
}
