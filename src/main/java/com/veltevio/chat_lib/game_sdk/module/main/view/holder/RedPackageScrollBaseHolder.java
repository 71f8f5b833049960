/*
 * Common holder type for the red-package scroll list, so an adapter can bind every row kind
 * through bindData with the shared RedPackageScrollData.
 */
package com.veltevio.chat_lib.game_sdk.module.main.view.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.sdk.module.main.redpackage.data.RedPackageScrollData;

public abstract class RedPackageScrollBaseHolder extends RecyclerView.ViewHolder {


    public RedPackageScrollBaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(RedPackageScrollData data);
}
