/*
 * Shows a member's unopened red packet over the game and drives its opening. show() fills the
 * sender's avatar, nickname and greetings from params and reveals the view. Tapping the open
 * button disables it and starts playOpenAnimation. When onGainRecordsLoaded is called, the cover
 * hides and the holder's callback is told. When onOpenFailed is called, the button is enabled
 * again.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;

import app.chat.attachment.RedPacketAttachment2;
import app.chat.attachment.RedPacketBaseAttachment;
import app.chat.item.ContentHolder;

/**
 * A member's red packet not yet opened, as an overlay over the game (game SDK mode): who sent it,
 * their greetings and the open button. When the user's share is got, the overlay goes and the
 * holder's callback hears onOpenSuccess.
 */
public final class UserRedPackageCoverView extends BaseRedPackageView {

    private final ContentHolder<RedPacketAttachment2> params;
    private View root;

    public UserRedPackageCoverView(Context context, ContentHolder<RedPacketAttachment2> params) {
        super(context);
        this.params = params;
    }

    @Override
    public RedPacketBaseAttachment getRedPackageAttach() {
        return params.getContent();
    }

    /** Runs from the base constructor, before params is set: only the views are built here. */
    @Override
    public void setupContent() {
        root = LayoutInflater.from(getContext()).inflate(R.layout.view_user_red_package_cover, this, true);
        // Final so the click listener can disable it and hand it to the animation.
        final TextView open = root.findViewById(R.id.red_package_cover_open);
        open.setText("开");
        open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so that repeated taps cannot start a second open while one is
                // running.
                open.setEnabled(false);
                playOpenAnimation(open);
            }
        });
        root.findViewById(R.id.red_package_cover_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        setVisibility(View.GONE);
    }

    /** Shows the red packet's sender and greetings. */
    public void show() {
        RedPacketAttachment2 attachment = params.getContent();
        // A null attachment skips the texts, but the view is still shown.
        if (attachment != null) {
            CommonImageView avatar = root.findViewById(R.id.red_package_cover_avatar);
            avatar.setImage(attachment.getUserIcon(), R.drawable.ic_chat_default_head);
            ((TextView) root.findViewById(R.id.red_package_cover_nick_name)).setText(attachment.getNickname());
            ((TextView) root.findViewById(R.id.red_package_cover_greetings)).setText(attachment.getGreetings());
        }
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onGainRecordsLoaded(RedPacketBaseAttachment redPackage) {
        // The base class handles the loaded records first. Then the cover hides, and the callback,
        // if one is set, hears that the open succeeded.
        super.onGainRecordsLoaded(redPackage);
        hide();
        if (params.getCallback() != null) {
            params.getCallback().onOpenSuccess();
        }
    }

    @Override
    public void onOpenFailed(RedPacketBaseAttachment redPackage) {
        super.onOpenFailed(redPackage);
        // Undoes the disable made on tap, so the user can try to open again.
        root.findViewById(R.id.red_package_cover_open).setEnabled(true);
    }
}
