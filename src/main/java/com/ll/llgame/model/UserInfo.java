/*
 * Holds the logged-in user's profile, balances and session state in a mutable, serializable
 * object, mostly through plain getters and setters. A few accessors do more. `setLoginKey` also
 * marks the user as logged in. The salt overloads that take a UIN read or write the value through
 * `SpUtil` under that UIN as key, while `setSalt(String)` only keeps it in memory and records the
 * last user name. `setMyGiftUrl` ignores empty input, and the chainable setters return `this`.
 */
package com.ll.llgame.model;

import android.text.TextUtils;

import app.config.UrlConfig;
import app.base.util.prefs.SpUtil;

/**
 * 当前登录用户的信息对象
 */
public class UserInfo implements java.io.Serializable {
	
	/**
	 * Fixes the serialized form's version so that stored instances stay readable; changing it
	 * makes existing serialized copies fail to deserialize.
	 */
	private static final long	serialVersionUID	= 6637071735654830899L;

		
	/*用户UIN*/	private long mUin = 0;
	/*用户登录名*/	private String mUserName = "";
	/*用户昵称*/	private String mNickName = "";
	/*手机号码*/   private String mPhoneNum = "";
	/*小头像URL*/ 	private String mSmallHeadImgUrl = "";
	/*头像下载地址*/ 	private String mHeadImgUrl = "";
	/*头像校验码*/ 	private String mHeadImgChecksum = "";
	/*个人签名*/ 	private String mSignature = "";
	/*用户性别*/   private int	mSex = 0;
	/*登录渠道*/   private int	mChannelType;
	/*应答记录映射关系表校验码*/private String	mLoginKey = "";
	/*大咖等级*/   private int mDmLevel = 0;
	/*是否自动登录*/private boolean	mIsAutoLogin = false;
	/*是否已经登录*/private boolean	mIsLogined = false;
	/*登录时间*/    private long	mLoginTime;
	/*通信密钥*/    private String mSalt = "";
	/*VIP等级*/ 	private int	mVipLevel = 0;
	/*绑定的微信类型*/private long	mBoundWeChatType = 0;
	/*微信号对应的昵称*/private String	mWeChatNickName = "";
	/*账号设置*/		private int	mAccountSetType = 0;
	/*真实姓名*/		private String	mRealName = "";
	/*身份证号码*/	private String	mRealId = "";
	/*QQ号*/			private String	mQQNum = "";
	/*邮箱*/			private String	mEmail = "";
	/*通信地址*/		private String	mAddress = "";
	
	/*余额信息*/        private float	mBalance = 0;
	/*我的回馈积分*/	private float	mRewardAmount = 0;
	/*我的充值余额*/	private float	mRechargeBalance = 0;
	/*代金券数量*/	private int	mVoucherCount = 0;
	/*礼包数量*/	private int	mGiftCount = 0;
	
	/**
	 * Starts as `UrlConfig.giftBagUrl`, read when the object is created. `setMyGiftUrl` never
	 * replaces it with null or an empty string.
	 */
	private String mMyGiftUrl = UrlConfig.giftBagUrl;
	
	public int getAccountSetType() {
		return mAccountSetType;
	}


	public String getAddress() {
		return mAddress;
	}


	public float getBalance() {
		return mBalance;
	}


	public long getBoundWeChatType() {
		return mBoundWeChatType;
	}


	public int getChannelType() {
		return mChannelType;
	}


	public int getDmLevel() {
		return mDmLevel;
	}


	public String getEmail() {
		return mEmail;
	}


	public String getHeadImgChecksum() {
		return mHeadImgChecksum;
	}


	public String getHeadImgUrl() {
		return mHeadImgUrl;
	}


	public String getLoginKey() {
		return mLoginKey;
	}


	public long getLoginTime() {
		return mLoginTime;
	}


	public String getMyGiftUrl() {
		return mMyGiftUrl;
	}


	public String getNickName() {
		return mNickName;
	}


	public String getPhoneNum() {
		return mPhoneNum;
	}


	public String getQQNum() {
		return mQQNum;
	}


	public String getRealId() {
		return mRealId;
	}


	public String getRealName() {
		return mRealName;
	}


	public float getRechargeBalance() {
		return mRechargeBalance;
	}


	public float getRewardAmount() {
		return mRewardAmount;
	}

	/**
	 * Returns only the in-memory value without consulting storage, so it stays "" until one of the
	 * salt setters or `getSalt(uin)` runs.
	 */
	public String getSalt() {
		return mSalt;
	}

	/**
	 * Reads the salt stored under the UIN key, defaulting to "", and always overwrites `mSalt`.
	 * Calling it with a UIN that has nothing stored therefore clears a salt set earlier.
	 */
	public String getSalt(String uin) {
		mSalt = SpUtil.getString(uin, "");
		return mSalt;
	}

