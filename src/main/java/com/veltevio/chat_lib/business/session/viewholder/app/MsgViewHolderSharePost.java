/*
 * Fills a post card from a PostAttachment and, on a tap, opens the attachment's URL through
 * ChatSdkManager's web view delegate. The visibility of the sharer's words and of the post picture
 * is set both ways on every bind, because recycled rows keep the state of the last message they
 * showed.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import app.chat.attachment.PostAttachment;
import chat.sdk.ChatSdkManager;

/**
 * A shared post: the sharer's words, then the post's card (title, text, picture, its game). A tap
 * opens the post's page in the host's web view.
 */
public final class MsgViewHolderSharePost extends MsgViewHolderBase {

    private TextView msg;
    private TextView title;
    private TextView content;
    private CommonImageView pic;
    private CommonImageView gameIcon;
    private TextView gameName;

    public MsgViewHolderSharePost(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_msg_share_post;
    }

    @Override
    public void bindSubView(View subItemView) {
        msg = subItemView.findViewById(R.id.share_post_msg);
        title = subItemView.findViewById(R.id.share_post_title);
        content = subItemView.findViewById(R.id.share_post_content);
        pic = subItemView.findViewById(R.id.share_post_pic);
        gameIcon = subItemView.findViewById(R.id.share_post_game_icon);
        gameName = subItemView.findViewById(R.id.share_post_game_name);
    }

    @Override
    public void bindContentView() {
        PostAttachment attachment = (PostAttachment) getMessage().getAttachment();
        msg.setText(attachment.getMsg());
        // TextUtils.isEmpty treats null and empty alike, so either one hides the line.
        msg.setVisibility(TextUtils.isEmpty(attachment.getMsg()) ? View.GONE : View.VISIBLE);
        title.setText(attachment.getTitle());
        content.setText(attachment.getContent());
        if (TextUtils.isEmpty(attachment.getPic())) {
            pic.setVisibility(View.GONE);
        } else {
            pic.setVisibility(View.VISIBLE);
            // chat_default_image is passed to CommonImageView as the default drawable.
            pic.setImage(attachment.getPic(), R.drawable.chat_default_image);
        }
        // The game icon is always shown, with default_icon passed as its fallback.
        gameIcon.setImage(attachment.getGameIcon(), R.drawable.default_icon);
        gameName.setText(attachment.getGameName());
    }

    @Override
    public void onItemClick() {
        // Reads the URL from the message at tap time, not from a field set at bind.
        String url = ((PostAttachment) getMessage().getAttachment()).getUrl();
        // A null or empty URL makes the tap do nothing.
        if (!TextUtils.isEmpty(url)) {
            ChatSdkManager.Companion.getInstance().getWebViewDelegate().openUrl(url);
        }
    }
}
