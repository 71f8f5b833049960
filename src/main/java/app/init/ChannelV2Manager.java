/*
 * Reads the channel data stored in the APK through the Walle channel reader and applies it to
 * shared app settings. loadChannelInfo copies the channel number into AppConstants.requestCode. It
 * also sets the download and self-update switches on CloudSwitchManager from the extra entries,
 * and stores the game package. buildCommentJson packs the same kind of entries into a JSON object.
 * Both methods use the context captured when the single, lazily created instance is built.
 */
package app.init;

import android.content.Context;
import android.util.Log;

import app.base.util.AppContext;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import app.config.AppConstants;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelV2Manager {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls to getValue still
     * build only one manager through ChannelV2ManagerInitializer.
     */
    public static final Lazy<ChannelV2Manager> instanceLazy =
            LazyKt.lazy(ChannelV2ManagerInitializer.INSTANCE);
    public static final ChannelV2ManagerCompanion companion = new ChannelV2ManagerCompanion(null);

    @NotNull
    public static final Lazy<ChannelV2Manager> getInstanceLazy() {
        return instanceLazy;
    }

    public final Context context = AppContext.getContext();
    @Nullable
    public String channelName;

    public ChannelV2Manager() {
    }

    public final void loadChannelInfo() {
        // The current requestCode is passed as Walle's default channel. With no channel in the APK
        // the read yields that value back, so a requestCode of 100 gives "100" and parses back to
        // 100, unchanged.
        channelName = WalleChannelReader.getChannel(context, String.valueOf(AppConstants.requestCode));
        if (channelName != null && !StringsKt.isBlank(channelName)) {
            // 获取当前渠道号
            AppConstants.requestCode = Integer.parseInt(channelName);
        }

        // 获取tail数据
        Map channelInfoMap = WalleChannelReader.getChannelInfoMap(context);

        Log.i("ChannelV2Manager", "channelInfoMap:" + channelInfoMap);
        // With a null map none of the three settings change. With a map present, appChannel is
        // assigned from game_pkg even when that key is absent, which leaves it null.
        if (channelInfoMap != null) {
            // Each switch is overwritten only when its key is present. The match ignores case, so
            // "TRUE" sets the switch and any other value, such as "yes", clears it.
            if (channelInfoMap.containsKey("IS_CLOSE_DOWNLOAD")) {
                CloudSwitchManager.isCloseDownload = StringsKt.equals(((String) channelInfoMap.get("IS_CLOSE_DOWNLOAD")), "true", true);
            }
            if (channelInfoMap.containsKey("IS_BLOCK_SELF_UPDATE")) {
                CloudSwitchManager.isBlockSelfUpdate = StringsKt.equals(((String) channelInfoMap.get("IS_BLOCK_SELF_UPDATE")), "true", true);
            }
            // The game package of the APK tail: the home screen opens its detail.
            AppConstants.appChannel = (String) channelInfoMap.get("game_pkg");
        }


    }


    /**
     * 构造渠道信息的 comment JSON
     */
    @Nullable
    public final JSONObject buildCommentJson() throws JSONException {
        ChannelInfo channelConfig;
        JSONObject commentJson = null;
        channelConfig = WalleChannelReader.getChannelInfo(context);
        // With no channel info in the APK the method returns null and writes nothing.
        if (channelConfig != null) {
            String channel = channelConfig.getChannel();
            String key1 = channelConfig.getExtraInfo().get("key1");
            String key2 = channelConfig.getExtraInfo().get("key2");
            String pkgName = channelConfig.getExtraInfo().get("pkgname");
            String platform = channelConfig.getExtraInfo().get("platform");
            String gamePkg = channelConfig.getExtraInfo().get("game_pkg");
            String cloudConfigureChannel = channelConfig.getExtraInfo().get("cloud_configure_channel");
            Log.i("ChannelV2Manager", "channel:" + channel);
            Log.i("ChannelV2Manager", "key1:" + key1);
            // Only whether key2 is set reaches the log: a non-empty value shows as "***", and a
            // null or empty one as "".
            Log.i("ChannelV2Manager", "key2:" + (key2 == null || key2.isEmpty() ? "" : "***"));
            Log.i("ChannelV2Manager", "pkgname:" + pkgName);
            Log.i("ChannelV2Manager", "platform:" + platform);
            Log.i("ChannelV2Manager", "game_pkg:" + gamePkg);
            Log.i("ChannelV2Manager", "cloud_configure_channel:" + cloudConfigureChannel);
            // org.json drops a key whose value is put as null, so extras missing from the APK are
            // simply absent from adinfo rather than written as null.
            JSONObject adInfo = new JSONObject();
            adInfo.put("key1", key1);
            adInfo.put("key2", key2);
            adInfo.put("pkgname", pkgName);
            adInfo.put("platform", platform);
            commentJson = new JSONObject();
            commentJson.put("channel", channel);
            commentJson.put("adinfo", adInfo);
            commentJson.put("cloud_configure_channel", cloudConfigureChannel);

            // An empty game_pkg is left out, while the other keys are written even when they hold
            // an empty string.
            if (gamePkg != null && gamePkg.length() > 0) {
                commentJson.put("game_pkg", gamePkg);
            }

        }
        Log.i("ChannelV2Manager", "commentJson:" + (commentJson == null ? "null" : "present"));
        return commentJson;
    }

    public static final class ChannelV2ManagerCompanion {
        public ChannelV2ManagerCompanion() {
        }

        public ChannelV2ManagerCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The first call builds the manager, which captures whatever AppContext.getContext()
         * returns at that moment.
         */
        public final ChannelV2Manager getInstance() {
            return (ChannelV2Manager) ChannelV2Manager.getInstanceLazy().getValue();
        }
    }
}
