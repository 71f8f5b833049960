/*
 * Holds the process-wide state of the chat SDK and drives its startup and IM login. init stores
 * the host objects, configures the channel and registers the factory for either the game-SDK or
 * the app variant. It then calls requestChatInit, which fetches an IM account and token from the
 * server and passes them to loginNim. loginState moves from 0 to 2 and then to 1 or back to 0
 * along that path, and every registered LoginObserver hears 1 on success or 2 on failure. initNim
 * wires NIMClient services once per instance, logout2 clears the account and caches, and
 * requestHeader builds the headers other requests send from the stored account and token.
 */
package chat.sdk

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import app.model.ChatDataProto
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.im.chat.core.AppContext
import app.base.util.ScreenUtils
import app.base.util.log.Logger
import chat.data.provider.TeamProvider
import chat.data.provider.UserInfoProvider
import chat.filter.DefaultMessageFilter
import app.chat.attachment.AttachmentParser
import chat.sdk.api.ChatEventListener
import chat.sdk.api.ReportHandler
import chat.sdk.api.ReportSink
import chat.sdk.api.UserInfo
import chat.sdk.api.WebViewDelegate
import im.chat.session.request.ChatChannel
import im.chat.session.request.ChatRequestSender
import chat.session.ui.ChatUiInitializer
import app.chat.text.AnalyticsTracker
import chat.text.SessionCleaner
import app.chat.text.TrackingEvents
import chat.uikit.observer.RevokeMessageObserver
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgHolderFactoryManager
import com.veltevio.chat_lib.business.session.viewholder.app.AppMsgViewHolderFactory
import com.veltevio.chat_lib.business.session.viewholder.game_sdk.GameSdkMsgViewHolderFactory
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import lib.status.StatusBindButtonBackground
import lib.status.StatusButtonStyle
import lib.status.StatusManager
import java.util.concurrent.atomic.AtomicInteger

class ChatSdkManager {

    /**
     * updateConfig reads this value, and init calls updateConfig, so it must be assigned before
     * init for the assignment to take effect.
     */
    var serverConfig: String = ""

    /**
     * Both lateinit fields are set only by init, and reading them earlier throws; requestHeader
     * checks isInitialized before touching userInfo.
     */
    lateinit var userInfo: UserInfo
    lateinit var webViewDelegate: WebViewDelegate

    var gameAppId: String? = null
    /**
     * Becomes true inside init when sdkAppId is non-empty, and nothing in this class resets it.
     */
    private var gameSdk = false

    fun isGameSdk(): Boolean = gameSdk

    var report: ReportSink? = null
    var chatEventListener: ChatEventListener? = null

    /**
     * Guards initNim so that the observers, parsers and filters it registers are added at most
     * once.
     */
    private var isInited = false
    /**
     * Both values are filled from the chatInit response and cleared by logout2; an empty yxAccount
     * leaves the account header out of requestHeader.
     */
    var yxUserToken: String = ""
    var yxAccount: String = ""

    //0: 未登录, 1: 已登录, 2: 登录中
    private var loginState = AtomicInteger(0)
    //观察者回调: 1 登录成功, 2 登录失败
    val observers = arrayListOf<LoginObserver>()

    //初始化登录SDK等
    fun configSdk(context: Context, loginInfo: LoginInfo?, appkey: String) {

        // The SDK options carry the given app key and enable session read receipts and sticky-top
        // session notifications; disableAwake is switched on as well.
        val options = SDKOptions().apply {
            appKey = appkey
            sessionReadAck = true
            notifyStickTopSession = true
            disableAwake = true
        }
        NIMClient.config(context, loginInfo, options)
    }

    //请求chatInit接口
    fun requestChatInit() {
        // Only state 0 starts a request, so a call made while logging in (2) or logged in (1) does
        // nothing and notifies no observer.
        if (loginState.get() == 0) {
            loginState.getAndSet(2)
            ChatRequestSender.chatInit(object : ResponseCallback {
                override fun onSuccess(result: ResponseWrapper?) {
                    val data = result?.data as? ChatDataProto

                    // A payload that is not a ChatDataProto casts to null and, like a non-zero
                    // code, falls through to onFailure.
                    if (data != null && data.code == 0) {
                        val initResInfo = data.chatInitRes
                        yxUserToken = initResInfo.yxUserToken
                        yxAccount = initResInfo.yxAccount
                        Logger.e(TAG, "yxUserToken received")
                        // loginNim takes over from here, and its callbacks, not this one, move the
                        // state to 1 or back to 0.
                        loginNim(yxAccount, yxUserToken)
                    } else {
                        this.onFailure(result)
                    }
                }

                override fun onFailure(result: ResponseWrapper?) {
                    if (result?.data != null) {
                        val data = result.data as ChatDataProto
                        Logger.e(TAG, "chat init fail:" + data.code)
                    } else {
                        Logger.e(TAG, "result:$result, object:" + result?.data)
                    }
                    // Returning to 0 lets a later requestChatInit try again; observers are told 2
                    // after the reset.
                    loginState.getAndSet(0)
                    for (observer in observers) {
                        observer.onLoginState(2)
                    }
                }

                override fun onProgress(uploadSize: Int, current: Int) {

                }
            })
        }
    }

