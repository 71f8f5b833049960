/*
 * Binds a red packet's closed cover from the holder's attachment and leaves the opening itself to
 * the base pop-up; this class only reacts to the outcome. Tapping open disables the button and
 * starts playOpenAnimation. The two overrides at the end handle the result: onGainRecordsLoaded
 * dismisses the cover and tells the holder's callback, and onOpenFailed enables the button again.
 */
package com.veltevio.chat_lib.module.red_package.view.widget;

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
 * A red packet not yet opened: who sent it and their greetings (a member's red packet), or its tip,
 * and the open button. Opening asks the server for the user's share; when it is got, the pop-up
 * closes and the holder's callback hears onOpenSuccess (the caller then shows the result).
 */
public final class UserRedPackageCoverPopUp extends BaseRedPackagePopUp {

    private final ContentHolder<? extends RedPacketBaseAttachment> holder;

    public UserRedPackageCoverPopUp(Context context, ContentHolder<? extends RedPacketBaseAttachment> holder) {
        super(context);
        this.holder = holder;
    }

    @Override
    public RedPacketBaseAttachment getRedPackageAttach() {
        return holder.getContent();
    }

    @Override
    public void bindViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_user_red_package_cover,
                centerPopupContainer, true);
        CommonImageView avatar = root.findViewById(R.id.red_package_cover_avatar);
        TextView nickName = root.findViewById(R.id.red_package_cover_nick_name);
        TextView greetings = root.findViewById(R.id.red_package_cover_greetings);
        final TextView open = root.findViewById(R.id.red_package_cover_open);
        RedPacketBaseAttachment attachment = holder.getContent();
        // A member's red packet shows the sender's avatar, name and greetings; any other kind puts
        // only its tip in the greetings field; with a null attachment the layout's own content
        // stays.
        if (attachment instanceof RedPacketAttachment2) {
            RedPacketAttachment2 userRedPacket = (RedPacketAttachment2) attachment;
            avatar.setImage(userRedPacket.getUserIcon(), R.drawable.ic_chat_default_head);
            nickName.setText(userRedPacket.getNickname());
            greetings.setText(userRedPacket.getGreetings());
        } else if (attachment != null) {
            greetings.setText(attachment.getTip());
        }
        open.setText("开");
        open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps during the animation cannot start a second
                // opening; only onOpenFailed enables it again.
                open.setEnabled(false);
                playOpenAnimation(open);
            }
        });
        root.findViewById(R.id.red_package_cover_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** The user's share was got (and its records loaded). */
    @Override
    public void onGainRecordsLoaded(RedPacketBaseAttachment redPackage) {
        super.onGainRecordsLoaded(redPackage);
        // Dismissed before the callback is told, so the callback runs with this pop-up already
        // closing.
        dismiss();
        // The callback is optional; without one the cover just closes.
        if (holder.getCallback() != null) {
            holder.getCallback().onOpenSuccess();
        }
    }

    /** Opening failed (the presenter showed why): the button may be tapped again. */
    @Override
    public void onOpenFailed(RedPacketBaseAttachment redPackage) {
        super.onOpenFailed(redPackage);
        // The button is found again in the container because bindViews keeps it only as a local;
        // the lookup gives null when the content was never bound.
        View open = centerPopupContainer.findViewById(R.id.red_package_cover_open);
        if (open != null) {
            open.setEnabled(true);
        }
    }
}
