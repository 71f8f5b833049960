/*
 * Forwards a tap to the click listener held by a KouLingRedPackageData, passing its getKouLing()
 * value.
 */
package com.veltevio.chat_lib.game_sdk.module.main.view.holder;

import android.view.View;

import app.chat.sdk.module.main.redpackage.data.KouLingRedPackageData;
import app.chat.sdk.module.main.redpackage.data.RedPackageScrollData;

public final class ContentClickListener implements View.OnClickListener {

    private final RedPackageScrollData data;

    @Override
    public final void onClick(View v) {
        // The cast assumes the data is a KouLingRedPackageData, which the holder checks before
        // creating this listener. A null listener makes the tap do nothing.
        KouLingRedPackageData.KouLingClickListener listener = ((KouLingRedPackageData) data).getKouLingClickListener();
        if (listener != null) {
            listener.onKouLingClick(((KouLingRedPackageData) data).getKouLing());
        }
    }

    public ContentClickListener(RedPackageScrollData data) {
        this.data = data;
    }
}
