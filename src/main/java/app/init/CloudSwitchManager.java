/*
 * Holds app-wide feature switches as static fields and sets them from three sources: the APK tail
 * channel, a remote switch response, and manifest meta-data. requestCloudSwitches first reads the
 * tail channel. If that channel is listed in AppConstants.forceRestoreChannels, it clears the
 * download, self-update and exchange switches and sends no request. Otherwise it passes a URL to
 * CloudSwitchHelper.request. The success callback reads each key, updates the switches and the
 * download thread counts, and saves the concurrency. The failure callback restores the saved
 * concurrency and loads meta-data. The instance and companion only give access to these static
 * fields, which ChannelV2Manager also writes.
 */
package app.init;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.base.utils.ApkCommentUtils;
import app.base.util.AppContext;
import app.support.util.StringUtils;
import com.base.utils.cloud.CloudSwitchHelper;
import app.base.util.log.Logger;
import app.base.util.prefs.SpUtil;
import app.config.AppConstants;
import app.config.UrlConfig;
import com.store.app.module.download.entity.TaskEntity;
import com.store.app.util.request.ParamsHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CloudSwitchManager {

    /**
     * Kotlin's synchronized lazy builds at most one manager, through
     * CloudSwitchManagerInitializer, on the first getValue call.
     */
    public static final Lazy<CloudSwitchManager> instanceLazy =
            LazyKt.lazy(CloudSwitchManagerInitializer.INSTANCE);
    public static final CloudSwitchManagerCompanion companion = new CloudSwitchManagerCompanion(null);
    /**
     * Starts false. It can be set by ChannelV2Manager from the APK extras, by block_self_update
     * equal to 1, or by meta-data, and it is cleared for force-restore channels.
     */
    public static boolean isBlockSelfUpdate = false;
    /**
     * Starts false. It is written by ChannelV2Manager and by meta-data, cleared for force-restore
     * channels, and set by the cloud only when block_download is 1 and the tail channel equals
     * requestCode.
     */
    public static boolean isCloseDownload = false;
    public static boolean isExchangeVersion = false;
    /**
     * Set by show_majia equal to 1 or by IS_PRETENDER meta-data. The cloud path never sets it back
     * to false.
     */
    public static boolean isPretender = false;
    /**
     * Copied from requestCode when this class is first initialized. A later change to requestCode
     * is not reflected here unless requestCloudSwitches reads a numeric tail channel.
     */
    public static int apkTailChannel = AppConstants.requestCode;
    /**
     * This switch and the next three start true, and the success callback can only turn them off,
     * never back on.
     */
    public static boolean showOnePass = true;
    public static boolean isVersionExchangeable = true;
    public static boolean protocolCheck = true;
    public static boolean needSetPassword = true;
    /** Cloud phone switch: while on, the discover feed shows its trade and exchange sections. */
    public static boolean isCloudPhoneEnable = true;
    /** While on, screens that would open a game's detail page leave it closed. */
    public static boolean hideGameDetail = false;

    /**
     * Matches the fallback used for qq_group_guide, so a response without that key leaves the
     * number unchanged.
     */
    @NotNull public static String qqGroupNumber = "100200300";
    /**
     * Stays empty until a successful response; a missing modify_unickname_word key also yields an
     * empty string.
     */
    @NotNull public static String modifyNicknameTip = "";

    @NotNull
    public static final Lazy<CloudSwitchManager> getInstanceLazy() {
        return instanceLazy;
    }

    public CloudSwitchManager() {
    }

    public CloudSwitchManager(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Call order matters: the tail channel must be parsed before the force-restore scan, since the
     * scan compares against apkTailChannel.
     */
    public final void requestCloudSwitches() {
        // 获取渠道号，根据渠道号配置相关开关
        String apkTailChannel;

        try {
            apkTailChannel = ApkCommentUtils.getApkTailChannel(AppContext.getContext());
            if (!TextUtils.isEmpty(apkTailChannel)) {
                Intrinsics.checkNotNullExpressionValue(apkTailChannel, "apkTailChannel");
                // A tail of "205" sets apkTailChannel to 205. A non-numeric tail throws
                // NumberFormatException, which skips the log line and keeps the previous value.
                CloudSwitchManager.apkTailChannel = Integer.parseInt(apkTailChannel);
            }
            Logger.e("CloudSwitchManager", "APK_TAIL_CHANNEL_ID:" + CloudSwitchManager.apkTailChannel);
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }

        // 根据渠道号配置开关
        boolean isForceRest = false;
        int[] channels = AppConstants.forceRestoreChannels;
        Intrinsics.checkNotNullExpressionValue(channels, "Configs.FORCE_RESTORE_FULL_FUNCTION_CHANNELS");
        int index = 0;
        // Scans for the first force-restore channel equal to the tail channel. A match clears the
        // three switches and stops the scan, so no cloud request is made.
        for (int length = channels.length; index < length; length = length) {
            if (CloudSwitchManager.apkTailChannel == AppConstants.forceRestoreChannels[index]) {
                CloudSwitchManager.isCloseDownload = false;
                CloudSwitchManager.isBlockSelfUpdate = false;
                CloudSwitchManager.isExchangeVersion = false;
                isForceRest = true;
                break;
            }
            index++;
        }

        // 商店渠道云端开关配置
        if (!isForceRest) {
            // The URL combines the API version address, the common request parameters, requestCode
            // and the device id from InitManager.
            CloudSwitchHelper.request(
                    StringUtils.buildUrl(
                            UrlConfig.instance.getApiVersionUrl(),
                            ParamsHelper.getCommonParams(AppContext.getContext()),
                            AppConstants.requestCode, InitManager.INSTANCE.getDeviceId()
                    ),
                    new CloudSwitchHelper.CloudSwitchCallback() {
                        @Override
                        public void onRequestSuccess() {
                            // 并发下载数
                            TaskEntity.downloadConcurrentCount = CloudSwitchHelper.getInt("download_concurrent_count", SpUtil.getInt("KEY_DOWNLOAD_CONCURRENT_COUNT", TaskEntity.downloadConcurrentCount));
                            // The count comes from download_concurrent_count, else from the saved
                            // pref, else from the current value. A count of 1 or less, including 0
                            // or a negative number, gives one thread; otherwise each download gets
                            // two, so a count of 3 gives 6 threads.
                            if (TaskEntity.downloadConcurrentCount <= 1) {
                                TaskEntity.threadCount = 1;
                            } else {
                                TaskEntity.threadCount = TaskEntity.downloadConcurrentCount * 2;
                            }
                            // Saved so that onRequestFail and later runs can restore the last
                            // count received from the cloud.
                            SpUtil.putInt("KEY_DOWNLOAD_CONCURRENT_COUNT", TaskEntity.downloadConcurrentCount);
                            Logger.e("CloudSwitchManager", "TaskConfig : " + TaskEntity.downloadConcurrentCount + ", " + TaskEntity.threadCount);

                            // 云端是否关闭下载功能
                            int blockDownloadFlag = CloudSwitchHelper.getInt("block_download", 0);
                            Logger.e("CloudSwitchManager", "block download:" + (blockDownloadFlag == 1));
                            // Blocks downloads only for the store's own channel. With tail channel
                            // 205 and requestCode 100, isCloseDownload keeps its earlier value.
                            if (blockDownloadFlag == 1 && CloudSwitchManager.getApkTailChannel() == AppConstants.requestCode) {
                                CloudSwitchManager.isCloseDownload = true;
                            }

                            // 是否显示马甲版本
                            int showMajiaFlag = CloudSwitchHelper.getInt("show_majia", 0);
                            Logger.e("CloudSwitchManager", "show majia:" + showMajiaFlag);
                            // Any value other than 1, including a missing key, leaves isPretender
                            // as it was.
                            if (showMajiaFlag == 1) {
                                CloudSwitchManager.isPretender = true;
                            }

                            // 是否屏蔽自更新功能
                            int blockSelfUpdateFlag = CloudSwitchHelper.getInt("block_self_update", 0);
                            Logger.e("CloudSwitchManager", "block self update:" + blockSelfUpdateFlag);
                            if (blockSelfUpdateFlag == 1) {
                                CloudSwitchManager.isBlockSelfUpdate = true;
                            }

                            // 是否提供版本切换功能（默认情况下是可以进行版本切换的）
                            int exchangeVersionFlag = CloudSwitchHelper.getInt("is_exchange_version", 0);
                            Logger.e("CloudSwitchManager", "isExchangeVersionInt:" + exchangeVersionFlag);
                            // The two outcomes touch different fields: 1 sets isExchangeVersion, 2
                            // clears isVersionExchangeable, and 0 or any other value changes
                            // neither.
                            if (exchangeVersionFlag == 1) {
                                // 1-是
                                CloudSwitchManager.isExchangeVersion = true;
                            } else if (exchangeVersionFlag == 2) {
                                // 2-否
                                CloudSwitchManager.companion.setVersionExchangeable(false);
                            }
                            // 是否显示一键登录
                            int showOnePassFlag = CloudSwitchHelper.getInt("show_one_pass", 1);
                            Logger.e("CloudSwitchManager", "showOnePass:" + showOnePassFlag);
                            // The default of 1 means a missing key keeps one-tap login on; only an
                            // explicit 0 turns it off.
                            if (showOnePassFlag == 0) {
                                // 0-否,1-是
                                CloudSwitchManager.showOnePass = false;
                            }
                            // 是否用户协议校验
                            int protocolCheckFlag = CloudSwitchHelper.getInt("protocol_check", 1);
                            Logger.e("CloudSwitchManager", "isProtocolCheck:" + protocolCheckFlag);
                            // Only an explicit 0 turns the check off; a missing key keeps it on.
                            if (protocolCheckFlag == 0) {
                                // 0-否,1-校验
                                CloudSwitchManager.protocolCheck = false;
                            }
                            // 是否强制用户设置密码
                            int needSetPasswordFlag = CloudSwitchHelper.getInt("need_set_password", 1);
                            // Read here but applied only at the end of the callback, after the
                            // string settings are stored.
                            Logger.e("CloudSwitchManager", "needSetPassword:" + needSetPasswordFlag);

                            // 云手机功能（账号交易、兑换板块）与隐藏游戏详情
                            isCloudPhoneEnable = CloudSwitchHelper.getInt("cloud_phone_enable", 1) == 1;
                            hideGameDetail = CloudSwitchHelper.getInt("hide_game_detail", 0) == 1;

                            // QQ引导弹窗
                            String groupNumber = CloudSwitchHelper.getString("qq_group_guide", "100200300");
                            Intrinsics.checkNotNullExpressionValue(groupNumber, "CloudSwitchHelper.getStr\u2026nfigs.BLOCK_QQ_GROUP_NUM)");
                            CloudSwitchManager.companion.setQqGroupNumber(groupNumber);
                            Logger.e("CloudSwitchManager", "QQ group guide:" + CloudSwitchManager.companion.getQqGroupNumber());


                            // A missing key stores an empty tip, replacing any tip set earlier.
                            String nicknameTip = CloudSwitchHelper.getString("modify_unickname_word", "");
                            Intrinsics.checkNotNullExpressionValue(nicknameTip, "CloudSwitchHelper.getStr\u2026Y_OF_MODIFY_NAME_TIP, \"\")");
                            CloudSwitchManager.companion.setModifyNicknameTip(nicknameTip);

                            // Only an explicit 0 drops the password requirement; the default of 1
                            // keeps it.
                            if (needSetPasswordFlag == 0) {
                                // 0-否,1-强制
                                CloudSwitchManager.companion.setNeedSetPassword(false);
                            }
                        }

                        @Override
                        public void onRequestFail() {
                            Logger.e("CloudSwitchManager", "cloud switch onRequestFail");
                            // Without a response, the count falls back to the saved pref, or to
                            // the current value if nothing was saved, and the same thread rule is
                            // applied.
                            TaskEntity.downloadConcurrentCount = SpUtil.getInt("KEY_DOWNLOAD_CONCURRENT_COUNT", TaskEntity.downloadConcurrentCount);
                            if (TaskEntity.downloadConcurrentCount <= 1) {
                                TaskEntity.threadCount = 1;
                            } else {
                                TaskEntity.threadCount = TaskEntity.downloadConcurrentCount * 2;
                            }
                            Logger.e("CloudSwitchManager", "TaskConfig : " + TaskEntity.downloadConcurrentCount + ", " + TaskEntity.threadCount);
                            // Switches set only by the success path, such as showOnePass or
                            // isCloudPhoneEnable, keep their initial values on this path.
                            loadLocalFallback(CloudSwitchManager.this);
                        }
                    }
            );
        }
    }

    public static final boolean isVersionExchangeable() {
        return CloudSwitchManager.isVersionExchangeable;
    }

    public static final boolean isNeedSetPassword() {
        return CloudSwitchManager.needSetPassword;
    }

    public static final String getModifyNicknameTip() {
        return CloudSwitchManager.modifyNicknameTip;
    }

    public static final String getQqGroupNumber() {
        return CloudSwitchManager.qqGroupNumber;
    }

    public static final int getApkTailChannel() {
        return CloudSwitchManager.apkTailChannel;
    }

    /**
     * Called from the anonymous callback with the enclosing manager, so meta-data is loaded
     * through the lazily created instance.
     */
    public static final void loadLocalFallback(CloudSwitchManager manager) {
        manager.loadMetaData();
    }

    public static final void setModifyNicknameTip(String tip) {
        CloudSwitchManager.modifyNicknameTip = tip;
    }

    public static final void setQqGroupNumber(String number) {
        CloudSwitchManager.qqGroupNumber = number;
    }

    public static final void setNeedSetPassword(boolean need) {
        CloudSwitchManager.needSetPassword = need;
    }

    public static final void setVersionExchangeable(boolean exchangeable) {
        CloudSwitchManager.isVersionExchangeable = exchangeable;
    }

    /**
     * Forwards to the static accessors, so reads and writes through the companion reach the same
     * static fields as direct access.
     */
    public static final class CloudSwitchManagerCompanion {

        public CloudSwitchManagerCompanion() {
        }

        public CloudSwitchManagerCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final CloudSwitchManager getInstance() {
            return (CloudSwitchManager) CloudSwitchManager.getInstanceLazy().getValue();
        }

        @NotNull
        public final String getModifyNicknameTip() {
            return CloudSwitchManager.getModifyNicknameTip();
        }

        public final void setModifyNicknameTip(@NotNull String tip) {
            CloudSwitchManager.setModifyNicknameTip(tip);
        }

        @NotNull
        public final String getQqGroupNumber() {
            return CloudSwitchManager.getQqGroupNumber();
        }

        public final void setQqGroupNumber(@NotNull String number) {
            CloudSwitchManager.setQqGroupNumber(number);
        }

        public final void setNeedSetPassword(boolean need) {
            CloudSwitchManager.setNeedSetPassword(need);
        }

        public final boolean isNeedSetPassword() {
            return CloudSwitchManager.isNeedSetPassword();
        }

        public final void setVersionExchangeable(boolean exchangeable) {
            CloudSwitchManager.setVersionExchangeable(exchangeable);
        }

        public final boolean isVersionExchangeable() {
            return CloudSwitchManager.isVersionExchangeable();
        }
    }

    /**
     * Absent meta-data keys read as false. This overwrites whatever ChannelV2Manager or earlier
     * code set for these three switches. If the package lookup fails, the exception is caught and
     * all three switches keep their values.
     */
    public final void loadMetaData() {
        try {
            Application application = AppContext.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "ApplicationUtils.getApplication()");
            PackageManager packageManager = application.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(AppContext.getPackageName(), PackageManager.GET_META_DATA);
            isCloseDownload = appInfo.metaData.getBoolean("IS_CLOSE_DOWNLOAD", false);
            isPretender = appInfo.metaData.getBoolean("IS_PRETENDER", false);
            isBlockSelfUpdate = appInfo.metaData.getBoolean("IS_BLOCK_SELF_UPDATE", false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
