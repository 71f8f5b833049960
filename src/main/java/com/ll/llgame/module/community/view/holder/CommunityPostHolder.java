/*
 * Binds one community post row and opens the post's page on tap. setData fills the tag, title,
 * content, first picture and formatted date from the item and its PostBase. It hides the tag,
 * content or picture when they are empty or absent. The click listener is set once and reads the
 * currently bound item, so rebinding never needs a new listener.
 */
package com.ll.llgame.module.community.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

import app.core.main.util.TimeFormatUtils;
import app.init.ViewJumpManager;
import app.proto.model.PostBase;
import app.welfare.item.CommunityPostItem;

/**
 * One community post of the game detail page (any kind of post): its tag, title, text, first
 * picture and date; a tap opens the post's page.
 */
public class CommunityPostHolder extends BaseViewHolder<CommunityPostItem<?>> {

    private final TextView tag;
    private final TextView title;
    private final TextView content;
    private final CommonImageView picture;
    private final TextView time;

    public CommunityPostHolder(View itemView) {
        super(itemView);
        tag = itemView.findViewById(R.id.community_post_tag);
        title = itemView.findViewById(R.id.community_post_title);
        content = itemView.findViewById(R.id.community_post_content);
        picture = itemView.findViewById(R.id.community_post_picture);
        time = itemView.findViewById(R.id.community_post_time);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData is null until the first setData, so a tap before binding does nothing. A
                // post without a URL also ignores taps.
                if (mData == null) {
                    return;
                }
                String url = mData.getPostBase().getUrl();
                if (!TextUtils.isEmpty(url)) {
                    ViewJumpManager.openSimpleWebView(mContext, "", url);
                }
            }
        });
    }

    @Override
    public void setData(CommunityPostItem<?> data) {
        super.setData(data);
        PostBase post = data.getPostBase();
        tag.setText(data.getTag());
        tag.setVisibility(TextUtils.isEmpty(data.getTag()) ? View.GONE : View.VISIBLE);
        title.setText(post.getTitle());
        content.setText(post.getContent());
        content.setVisibility(TextUtils.isEmpty(post.getContent()) ? View.GONE : View.VISIBLE);
        // Only the first picture is used, however many the post has.
        if (post.getPicturesCount() > 0) {
            picture.setVisibility(View.VISIBLE);
            picture.setImage(post.getPictures(0).getUrl(), R.drawable.default_image);
        } else {
            picture.setVisibility(View.GONE);
        }
        // Post times are in seconds.
        time.setText(post.getTime() > 0 ? TimeFormatUtils.formatDate(post.getTime() * 1000L) : "");
    }
}
