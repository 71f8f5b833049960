/*
 * Binds one favorited activity post into a list row. setData fills the time, game icon, optional
 * title, expandable content and optional first picture from the post's base record, and wires the
 * cancel button to an ActivityPostClickListener. Tapping the row or the content block opens the
 * post's URL in a web view. The game name is filled only at the next pre-draw pass, once the row
 * has been laid out, so its maximum width can be computed from the measured widths of the item,
 * icon, time text and cancel button.
 */
package com.ll.llgame.module.favorite.view.holder;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.llgame.databinding.HolderFavoritePostActivityBinding;
import com.xxlib.widget.RoundAngleImageView;

import app.base.util.ScreenUtils;
import app.init.ViewJumpManager;
import app.core.main.feature.favorite.model.MyFavoriteItem;
import app.core.main.util.TimeFormatUtils;
import app.eventbus.image.option.ImageOptions;
import app.proto.model.ActivityPost;
import app.proto.model.PostBase;

public final class HolderMyFavoriteActivityPost extends BaseViewHolder<MyFavoriteItem> {

    public final HolderFavoritePostActivityBinding binding;

    public HolderMyFavoriteActivityPost(View view) {
        super(view);
        binding = HolderFavoritePostActivityBinding.bind(view);

        // Set once per holder, this listener reads mData at click time, so it follows whichever
        // item setData last bound.
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    String url = mData.getInfo().getActivityPost().getBase()
                        .getUrl();

                    //打开帖子链接
                    ViewJumpManager.openSimpleWebViewWithDefaults(itemView.getContext(), "", url, false, null, false, 0, 120, null);
                }
            });
    }

    @Override
    public void setData(final MyFavoriteItem data) {
        super.setData(data);

        ActivityPost activityPost = mData.getInfo().getActivityPost();
        PostBase base = activityPost.getBase();

        binding.cancelBtn.setVisibility(View.VISIBLE);
        TextView cancel = binding.cancelBtn;
        // A new listener is made on every bind, so the click acts on the item now shown rather
        // than on one from an earlier bind of this recycled holder.
        cancel.setOnClickListener(new ActivityPostClickListener(data));

        TextView time = binding.time;
        // The base time is multiplied by 1000, treating it as seconds and passing milliseconds;
        // for example, 1600000000 becomes 1600000000000.
        time.setText(TimeFormatUtils.formatTime(data.getInfo().getActivityPost().getBase().getTime() * 1000L));

        CommonImageView commonImageView = binding.communityPostGameIcon;
        commonImageView.setImage(data.getInfo().getActivityPost().getBase().getIcon(), ImageOptions.defaultOptions());

        //标题内容
        String title = data.getInfo().getActivityPost().getBase().getTitle();
        // The view is set to GONE rather than INVISIBLE, so an empty title takes no space in the
        // row.
        if (title.length() > 0) {
            TextView ti = binding.communityPostActivityContentTitle;
            ti.setText(data.getInfo().getActivityPost().getBase().getTitle());
            ti.setVisibility(View.VISIBLE);
        } else {
            TextView ti = binding.communityPostActivityContentTitle;
            ti.setVisibility(View.GONE);
        }

        //简介内容
        ExpandableTextView content = binding.communityPostActivityContent;
        content.setText(data.getInfo().getActivityPost().getBase().getContent());

        // Opens the same URL as a row tap, but passes true and 112 in place of false and 120.
        binding.communityPostActivityContent.setOnClickBlock(new ExpandableTextView.OnClickBlock() {
            @Override
            public boolean onClickBlock() {
                ViewJumpManager.openSimpleWebViewWithDefaults(HolderMyFavoriteActivityPost.this.mContext, "", data.getInfo().getActivityPost().getBase().getUrl(), true, null, false, 0, 112, null);
                return false;
            }
        });

        //图片
        if (data.getInfo().getActivityPost().getBase().getPicturesCount() > 0) {
            RoundAngleImageView img = binding.communityPostActivityContentImage;
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RoundAngleImageView img2 = binding.communityPostActivityContentImage;
            img2.setOverrideScaleType(false);

            CommonImageView img3 = binding.communityPostActivityContentImage;
            img3.setImage(data.getInfo().getActivityPost().getBase().getPicturesList().get(0).getUrl(),
                ImageOptions.defaultOptions());

            RoundAngleImageView img4 = binding.communityPostActivityContentImage;
            img4.setVisibility(View.VISIBLE);
        } else {
            RoundAngleImageView img = binding.communityPostActivityContentImage;
            img.setVisibility(View.GONE);
        }

        TextView gameName = binding.gameName;
        // Widths are zero before layout, so the sizing waits for the next draw pass; the listener
        // removes itself first so it runs only once per bind.
        gameName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {

                TextView gameName = binding.gameName;
                gameName.getViewTreeObserver().removeOnPreDrawListener(this);

                TextPaint tp = binding.time.getPaint();
                TextView time = binding.time;
                int timeWidth = (int) tp.measureText(time.getText().toString());

                //游戏名最大宽度 = 条目宽度 - 边距 - 图标、时间和取消按钮的宽度
                int itemPadding = ScreenUtils.dp2px(itemView.getContext(), 20);

                // Worked example at density 2: an item of 720px minus 4×24 gives 624, minus an
                // 80px icon, 100px of time text and 40px of padding gives 404, and minus a 60px
                // cancel button leaves 344px.
                int textViewMaxWidth = ((itemView.getWidth())
                    - 4 * ScreenUtils.dp2px(itemView.getContext(), 12.0F));

                textViewMaxWidth = textViewMaxWidth - binding.communityPostGameIcon.getWidth() - timeWidth - itemPadding;
                textViewMaxWidth -= binding.cancelBtn.getWidth();
                gameName.setMaxWidth(textViewMaxWidth);

                TextView gameName2 = binding.gameName;
                gameName2.setVisibility(View.VISIBLE);
                TextView x = binding.gameName;
                x.setVisibility(View.VISIBLE);

                ActivityPost activityPost = data.getInfo().getActivityPost();
                PostBase base = activityPost.getBase();
                x.setText(String.valueOf(base.getGameName()));

                // Returning true lets the current frame go on and draw.
                return true;
            }
        });
    }
}
