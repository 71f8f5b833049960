/*
 * Binds an ad download slot in a game list and starts the game's download from its button.
 * bindData reads the game from the item's download task, fills in the icon and description, and
 * picks the button image from the item's downloading flag. A successful start sets that flag on
 * the shared DownloadItemData, so a later rebind of the same item keeps the downloading image.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.HolderGameListAdItemBinding;
import com.quanquanyouxi.apk.R;

import app.base.util.AppContext;
import app.util.ToastUtils;
import app.client.core.module.home.item.DownloadItemData;
import app.download.codes.DownloadStatusCodes;
import app.download.task.DownloadTask;
import app.download.task.DownloadUtils;
import app.download.task.chain.DefaultVersionLink;
import app.proto.model.DownloadTaskInfo;
import app.model.GameInfo;
import app.eventbus.Analytics;

/**
 * 广告下载位 holder
 */
public final class HolderGameListAdItem extends RecyclerView.ViewHolder {

    public final HolderGameListAdItemBinding binding;

    public final HolderGameListAdItemBinding getBinding() {
        return binding;
    }

    public HolderGameListAdItem(View itemView) {
        super(itemView);
        binding = HolderGameListAdItemBinding.bind(itemView);
    }

    /**
     * Returns before touching any view when the task or its game is missing, so the holder then
     * keeps whatever it last showed.
     */
    public final void bindData(final DownloadItemData data) {

        DownloadTaskInfo task = data.getTask();
        if (task == null) {
            return;
        }
        final GameInfo softData = task.getSoftData();
        if (softData == null) {
            return;
        }

        // 下载按钮
        if (data.isDownloading()) {
            binding.ivDownload.setImageResource(R.drawable.ic_game_list_ad_downloading_button);
        } else {
            binding.ivDownload.setImageResource(R.drawable.ic_game_list_ad_download_button);
        }

        // 游戏图标
        binding.ivGameIcon.setImage(softData.getBase().getThumbnail().getUrl(), R.drawable.default_icon);

        // 游戏描述
        binding.tvChildTitle.setText(AppContext.getContext().getResources().
                getString(R.string.game_list_ad_desc, softData.getBase().getAppName()));

        // 下载点击
        binding.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadTask.Builder builder = new DownloadTask.Builder(softData);
                builder.withChain(new DefaultVersionLink());
                DownloadTask task = builder.build();
                long id = DownloadUtils.startDownload(task);
                // An id of -1 is treated as no download started: the button, flag, toast and
                // report are all left unchanged.
                if (id != -1) {
                    binding.ivDownload.setImageResource(R.drawable.ic_game_list_ad_downloading_button);
                    data.setDownloading(true);

                    ToastUtils.show("福利已到账, 游戏后台下载中");

                    // 上报
                    Analytics.EventBuilder builder11 = Analytics.getInstance().newEvent();
                    builder11.put("gameID", String.valueOf(softData.getBase().getGameId()));
                    builder11.put("appName", softData.getBase().getAppName());
                    builder11.report(DownloadStatusCodes.CODE_3323);
                }
            }
        });
    }
}
