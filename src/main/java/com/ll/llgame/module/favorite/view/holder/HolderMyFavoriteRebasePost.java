/*
 * Binds one favorited rebate post into a list row, on the same pattern as the activity post
 * holder. setData fills the time, game icon and optional title from the post's base record, hands
 * the whole rebate post to a GameDetailRebateView in list mode, and wires the cancel button to a
 * RebasePostClickListener. A tap on the row opens the post's URL in a web view. The game name is
 * set in a one-shot pre-draw listener so that its maximum width can use laid-out widths.
 */
package com.ll.llgame.module.favorite.view.holder;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.databinding.HolderFavoritePostRebaseBinding;
import com.ll.llgame.module.game_detail.widget.GameDetailRebateView;

import app.base.util.ScreenUtils;
import app.init.ViewJumpManager;
import app.core.main.feature.favorite.model.MyFavoriteItem;
import app.core.main.util.TimeFormatUtils;
import app.eventbus.image.option.ImageOptions;
import app.proto.model.PostBase;
import app.model.RebatePost;

public final class HolderMyFavoriteRebasePost extends BaseViewHolder<MyFavoriteItem> {

    public final HolderFavoritePostRebaseBinding binding;

    public HolderMyFavoriteRebasePost(View view) {
        super(view);
        binding = HolderFavoritePostRebaseBinding.bind(view);

        // This listener reads mData when clicked, so the one listener set here serves every item
        // later bound to this holder.
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    String url = mData.getInfo().getRebatePost().getBase()
                        .getUrl();

                    //打开帖子链接
                    ViewJumpManager.openSimpleWebViewWithDefaults(itemView.getContext(), "", url, false, null, false, 0, 120, null);
                }
            });
    }

    @Override
    public void setData(final MyFavoriteItem data) {
        super.setData(data);

        binding.cancelBtn.setVisibility(View.VISIBLE);
        TextView cancel = binding.cancelBtn;
        // The listener is rebuilt on each bind so the cancel action targets the currently bound
        // item.
        cancel.setOnClickListener(new RebasePostClickListener(data));

        TextView time = binding.time;
        // Seconds from the base record are scaled to milliseconds before formatting; for example,
        // 1700000000 becomes 1700000000000.
        time.setText(TimeFormatUtils.formatTime(data.getInfo().getRebatePost().getBase().getTime() * 1000L));

        CommonImageView commonImageView = binding.communityPostGameIcon;
        commonImageView.setImage(data.getInfo().getRebatePost().getBase().getIcon(), ImageOptions.defaultOptions());

        //标题内容
        String title = data.getInfo().getRebatePost().getBase().getTitle();
        // An empty title hides the title view.
        if (title.length() > 0) {
            TextView ti = binding.communityPostRebateContentTitle;
            ti.setText(data.getInfo().getRebatePost().getBase().getTitle());
            ti.setVisibility(View.VISIBLE);
        } else {
            TextView ti = binding.communityPostRebateContentTitle;
            ti.setVisibility(View.GONE);
        }

        // The rebate view takes the full rebate post, not just its base, and lays it out in its
        // list form.
        binding.communityPostRebateContent.bind(data.getInfo().getRebatePost(), GameDetailRebateView.DisplayType.TYPE_LIST);

        TextView gameName = binding.gameName;
        gameName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {

                TextView gameName = binding.gameName;
                // The listener is removed on the first pre-draw so the width is measured once per
                // bind, after layout has given the views real sizes.
                gameName.getViewTreeObserver().removeOnPreDrawListener(this);

                TextPaint tp = binding.time.getPaint();
                TextView time = binding.time;
                int timeWidth = (int) tp.measureText(time.getText().toString());

                //游戏名最大宽度 = 条目宽度 - 边距 - 图标、时间和取消按钮的宽度
                int itemPadding = ScreenUtils.dp2px(itemView.getContext(), 20);

                // The available width is the item width minus four 12dp gaps, the icon, the
                // measured time text, 20dp of padding and the cancel button.
                int textViewMaxWidth = ((itemView.getWidth())
                    - 4 * ScreenUtils.dp2px(itemView.getContext(), 12.0F));

                textViewMaxWidth = textViewMaxWidth - binding.communityPostGameIcon.getWidth() - timeWidth - itemPadding;
                textViewMaxWidth -= binding.cancelBtn.getWidth();
                gameName.setMaxWidth(textViewMaxWidth);

                TextView gameName2 = binding.gameName;
                gameName2.setVisibility(View.VISIBLE);
                TextView x = binding.gameName;
                x.setVisibility(View.VISIBLE);

                RebatePost rebatePost = data.getInfo().getRebatePost();
                PostBase base = rebatePost.getBase();
                x.setText(String.valueOf(base.getGameName()));

                return true;
            }
        });
    }
}