	public int getSex() {
		return mSex;
	}


	public String getSignature() {
		return mSignature;
	}


	public String getSmallHeadImgUrl() {
		return mSmallHeadImgUrl;
	}


	public long getUin() {
		return mUin;
	}


	public String getUserName() {
		return mUserName;
	}


	public int getVipLevel() {
		return mVipLevel;
	}


	public String getWeChatNickName() {
		return mWeChatNickName;
	}


	public boolean isAutoLogin() {
		return mIsAutoLogin;
	}


	public boolean isLogined() {
		return mIsLogined;
	}


	public void setAccountSetType(int accountSetType) {
		mAccountSetType = accountSetType;
	}


	public void setAddress(String address) {
		mAddress = address;
	}


	/**
	 * Writes the same field as `setIsAutoLogin`, but returns `this` so it can be chained.
	 */
	public UserInfo setAutoLogin(boolean autoLogin) {
		this.mIsAutoLogin = autoLogin;
		return this;
	}


	public void setBalance(float balance) {
		mBalance = balance;
	}


	public int getVoucherCount() {
		return mVoucherCount;
	}


	public void setVoucherCount(int voucherCount) {
		mVoucherCount = voucherCount;
	}


	public int getGiftCount() {
		return mGiftCount;
	}


	public void setGiftCount(int giftCount) {
		mGiftCount = giftCount;
	}


	public void setBoundWeChatType(long boundWeChatType) {
		mBoundWeChatType = boundWeChatType;
	}


	public void setChannelType(int channelType) {
		mChannelType = channelType;
	}


	public void setDmLevel(int dmLevel) {
		mDmLevel = dmLevel;
	}


	public void setEmail(String email) {
		mEmail = email;
	}


	public void setHeadImgChecksum(String headImgChecksum) {
		mHeadImgChecksum = headImgChecksum;
	}


	public void setHeadImgUrl(String headImgUrl) {
		mHeadImgUrl = headImgUrl;
	}


	public void setIsAutoLogin(boolean isAutoLogin) {
		mIsAutoLogin = isAutoLogin;
	}


	/**
	 * Any login key, including an empty one, sets the logged-in flag to true; `setLogined(false)`
	 * is what clears it.
	 */
	public void setLoginKey(String loginKey) {
		mLoginKey = loginKey;
		mIsLogined = true;
	}


	public void setLoginTime(long loginTime) {
		mLoginTime = loginTime;
	}


	public UserInfo setLogined(boolean isLogined) {
		mIsLogined = isLogined;
		return this;
	}


	public void setMyGiftUrl(String myGiftUrl) {
		// A null or empty argument leaves the current URL in place; only a non-empty string
		// replaces it.
		if (myGiftUrl != null && !TextUtils.isEmpty(myGiftUrl)) {
            this.mMyGiftUrl = myGiftUrl;
        }
	}


	public void setNickName(String nickName) {
		mNickName = nickName;
	}


	public void setPhoneNum(String phoneNum) {
		mPhoneNum = phoneNum;
	}


	public void setQQNum(String qQNum) {
		mQQNum = qQNum;
	}


	public void setRealId(String realId) {
		mRealId = realId;
	}


	public void setRealName(String realName) {
		mRealName = realName;
	}


	public void setRechargeBalance(float rechargeBalance) {
		mRechargeBalance = rechargeBalance;
	}


	public void setRewardAmount(float rewardAmount) {
		mRewardAmount = rewardAmount;
	}

	/**
	 * Changes only the in-memory salt and does not persist it under a UIN. The last-user name is
	 * saved only if `mUserName` is already non-empty, so `setUserName` must be called first for
	 * that to happen.
	 */
	public UserInfo setSalt(String salt) {
		mSalt = salt;
		if (!TextUtils.isEmpty(mUserName)) {
			SpUtil.saveLastUser(mUserName);
		}
		return this;
	}

	/**
	 * Stores the salt under the UIN string as key before updating memory. `getSalt(uin)` must be
	 * given the same key to read it back.
	 */
	public void setSalt(String uin, String salt) {
		SpUtil.putString(uin, salt);
		mSalt = salt;
	}

	public void setSex(int sex) {
		mSex = sex;
	}


	public void setSignature(String signature) {
		mSignature = signature;
	}


	public void setSmallHeadImgUrl(String smallHeadImgUrl) {
		mSmallHeadImgUrl = smallHeadImgUrl;
	}


	public void setUin(long uin) {
		mUin = uin;
	}


	public void setUserName(String userName) {
		mUserName = userName;
	}


	public void setVipLevel(int vipLevel) {
		mVipLevel = vipLevel;
	}


	public void setWeChatNickName(String weChatNickName) {
		mWeChatNickName = weChatNickName;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
