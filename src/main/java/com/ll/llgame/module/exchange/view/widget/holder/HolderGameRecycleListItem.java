/*
 * Shows one game in the recycle list: icon, title and account count, followed by one
 * GameRecycleAccountView per recyclable account. The child views are rebuilt from the account list
 * each time the holder is bound.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderGameRecycleListItemBinding;
import com.ll.llgame.module.exchange.view.widget.GameRecycleAccountView;
import com.quanquanyouxi.apk.R;

import app.model.RecycleAccount;
import app.eventbus.image.option.ImageOptions;
import app.core.main.module.exchange.item.RecycleGameItem;

/**
 * 回收列表
 */
public final class HolderGameRecycleListItem extends BaseViewHolder<RecycleGameItem> {

    public final HolderGameRecycleListItemBinding binding;

    public HolderGameRecycleListItem(View itemView) {
        super(itemView);
        binding = HolderGameRecycleListItemBinding.bind(itemView);
    }

    @Override
    public void setData(RecycleGameItem data) {
        super.setData(data);

        // Without a recycle game the holder is left unchanged, including its old account rows.
        if (data.getMyRecycleGame() != null) {
            binding.gameIcon.setImage(data.getMyRecycleGame().getSoftData().getBase().getThumbnail().getUrl(), ImageOptions.baseOptions());
            binding.gameAccountCount.setText(mContext.getString(R.string.recycle_game_account_count,
                    String.valueOf(data.getMyRecycleGame().getAccountCount())));
            binding.gameTitle.setText(data.getMyRecycleGame().getSoftData().getBase().getAppName());

            // Clearing first is needed because holders are reused. Without it, each bind would add
            // the new account rows after those of the previous game.
            binding.accountContainer.removeAllViews();
            for (RecycleAccount account : data.getMyRecycleGame().getAccountList()) {
                GameRecycleAccountView view = new GameRecycleAccountView(mContext);
                // Each account view receives the game's app name and package name along with its
                // own account data.
                view.setData(account, data.getMyRecycleGame().getSoftData().getBase().getAppName(), data.getMyRecycleGame().getSoftData().getBase().getPkgName());
                binding.accountContainer.addView(view);
            }
        }
    }

}
