/*
 * Maps share channel numbers to their name strings, and sends a page to a channel's outside app as
 * a plain-text system share. share first picks the target package and its not-installed message
 * from the channel, then checks that the package is installed, builds the text and starts the
 * send. Every exit reports a ShareResult to the params' listener, and every failure also shows a
 * toast. CHANNEL_GAME_CHAT and unknown numbers fail at once.
 */
package lib.common.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.basic.share.params.ShareListener;
import com.basic.share.params.ShareParams;
import com.basic.share.params.ShareResult;
import com.quanquanyouxi.apk.R;

import app.base.util.AppContext;
import app.util.ToastUtils;

/**
 * The share channels: their names, and sending a web page to the app of a channel. The WeChat and
 * QQ SDKs are not part of this build, so a page goes to the channel's app as plain text (title,
 * summary and link) through the system share; without that app the share fails with a toast.
 */
public final class ChannelUtil {

    public static final int CHANNEL_WECHAT_FRIEND = 1;
    public static final int CHANNEL_WECHAT_TIMELINE = 2;
    public static final int CHANNEL_QQ_FRIEND = 3;
    public static final int CHANNEL_QQ_ZONE = 4;
    /** The app's own group chats; shared through ShareController, not here. */
    public static final int CHANNEL_GAME_CHAT = 5;

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private ChannelUtil() {
    }

    /** The channel's name as the stats report it; empty for an unknown channel. */
    public static String getChannelName(int channel) {
        int name = getChannelNameRes(channel);
        // Resource id 0 is never a valid string, so it marks an unknown channel and gives an empty
        // name instead of a lookup that would throw.
        return name != 0 ? AppContext.getContext().getString(name) : "";
    }

    /** The string of the channel's name, 0 for an unknown channel. */
    private static int getChannelNameRes(int channel) {
        switch (channel) {
            case CHANNEL_WECHAT_FRIEND:
                return R.string.gp_game_share_wecaht_friends;
            case CHANNEL_WECHAT_TIMELINE:
                return R.string.gp_game_share_wechat_time_line;
            case CHANNEL_QQ_FRIEND:
                return R.string.gp_game_share_qq_friend;
            case CHANNEL_QQ_ZONE:
                return R.string.gp_game_share_qq_zone;
            case CHANNEL_GAME_CHAT:
                return R.string.gp_game_share_game_chat;
            default:
                return 0;
        }
    }

    /**
     * Sends the page to the channel's app (WeChat for channels 1 and 2, QQ for 3 and 4) and tells
     * the params' listener the outcome: success once the app has it, failure when it is not
     * installed or the channel is not an outside app.
     */
    public static void share(ShareParams params, int channel) {
        Context context = AppContext.getContext();
        String targetPackage;
        int notInstalled;
        // Both channels of one app share a package, so a friend share and a timeline or zone share
        // look the same to the receiving app.
        if (channel == CHANNEL_WECHAT_FRIEND || channel == CHANNEL_WECHAT_TIMELINE) {
            targetPackage = WECHAT_PACKAGE;
            notInstalled = R.string.share_not_install_wechat;
        } else if (channel == CHANNEL_QQ_FRIEND || channel == CHANNEL_QQ_ZONE) {
            targetPackage = QQ_PACKAGE;
            notInstalled = R.string.share_not_install_qq;
        } else {
            ToastUtils.show(R.string.share_failed);
            notify(params, channel, ShareResult.STATE_FAILED);
            return;
        }
        // Checking first avoids starting a send that the package restriction would leave
        // unresolved, and lets the toast name the missing app.
        if (!isInstalled(context, targetPackage)) {
            ToastUtils.show(notInstalled);
            notify(params, channel, ShareResult.STATE_FAILED);
            return;
        }

        // An empty title or content is left out together with its newline. Example: title "T", no
        // content and URL "U" give "T\nU".
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(params.getTitle())) {
            text.append(params.getTitle()).append('\n');
        }
        if (!TextUtils.isEmpty(params.getContent())) {
            text.append(params.getContent()).append('\n');
        }
        text.append(params.getUrl());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Naming the package sends straight to that app instead of showing the system chooser.
        intent.setPackage(targetPackage);
        intent.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // Needed because the context is the application context, which is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            // Success means the app was opened, not that the user finished sending.
            notify(params, channel, ShareResult.STATE_SUCCESS);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(R.string.share_failed);
            notify(params, channel, ShareResult.STATE_FAILED);
        }
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void notify(ShareParams params, int channel, int state) {
        ShareListener listener = params.getListener();
        // A share without a listener simply gets no callback.
        if (listener != null) {
            listener.onResult(new ShareResult(channel, state));
        }
    }
}