    /**
     * The steps run in order: the host objects are stored, the channel is configured, the tracker
     * is registered, a view holder factory is chosen, and the login request is sent last.
     */
    fun init(userInfo: UserInfo, webViewDelegate: WebViewDelegate, report: ReportHandler, sdkAppId: String,
             gameAppId: String?, isProduct: Boolean) {
        Logger.e(TAG, "init")

        this.userInfo = userInfo
        this.webViewDelegate = webViewDelegate
        this.gameAppId = gameAppId
        updateConfig(isProduct, sdkAppId)

        // For example, an sdkAppId of "" keeps gameSdk false, so the app factory is registered and
        // NIMClient.initSDK runs; any non-empty id takes the game-SDK branch instead.
        if (!TextUtils.isEmpty(sdkAppId)) {
            gameSdk = true
        }
        AnalyticsTracker.EventTracker.getInstance().register(report)

        if (gameSdk) {
            MsgHolderFactoryManager.getInstance().registerFactory(GameSdkMsgViewHolderFactory())
            TrackingEvents.instance.start()
            initStatusButtonStyle()
        } else {
            MsgHolderFactoryManager.getInstance().registerFactory(AppMsgViewHolderFactory())
            NIMClient.initSDK()
        }
        // Login is requested on every init, but the state check inside requestChatInit skips it
        // unless the state is 0.
        requestChatInit()
    }

    /**
     * Hands StatusManager five factories, each building a StatusButtonStyle, followed by five
     * sizes and a colour; every size is converted from dp to pixels with ScreenUtils.
     */
    fun initStatusButtonStyle() {
        StatusManager.getInstance().init({
            StatusButtonStyle().apply {
                setSuccessView(R.drawable.progress_loading_bar)
            }
        }, {
            StatusButtonStyle().apply {
                setSuccessView(R.drawable.chat_no_data)
                setExceptionNoDataText("精彩内容, 敬请期待~")
                setExceptionNoDataImageBottomMargin(ScreenUtils.dp2px(AppContext.getContext(), 10F))
            }
        }, {
            StatusButtonStyle().apply {
                setSuccessView(R.drawable.chat_no_net)
                setExceptionNoDataText("网络异常，请稍后再试")
                setExceptionNoDataImageBottomMargin(ScreenUtils.dp2px(AppContext.getContext(), 10F))
                setNetExceptionLayout(8)
            }
        }, {
            StatusButtonStyle().apply {
                setSuccessView(R.drawable.chat_no_net)
                setExceptionNoDataImageBottomMargin(ScreenUtils.dp2px(AppContext.getContext(), 10F))
                setExceptionNoDataText("获取数据失败，点击重试")
            }
        }, {
            StatusButtonStyle().apply {
                setSuccessView(R.drawable.chat_no_data)
                setExceptionNoDataText("需要登录哦")
                setExceptionNoDataBtnText("马上登录")
                textColor = Color.WHITE
                buttonTextSize = ScreenUtils.dp2px(AppContext.getContext(), 12F)
            }
        }, ScreenUtils.dp2px(AppContext.getContext(), 12F), Color.parseColor("#FF979CA5"),
                ScreenUtils.dp2px(AppContext.getContext(), 100F),
                ScreenUtils.dp2px(AppContext.getContext(), 100F),
                ScreenUtils.dp2px(AppContext.getContext(), -73F))

        // The builder is changed in place, and nothing here reads its result back.
        StatusBindButtonBackground.getBuilder().apply {
            startColor = Color.parseColor("#ff55d996")
            endColor = Color.parseColor("#ff60e9e1")
            centerColor = Color.parseColor("#ff60e9e1")
            finishColor = Color.parseColor("#ff55d996")
            autoDrawable = true
        }
    }

