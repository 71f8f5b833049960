/*
 * Binds one row of the legend ranking list: icon, rank number, name, tags and a download button.
 * bindData takes the game from the item's download task and draws the button from the item's
 * downloading flag. A successful click starts the download, sets that flag and reports CODE_3319.
 * Tags are laid out only after the name has been measured, through a one-shot pre-draw listener,
 * because the tag row's width depends on the name's width.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.HolderLegendGameItemBinding;
import com.quanquanyouxi.apk.R;

import app.util.ToastUtils;
import app.game.detail.util.TagViewHelper;
import app.client.core.module.home.item.DownloadItemData;
import app.download.codes.DownloadStatusCodes;
import app.download.task.DownloadTask;
import app.download.task.DownloadUtils;
import app.download.task.chain.DefaultVersionLink;
import app.proto.model.DownloadTaskInfo;
import app.model.GameInfo;
import app.eventbus.Analytics;

/**
 * 传奇排行榜 holder
 */
public final class HolderLegendGameItem extends RecyclerView.ViewHolder {

    public final HolderLegendGameItemBinding binding;

    public final HolderLegendGameItemBinding getBinding() {
        return binding;
    }

    public HolderLegendGameItem(View itemView) {
        super(itemView);
        binding = HolderLegendGameItemBinding.bind(itemView);
    }

    /**
     * rank is shown exactly as passed, so the caller decides whether it counts from 0 or 1.
     */
    public final void bindData(final DownloadItemData data, int rank) {

        // A missing task or game returns early and leaves the views from the previous binding.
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
            binding.ivDownload.setImageResource(R.drawable.ic_legend_game_downloading);
        } else {
            binding.ivDownload.setImageResource(R.drawable.ic_legend_game_download);
        }

        // 游戏图标
        binding.ivGameIcon.setImage(softData.getBase().getThumbnail().getUrl(), R.drawable.default_icon);

        // 排行数字
        binding.tvItemRankNum.setText(String.valueOf(rank));

        // 游戏名字
        binding.tvGameItemName.setText(softData.getBase().getAppName());

        // 下载点击
        binding.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadTask.Builder builder = new DownloadTask.Builder(softData);
                builder.withChain(new DefaultVersionLink());
                DownloadTask task = builder.build();
                long id = DownloadUtils.startDownload(task);
                // An id of -1 means the download did not start, and nothing changes; otherwise the
                // flag stored on data keeps later binds showing the downloading icon.
                if (id != -1) {
                    binding.ivDownload.setImageResource(R.drawable.ic_legend_game_downloading);
                    data.setDownloading(true);

                    ToastUtils.show("游戏后台下载中");

                    // 上报
                    Analytics.EventBuilder builder11 = Analytics.getInstance().newEvent();
                    builder11.put("gameID", String.valueOf(softData.getBase().getGameId()));
                    builder11.put("appName", softData.getBase().getAppName());
                    builder11.report(DownloadStatusCodes.CODE_3319);
                }
            }
        });

        // 因为 flowlayout 的宽度是和其他控件依赖的, 需要等游戏名字的宽度定下来之后, 在额外
        // 设置, 所以这里在视图绘制之前添加监听
        binding.tvGameItemName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first so it runs once per bind; returning true lets
                // this draw go ahead.
                binding.tvGameItemName.getViewTreeObserver().removeOnPreDrawListener(this);
                // The measured name width is passed to TagViewHelper along with the game's tag
                // list.
                TagViewHelper.addTags(
                        binding.flowTags,
                        softData.getTagsList(),
                        binding.tvGameItemName.getWidth(),
                        true);
                return true;
            }
        });
    }

}
