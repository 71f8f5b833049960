/*
 * Keeps the signed-in user in one static UserInfo, persists it by Java serialization to
 * FilePaths.userInfoPath, and hands its uin and login key to RequestManager. onLoginSuccess stores
 * the credentials and saves. fetchUserInfo requests the profile, merges it through
 * updateFromResponse and saves again, and readUserInfoFile restores the saved object. logout
 * clears the chat session, the local avatar, the in-memory user and the file; login type and
 * account come from LoginManager.adConfig, not from the stored user.
 */
package app.init;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.ll.llgame.model.UserInfo;

import app.chat.host.ChatHost;
import chat.sdk.ChatSdkManager;
import app.config.AppConstants;
import app.client.core.common.navigator.ChatNavigator;
import app.client.core.net.api.account.ApiClient;
import app.storage.FilePaths;
import app.base.util.AppContext;
import app.chat.file.FileUtils;
import app.common.util.image.ImageUtils;
import app.base.util.log.Logger;
import app.base.util.permission.PermissionHelper;
import app.model.AdConfig;
import app.model.net.RequestManager;
import com.ll.llgame.core.login.LoginManager;
import app.model.PlatformType;
import app.proto.model.LoginResult;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.proto.model.UserInfoResponse;
import app.proto.model.UserProfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 用户信息管理
 */
public class UserInfoManager {

    /**
     * Every method reads or replaces this field, so a reference taken earlier from getUserInfo is
     * stale after resetUserInfo or readUserInfoFile.
     */
    public static UserInfo userInfo = new UserInfo();

    public static void resetUserInfo() {
        userInfo = new UserInfo();
    }