    /**
     * AppContext.init runs first, because the providers and the later setMessageFilter call go
     * through AppContext.
     */
    fun initNim(context: Context){
        if (isInited){
            return
        }
        AppContext.init(context, UserInfoProvider(),
                TeamProvider())
        //注册撤销消息的观察者
        NIMClient.getService(MsgServiceObserve::class.java).observeRevokeMessage(
                RevokeMessageObserver(), true)

        //注册“自定义消息附件解析器”，用来解析自定义消息
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(AttachmentParser())

        // This filter returns false for every message it is given.
        AppContext.setMessageFilter {
            false
        }

        //关闭撤销消息的通知
        NIMClient.toggleRevokeMessageNotification(false)

        NIMClient.getService(MsgService::class.java).registerIMMessageFilter(DefaultMessageFilter())
        ChatUiInitializer.init(context)
        ChatUiInitializer.start()
        // The flag is set only after every step has finished, so if a step throws, a later call
        // runs the whole setup again.
        isInited = true
    }

    fun updateConfig(isProduct: Boolean, sdkAppId: String) {
        ChatChannel.ChannelType.configure(isProduct, sdkAppId, serverConfig)
    }

    /**
     * A blank account or token skips the network call and reports failure at once, with state 0
     * and observers told 2.
     */
    fun loginNim(account: String, token: String) {
        if (account.isNotBlank() && token.isNotBlank()) {
            val loginInfo = LoginInfo(account, token)
            //以账户开启本地缓存
            NIMClient.getService(AuthService::class.java).openLocalCache(account)
            NIMClient.getService(AuthService::class.java).login(loginInfo)
                    .setCallback(object : RequestCallback<LoginInfo> {
                        override fun onSuccess(info: LoginInfo?) {
                            // Observers are notified only after the state is 1 and the account is
                            // stored in AppContext, so a listener that reads either sees the new
                            // values.
                            loginState.getAndSet(1)
                            Logger.e(TAG, "yx_login success!")
                            AppContext.setAccount(account)
                            for (observer in observers) {
                                observer.onLoginState(1)
                            }
                        }

                        // An exception and a failure code are handled alike: the state goes back
                        // to 0 and every observer gets 2.
                        override fun onException(exception: Throwable?) {
                            loginState.getAndSet(0)
                            Logger.e(TAG, "yx_login exception!")
                            exception?.printStackTrace()
                            for (observer in observers) {
                                observer.onLoginState(2)
                            }
                        }

                        override fun onFailed(code: Int) {
                            loginState.getAndSet(0)
                            Logger.e(TAG, "yx_login fail:$code")
                            for (observer in observers) {
                                observer.onLoginState(2)
                            }
                        }
                    })
        } else {
            loginState.getAndSet(0)
            for (observer in observers) {
                observer.onLoginState(2)
            }
        }
    }

    //登出IM
    fun logout2() {
        // The stored credentials are cleared before the IM logout, so requestHeader stops sending
        // the account right away, and the state returns to 0 so that requestChatInit can run
        // again.
        yxUserToken = ""
        yxAccount = ""
        loginState.getAndSet(0)
        AppContext.setAccount(null)
        NIMClient.getService(AuthService::class.java).logout()
        ChatSessionManager.getInstance().clearCache()
        SessionCleaner.getInstance().clear(null)
    }

    /**
     * Adding the same observer twice makes it hear every change twice, and this class has no way
     * to remove an observer.
     */
    fun addObserver(observer: LoginObserver) {
        observers.add(observer)
    }

    /**
     * Returns the raw state value, using the same codes as loginState.
     */
    val loginStateValue: Int
        get() = loginState.get()

    /**
     * The HTTP headers every chat request carries: the IM account once chatInit has given one, and
     * the host user's group token when init passed one.
     */
    fun requestHeader(): Map<String, String> {
        val header = HashMap<String, String>()
        if (yxAccount.isNotEmpty()) {
            header["X-Chat-Account"] = yxAccount
        }
        if (::userInfo.isInitialized) {
            userInfo.groupToken?.takeIf { it.isNotEmpty() }?.let { header["X-Group-Token"] = it }
        }
        return header
    }

    companion object {
        private const val TAG = "ChatSDKInitManager"

        /**
         * Kotlin's lazy creates the single instance on first access and, by default, synchronizes
         * that first creation.
         */
        private val sInstance by lazy { ChatSdkManager() }

        fun getInstance(): ChatSdkManager {
            return sInstance
        }

        /** The same instance, for callers that read it as a property. */
        @get:JvmName("instanceValue")
        val instance: ChatSdkManager
            get() = sInstance
    }
}
