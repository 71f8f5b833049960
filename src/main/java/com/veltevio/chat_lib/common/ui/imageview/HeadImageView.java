/*
 * Loads a chat account's avatar into this image view. The account's NIM user profile comes from
 * UserService, its extension map is read under the avatar key, and that value's text is handed to
 * setImage. A null account, no profile, no map, no value or an empty string shows the default head
 * drawable instead. bindMessage only routes a message's sender account into loadAvatar.
 */
package com.veltevio.chat_lib.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;

import java.util.Map;

/**
 * A chat member's avatar: the picture at the "avatar" field of the member's IM profile extension,
 * or the default head when the profile has none.
 */
public class HeadImageView extends CommonImageView {

    private static final String KEY_AVATAR = "avatar";

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the avatar of the message's sender. */
    public void bindMessage(IMMessage message) {
        loadAvatar(message.getFromAccount());
    }

    /** Shows the avatar of the account. */
    public void loadAvatar(String account) {
        String url = null;
        // A null account skips the service call and goes straight to the default head.
        NimUserInfo userInfo = account == null ? null : NIMClient.getService(UserService.class).getUserInfo(account);
        Map<String, Object> extension = userInfo != null ? userInfo.getExtensionMap() : null;
        if (extension != null && extension.get(KEY_AVATAR) != null) {
            // Any non-null value is accepted and turned into text with toString, whatever its
            // type.
            url = extension.get(KEY_AVATAR).toString();
        }
        if (TextUtils.isEmpty(url)) {
            setImageResource(R.drawable.ic_chat_default_head);
        } else {
            // The default head is passed along as setImage's second argument.
            setImage(url, R.drawable.ic_chat_default_head);
        }
    }
}