    /**
     * Any exception is caught and only printed, and the result of delete is not checked.
     */
    public static void deleteUserInfoFile() {
        try {
            File file = new File(FilePaths.userInfoPath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除本地的用户头像
     */
    public static void deleteHeadImage() {
        String imageUrl = userInfo.getHeadImgUrl();
        // Only values that do not start with http are treated as local cache entries; remote URLs
        // are left alone.
        if (!TextUtils.isEmpty(imageUrl) && !imageUrl.startsWith("http")) {
            Logger.i("UserInfoManager", "delete image " + imageUrl);
            ImageUtils.deleteCache(imageUrl);
        }
    }

    /**
     * 用户注销
     */
    public static void logout() {
        // Order matters: the avatar is deleted while userInfo still holds its URL, and the salt is
        // cleared on the old object before resetUserInfo replaces it.
        ChatNavigator.getInstance().clearSession();
        deleteHeadImage();
        userInfo.setSalt("");
        resetUserInfo();
        deleteUserInfoFile();
        // uin 0 with a null key puts requests into the logged-out state.
        RequestManager.setLogin(0, null);
        ChatNavigator.getInstance().setStatus(2);
        if (AppConstants.appType == PlatformType.PI_LiuLiu_APP) {
            ChatSdkManager.Companion.getInstance().logout2();
        }
    }

    public static String getLoginAccount() {
        AdConfig adConfig = LoginManager.adConfig;
        if (adConfig == null) {
            return "";
        }
        // Types 1 and 2 return the primary URL and type 3 the secondary. Any other type, like a
        // missing config, gives an empty string.
        switch (adConfig.getType()) {
            case 1:
            case 2:
                return adConfig.getPrimaryUrl();
            case 3:
                return adConfig.getSecondaryUrl();
            default:
                break;
        }
        return "";
    }

    /**
     * 0 stands for no config; otherwise this is the same raw type that getLoginAccount switches
     * on.
     */
    public static int getLoginType() {
        AdConfig adConfig = LoginManager.adConfig;
        if (adConfig == null) {
            return 0;
        }
        return adConfig.getType();
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 从本地读取用户信息
     */
    @SuppressLint("InlinedApi")
    public static void loadUserInfo(Context context) {
        // The context is only checked for null and is not otherwise used.
        if (context == null) {
            return;
        }
        //从本地读取用户信息
        readUserInfoFile();
    }

    /**
     * A missing file throws and is caught, and an empty file is skipped; either way the current
     * userInfo is kept.
     */
    public static void readUserInfoFile() {
        try {
            FileInputStream in = new FileInputStream(FilePaths.userInfoPath);
            if (in.available() > 0) {
                ObjectInputStream oin = new ObjectInputStream(in);
                userInfo = (UserInfo) oin.readObject();
                oin.close();
                // The request login is restored only for a user saved as logged in, which
                // onLoginSuccess sets before saving.
                if (userInfo.isLogined()) {
                    RequestManager.setLogin(userInfo.getUin(), userInfo.getLoginKey());
                }
            }
            in.close();
        } catch (Exception e) {
            Logger.w("UserInfoManager", "get login info from local fail........");
            e.printStackTrace();
        }
    }

    /**
     * Deletes and recreates the file so each save holds one freshly serialized object, after
     * making sure the parent directory exists.
     */
    public static void saveUserInfo() {
        File file = new File(FilePaths.userInfoPath);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileUtils.ensureParentDir(FilePaths.userInfoPath);
            file.createNewFile();
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(FilePaths.userInfoPath));
            out.writeObject(userInfo);
            out.close();
            // With external storage write permission it also ensures a file exists at
            // LOGIN_CONFIG_PATH, but writes nothing into it.
            if (PermissionHelper.hasPermission(AppContext.getActivityContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                file = new File(FilePaths.LOGIN_CONFIG_PATH);
                FileUtils.ensureParentDir(FilePaths.LOGIN_CONFIG_PATH);
                if (!file.exists()) {
                    file.createNewFile();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Strings are copied only when non-null, or non-empty for the later fields, so an absent value
     * keeps the old one. Level, balance, voucher and gift counts, sex, bound type, account set
     * type and channel are always overwritten.
     */
    public static void updateFromResponse(UserProfile userProfile) {
        if (userProfile == null) {
            return;
        }

        String userName = userProfile.getUserName();
        if (userName != null) {
            userInfo.setUserName(userName);
        }

        String nickName = userProfile.getNickName();
        if (nickName != null) {
            userInfo.setNickName(nickName);
        }

        String phoneNum = userProfile.getPhoneNum();
        if (phoneNum != null) {
            userInfo.setPhoneNum(phoneNum);
        }

        if (userProfile.getSmallHeadImg() != null) {
            userInfo.setSmallHeadImgUrl(userProfile.getSmallHeadImg().getUrl());
        }

        if (userProfile.getHeadImg() != null) {
            String checksum = userProfile.getHeadImg().getChecksum();
            if (checksum != null) {
                userInfo.setHeadImgChecksum(checksum);
            }

            String headImgUrl = userProfile.getHeadImg().getUrl();
            if (headImgUrl != null) {
                userInfo.setHeadImgUrl(headImgUrl);
            }
        }

        int level = userProfile.getDmLevelInfo().getLevel();
        userInfo.setDmLevel(level);
        userInfo.setBalance(userProfile.getBalance());
        userInfo.setVoucherCount(userProfile.getVoucherCount());
        userInfo.setGiftCount(userProfile.getGiftCount());

        if (userProfile.getSignature() != null) {
            userInfo.setSignature(userProfile.getSignature());
        }

        userInfo.setSex(userProfile.getSexInfo().getValue());

        //绑定微信类型
        int boundWeChatType = userProfile.getBoundWeChatType();
        userInfo.setBoundWeChatType(boundWeChatType);

        //微信号名称
        String weChatNickName = userProfile.getWeChatNickName();
        // Empty strings are skipped here, unlike the null-only checks above, so an empty server
        // value cannot clear these fields.
        if (!TextUtils.isEmpty(weChatNickName)) {
            userInfo.setWeChatNickName(weChatNickName);
        }

        //帐号设置类型
        userInfo.setAccountSetType(userProfile.getAccountSetType());

        //设置真实姓名
        if (!TextUtils.isEmpty(userProfile.getRealName())) {
            userInfo.setRealName(userProfile.getRealName());
        }

        //设置实名认证
        if (!TextUtils.isEmpty(userProfile.getRealId())) {
            userInfo.setRealId(userProfile.getRealId());
        }

        //qq号
        if (!TextUtils.isEmpty(userProfile.getQqNum())) {
            userInfo.setQQNum(userProfile.getQqNum());
        }

        //邮箱号
        if (!TextUtils.isEmpty(userProfile.getEmail())) {
            userInfo.setEmail(userProfile.getEmail());
        }

        //地址
        if (!TextUtils.isEmpty(userProfile.getAddress())) {
            userInfo.setAddress(userProfile.getAddress());
        }

        //渠道
        userInfo.setChannelType(userProfile.getChannelType());

        // Each merge is saved at once.
        saveUserInfo();
    }

    /**
     * A null result changes nothing. The user is saved with isLogined true, so a later
     * readUserInfoFile restores the request login.
     */
    public static void onLoginSuccess(LoginResult result, String userName) {

        if (result == null) {
            return;
        }

        String loginKey = result.getLoginKey();
        long uin = result.getUin();

        Logger.i("UserInfoManager", "userName " + userName + ", uin " + uin + ", login succ");

        String salt = result.getSalt();
        userInfo.setLoginKey(loginKey);
        userInfo.setUin(uin);
        userInfo.setUserName(userName);
        // The salt is stored against the uin as a string; a null salt keeps any earlier value.
        if (salt != null) {
            userInfo.setSalt(String.valueOf(uin), salt);
        }

        userInfo.setLogined(true);
        saveUserInfo();
        RequestManager.setLogin(uin, loginKey);

        // Chat starts only for this app type, the same one for which logout calls logout2.
        if (AppConstants.appType == PlatformType.PI_LiuLiu_APP) {
            ChatHost.start(AppContext.getContext());
            ChatSdkManager.Companion.getInstance().requestChatInit();
        }
    }

    public interface UserInfoCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * callback.onFailure is reached from the response handler or, when requestUserInfo returns
     * false, directly below; callback may be null.
     */
    public static void fetchUserInfo(final UserInfoCallback callback) {
        final boolean isSucceed = ApiClient.requestUserInfo(new ResponseCallback() {
            @Override
            //处理Response成功
            public void onSuccess(ResponseWrapper response) {
                UserInfoResponse result = (UserInfoResponse) response.data;
                // Success needs error code 0, message type 14 and a non-null profile; anything
                // else is forwarded to onFailure with the same response.
                if (result.getErrorCode() == 0 && result.getMsgType() == 14) {
                    UserProfile userProfile = result.getUserProfile();

                    if (userProfile != null) {
                        UserInfoManager.updateFromResponse(userProfile);
                        ChatNavigator.getInstance().setStatus(3);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        onFailure(response);
                    }
                } else {
                    onFailure(response);
                }
            }

            //处理Response失败
            @Override
            public void onFailure(ResponseWrapper response) {
                if (callback != null) {
                    callback.onFailure();
                }
                Logger.i("UserInfoManager", "updateUserInfo onFailure result.mErrorCode" + response.code);
            }

            //更新进度
            @Override
            public void onProgress(int index, int total) {
            }
        });

        if (!isSucceed) {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

}
