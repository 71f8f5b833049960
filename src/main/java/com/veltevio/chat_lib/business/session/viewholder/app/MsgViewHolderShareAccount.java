/*
 * Fills an account card from a ShareAccountAttachment and, on a tap, passes the whole message to
 * the ReportSink held by ChatSdkManager. The fields are read as the code maps them: the icon from
 * getTitle, the name from getAccount, the game from getSummary and the price from getShareScene.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import android.view.View;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import app.chat.attachment.ShareAccountAttachment;
import app.core.main.util.PriceFormatter;
import chat.sdk.ChatSdkManager;
import chat.sdk.api.ReportSink;

/**
 * A shared small account: the sharer's words, then the account's card (icon, name, game, price). A
 * tap hands the message to the host's handler (ChatSdkManager.report), which opens the account.
 */
public final class MsgViewHolderShareAccount extends MsgViewHolderBase {

    private TextView msg;
    private CommonImageView icon;
    private TextView name;
    private TextView game;
    private TextView price;

    public MsgViewHolderShareAccount(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_msg_share_account;
    }

    @Override
    public void bindSubView(View subItemView) {
        msg = subItemView.findViewById(R.id.share_account_msg);
        icon = subItemView.findViewById(R.id.share_account_icon);
        name = subItemView.findViewById(R.id.share_account_name);
        game = subItemView.findViewById(R.id.share_account_game);
        price = subItemView.findViewById(R.id.share_account_price);
    }

    @Override
    public void bindContentView() {
        ShareAccountAttachment attachment = (ShareAccountAttachment) getMessage().getAttachment();
        msg.setText(attachment.getMsg());
        // An empty sharer message hides its line, so the card alone shows.
        msg.setVisibility(attachment.getMsg().isEmpty() ? View.GONE : View.VISIBLE);
        // default_icon is passed to CommonImageView as the fallback image.
        icon.setImage(attachment.getTitle(), R.drawable.default_icon);
        name.setText(attachment.getAccount());
        game.setText(attachment.getSummary());
        // Formats getShareScene with PriceFormatter, passing 2, and inserts the result into the
        // share_account_price string resource.
        price.setText(price.getContext().getString(R.string.share_account_price,
                PriceFormatter.format(attachment.getShareScene(), 2)));
    }

    @Override
    public void onItemClick() {
        ReportSink handler = ChatSdkManager.Companion.getInstance().getReport();
        // With no handler registered, the tap does nothing.
        if (handler != null) {
            handler.onMessage(getMessage());
        }
    }
}
