/*
 * Hosts one web page in an ExWebView with a title bar, a page-state view and a JS bridge, and
 * serves the page's image, video and file requests. onCreate calls initContent, which reads the
 * launch intent, appends login parameters to the URL for a logged-in user, builds the views and
 * installs the web clients; the first pre-draw pass then calls loadPageContent. The WebViewClient
 * and the chrome client share hasLoadError, loadedUrl, titleFromPage and customView with the
 * activity to decide what the state manager shows, which title wins and how fullscreen video
 * replaces the web view. Every file request from the page passes a storage-permission check,
 * launches a picker activity, and is answered through onActivityResult, either by
 * setFileChooseResult or by the JS callback named in pendingCallbackName.
 */
package com.ll.llgame.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.view.widget.ExWebView;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.quanquanyouxi.apk.R;
import com.xxlib.widget.ExBaseWebView;

import lib.common.data.json.JsonUtil;
import lib.common.share.ChannelUtil;
import com.sdk.share.model.ShareContentBuilder;
import com.basic.share.params.ShareListener;
import com.basic.share.params.ShareResult;
import app.eventbus.Analytics;
import app.config.AppConstants;
import app.core.ThreadPool;
import app.init.UserInfoManager;
import app.init.ViewJumpManager;
import app.init.WebViewJsBridge;
import ui.prompt.ConfirmDialog;
import lib.game.app.permission.PermissionLogUtil;
import lib.game.app.permission.PermissionUtil;
import app.widget.dialog.CommonDialog;
import app.view.dialog.DialogHelper;
import com.ll.llgame.ui.share.util.ShareDialogUtil;
import lib.toolkit.bridge.JsBridge;
import lib.toolkit.util.FileUtil;
import app.lib.util.ImageCompressor;
import app.base.util.NetworkUtils;
import app.util.ToastUtils;
import app.utils.UrlUtil;
import com.utils.common.input.ActivityHelper;
import lib.toolkit.util.common.Base64Util;
import app.base.util.log.Logger;
import app.base.util.permission.PermissionHelper;
import app.base.util.permission.PermissionRequest;
import app.widget.recycler.adapter.quick.state.PageStateManager;
import com.chad.library.adapter.base.state.EmptyViewConfig;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简单网页Activity
 */
@SuppressLint("NewApi")
public class SimpleWebViewActivity extends BaseActivity implements WebViewJsBridge.PageListener {
    /**
     * 默认WebView类型
     */
    private static final int WEBVIEW_TYPE_DEFAULT = 1000;

    /**
     * 我的礼物WebView
     */
    private static final int WEBVIEW_TYPE_MY_GIFT = 1001;

    /**
     * Requested URL, rewritten with login parameters in initContent; loadPageContent loads and
     * scrapes this value, and both share reports send it.
     */
    public String url = "";
    /**
     * URL of the last finished page; updateTitle compares it with url to decide whether the
     * intent's title still applies.
     */
    public String loadedUrl = "";
    public String title;
    public ExWebView webView;
    /**
     * Read from the intent; it sets the window's fullscreen flag in parseIntent and hides the
     * title bar in initViews.
     */
    public boolean isFullScreen;
    public PageStateManager stateManager;
    public Context context;
    public WebViewClient webViewClient;
    public WebChromeClient webChromeClient;
    /**
     * JS function name saved by openPicChooser and used when the request-code-1 image result is
     * sent back to the page.
     */
    public String pendingCallbackName;
    public boolean wxLinkFailed;
    /**
     * Fullscreen video view from onShowCustomView; while it is non-null the web view is detached
     * from its parent, which onKeyDown and onHideCustomView test.
     */
    public View customView;
    public LinearLayout rootLayout;
    /**
     * Always a WebViewJsBridge once initWebView succeeds, so result handlers cast it back to that
     * type.
     */
    public JsBridge jsBridge;
    /**
     * Stays empty unless the intent carries webview_game_pkg; passed to the bridge constructor.
     */
    public String gamePackage = "";
    /**
     * When true, updateTitle keeps the intent title for as long as the loaded URL equals the
     * requested one.
     */
    public boolean usePreTitle = false;
    /**
     * Set when the page's script sets the title through setPageTitle, and cleared on each
     * overridden navigation so the next document's own title can take over.
     */
    public boolean titleFromPage = false;

    /**
     * Only WEBVIEW_TYPE_MY_GIFT changes behavior: the right text button then opens the gift screen
     * instead of closing the activity.
     */
    public int webViewType = WEBVIEW_TYPE_DEFAULT;

    public GPGameTitleBar titleBar;

    public boolean showShare = false;
    /**
     * Filled off the main thread by loadPageContent from the page's description meta tag;
     * showShareDialog falls back to a string resource while it is empty.
     */
    public String shareContent = "";//网页描述

    /**
     * The steps run in a fixed order because each step reads the fields that the step before it
     * sets.
     */
    public void initContent() {
        context = this;

        // Fills url, title, type and flags, which every later step reads, so it must come first.
        parseIntent();

        setContentView(R.layout.gp_game_simple_webview);

        Logger.d("SimpleWebViewActivity", "mFirstUrl " + url);
        Logger.d("SimpleWebViewActivity", "mTitle " + title);

        // A logged-in user's uin and login key are appended with the product id, the constant 136
        // and an empty extra string; the rewritten URL is the one actually loaded.
        if (UserInfoManager.getUserInfo().isLogined()) {
            String extraInfo = "";
            url = UrlUtil.appendLoginParams(url, String.valueOf(UserInfoManager.getUserInfo().getUin()),
                UserInfoManager.getUserInfo().getLoginKey(),
                AppConstants.PRODUCT_ID,
                136,
                extraInfo);
        }

        // Starts equal to url so updateTitle's pre-title check holds before any page has finished.
        loadedUrl = url;


        // initViews looks up webView, which initWebView then configures; the page itself is not
        // loaded until the first pre-draw.
        initViews();
        initWebView();
    }

    /**
     * 加载页面内容
     */
    public void loadPageContent() {
        if (NetworkUtils.isNetworkAvailable(this) || url.startsWith("file:///")) {
            webView.clearCache(true);
            // Reset before each load so the coming onPageFinished shows content unless
            // onReceivedError sets the flag again during this load.
            hasLoadError = false;
            stateManager.setPageState(1);

            webView.loadUrl(url);


            // Fetches the same URL a second time with Jsoup on the thread pool and scans every
            // meta tag; the last one named "description" wins, so with two such tags the second
            // one's content is kept. Any failure is only printed and leaves shareContent
            // unchanged.
            ThreadPool.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Iterator<Element> metas = org.jsoup.Jsoup.connect(url).get().select("meta").iterator();
                        while (metas.hasNext()) {
                            Node node = metas.next();
                            if (node.attr("name").equals("description")) {
                                shareContent = node.attr("content");
                                Logger.i("SimpleWebViewActivity", "mWebContent:" + shareContent);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            stateManager.setPageState(3);
            hasLoadError = true;
        }
    }

    /**
     * An intent without webview_url, or with a null or empty one, finishes the activity and
     * returns before the later extras are read.
     */
    public final void parseIntent() {
        Intent intent = getIntent();
        if (!intent.hasExtra("webview_url")) {
            finish();
            return;
        }

        url = intent.getStringExtra("webview_url");
        title = intent.getStringExtra("webview_title");

        // Missing or unreadable values keep WEBVIEW_TYPE_DEFAULT.
        if (intent.hasExtra("WEBVIEW_TYPE")) {
            webViewType = intent.getIntExtra("WEBVIEW_TYPE", WEBVIEW_TYPE_DEFAULT);
        }

        usePreTitle = intent.getBooleanExtra("webview_use_pre_title", false);
        if (intent.hasExtra("webview_game_pkg")) {
            gamePackage = intent.getStringExtra("webview_game_pkg");
        }

        if (url == null || url.isEmpty()) {
            finish();
            return;
        }

        if (intent.hasExtra("WEBVIEW_NEED_SHOW_SHARE")) {
            showShare = intent.getBooleanExtra("WEBVIEW_NEED_SHOW_SHARE", false);
        }

        // The fullscreen flag is applied to the window here, at parse time, and the title bar is
        // hidden later in initViews.
        if (intent.hasExtra("INTENT_KEY_H5_GAME_IS_FULL_SCREEN")) {
            isFullScreen = intent.getBooleanExtra("INTENT_KEY_H5_GAME_IS_FULL_SCREEN", false);
            if (isFullScreen) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (intent.hasExtra("INTENT_KEY_H5_GAME_ORIENTATION")) {
            intent.getBooleanExtra("INTENT_KEY_H5_GAME_ORIENTATION", true);
        }
    }

    /**
     * Builds both clients, wires file choosing and binds the JS bridge; any exception stops setup
     * at the failing step and is only printed.
     */
    public void initWebView() {
        try {
            webViewClient = new WebViewClient() {

                @Override
                public void onPageFinished(WebView webView, String loadUrl) {
                    super.onPageFinished(webView, loadUrl);
                    Logger.i("SimpleWebViewActivity", "onPageFinished url " + loadUrl + " "
                            + System.currentTimeMillis());
                    // A finish at the "data:text/html,chromewebdata" address is not recorded, so
                    // loadedUrl keeps the last real URL for the title comparison.
                    if (!loadUrl.equals("data:text/html,chromewebdata")) {
                        loadedUrl = loadUrl;
                    }
                    // Content is revealed only when no error was reported during this load;
                    // without this check a finish callback after onReceivedError would show the
                    // failed page.
                    if (!hasLoadError) {
                        stateManager.showContent();
                        if (SimpleWebViewActivity.this.webView != null) {
                            SimpleWebViewActivity.this.webView.setVisibility(View.VISIBLE);
                            updateTitle();
                        }
                    }
                }

                @Override
                public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(webView, errorCode, description, failingUrl);
                    Logger.w("SimpleWebViewActivity", "webview onReceivedError failingUrl " + failingUrl);
                    // Failing URLs that start with "weixin" get state 2 with a dedicated empty
                    // text; every other failure gets state 3, which is also one of the states on
                    // which the state listener reloads.
                    if (failingUrl.startsWith("weixin")) {
                        wxLinkFailed = false;
                        stateManager.setEmptyText(R.string.gp_game_webview_no_wx_tips);
                        stateManager.setPageState(2);
                    } else {
                        stateManager.setPageState(3);
                    }

                    if (SimpleWebViewActivity.this.webView != null) {
                        SimpleWebViewActivity.this.webView.setVisibility(View.GONE);
                    }
                    hasLoadError = true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Logger.i("SimpleWebViewActivity", "shouldOverrideUrlLoading url " + url);
                    // Any navigation the page starts clears titleFromPage so the new document's
                    // title is used; ExWebView.interceptUrl decides first, and a true result
                    // consumes the navigation.
                    titleFromPage = false;
                    if (webView.interceptUrl(url)){
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            };

            webChromeClient = new ExBaseWebView.ExChromeClient() {


                @Override
                public View getVideoLoadingProgressView() {
                    // A blank full-size frame is shown while video is loading.
                    FrameLayout frameLayout = new FrameLayout(SimpleWebViewActivity.this);
                    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    return frameLayout;
                }

                // Held between onShowCustomView and onHideCustomView; non-null means the chrome
                // client still owes the web view a hidden notice.
                public CustomViewCallback customViewCallback;

                @Override
                public void onHideCustomView() {
                    // Undoes onShowCustomView: returns to portrait, removes the video view from
                    // the parent that held the web view, puts the web view back there, restores
                    // system-window fitting, then notifies and clears the callback once.
                    if (customView != null) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                        //隐藏视频大View
                        ViewGroup parent = (ViewGroup) customView.getParent();
                        parent.removeView(customView);

                        parent.addView(webView);

                        customView = null;

                        setRootFitsSystemWindows(true);
                        if (null != customViewCallback) {
                            customViewCallback.onCustomViewHidden();
                            customViewCallback = null;
                        }
                    }
                }

                @Override
                public void onProgressChanged(WebView webView, int newProgress) {
                    Logger.i("SimpleWebViewActivity", "onProgressChanged-----newProgress=" + newProgress);
                    super.onProgressChanged(webView, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView webView, String title) {
                    super.onReceivedTitle(webView, title);
                    Logger.i("SimpleWebViewActivity", "onReceivedTitle title = " + title + " " + System.currentTimeMillis());
                    // Document titles can arrive after onPageFinished, so the title is rechecked
                    // here as well.
                    updateTitle();

                }

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    // When a custom view is already showing, a second request only tells the old
                    // callback to hide, clears it and returns without showing the new view;
                    // customView keeps its value.
                    if (customViewCallback != null) {
                        customViewCallback.onCustomViewHidden();
                        customViewCallback = null;
                        return;
                    }

                    //设置横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // Goes to landscape, hides the keyboard and stops rootLayout from fitting
                    // system windows, then puts the video view in the web view's place in the same
                    // parent.
                    customView = view;

                    customView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

                    hideSoftInput(rootLayout);
                    setRootFitsSystemWindows(false);

                    ViewGroup parent = (ViewGroup) webView.getParent();
                    parent.removeView(webView);

                    parent.addView(view);

                    customViewCallback = callback;
                }

            };


            // File inputs on the page call chooseFileByType with their accept value.
            webView.setFileChooseEnabled(true, s -> chooseFileByType(s));

            webView.setWebChromeClient(webChromeClient);
            webView.setWebViewClient(webViewClient);

            // The activity is passed as both context and page listener, so notifyPageEvent and
            // setPageTitle are called back here.
            jsBridge = new WebViewJsBridge(this, this, gamePackage);

            ((WebViewJsBridge) jsBridge).bindWebView(webView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据type来设置不同的请求码参数
     *
     * @param type 网页上的文件选择对话框的accept参数
     */
    private void chooseFileByType(String type) {
        if (type.equals("image/*")) {
            // 选择图片
            requestStoragePermission(this::pickImage);
        } else if (type.equals("video/*")) {
            // 选择视频
            requestStoragePermission(this::showChooseImageDialog);

        } else if (type.equals("*/*")) {
            requestStoragePermission(this::showImageChooserIntent);
        } else {
            if (webView != null) {
                webView.setFileChooseResult(false, null);
            }
        }
    }

    /**
     * Runs operation at once when WRITE_EXTERNAL_STORAGE is not denied; otherwise it shows an
     * explanation dialog whose cancel answers the page with a failed file choice.
     */
    public final void requestStoragePermission(Runnable operation) {
        PermissionRequest permissionRequest = new PermissionRequest();
        permissionRequest.addPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        List<String> denyList = PermissionUtil.getDeniedPermissions(permissionRequest.getPermissions());
        if (denyList.size() <= 0) {
            operation.run();
        } else {
            final CommonDialog commonDialog = new CommonDialog();
            commonDialog.title = getString(R.string.tips);
            commonDialog.negativeText = getString(R.string.cancel);
            commonDialog.content = "未获取存储权限，无法使用图片功能。"
                + "\n如需使用，请在【授权对话框】或【系统授权设置】中允许存储权限"
                + " ";
            commonDialog.positiveText = "设置权限";
            commonDialog.clickListener = new CommonDialog.DialogClickListener() {
                @Override
                public void onConfirm(Dialog dialog, Context context) {
                    dialog.dismiss();
                    // If the permission was already requested once, confirm opens the system
                    // settings for this package instead of asking again.
                    if (PermissionHelper.hasRequested("KEY_OF_REQUEST_PERMISSION_STORAGE")) {
                        // 已申请过则跳转到系统设置
                        ViewJumpManager.openPermissionSettings(getPackageName());
                    } else {
                        PermissionHelper.request(context,
                            permissionRequest,
                            (permissions, results) -> {
                                // A non-empty results array re-shows the same dialog and an empty
                                // one runs operation; both outcomes are logged and reported
                                // against the original deny list.
                                if (results.length > 0) {
                                    DialogHelper.show(SimpleWebViewActivity.this,
                                        commonDialog);
                                } else {
                                    operation.run();
                                }
                                PermissionLogUtil.log(denyList,
                                    permissions);
                                PermissionUtil.reportResult("在线客服", denyList,
                                    permissions);
                            });
                    }
                }

                @Override
                public void onCancel(Dialog dialog, Context context) {
                    dialog.dismiss();
                    if (webView != null) {
                        webView.setFileChooseResult(false, null);
                    }
                }
            };
            DialogHelper.show(this, commonDialog);
        }
    }

    public void initViews() {
        rootLayout = findViewById(R.id.gp_game_rl_root);
        webView = findViewById(R.id.webview);
        titleBar = findViewById(R.id.gp_game_simple_webview_action_bar);
        // The intent title is shown at once if present; updateTitle may replace it once the page
        // loads.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }

        titleBar.setLeftImgOnClickListener(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initTitleBarActions();

        if (isFullScreen) {
            titleBar.setVisibility(View.GONE);
        }

        // The share icon is added only when the intent asked for it.
        if (showShare) {
            titleBar.setRightImgOnClickListener(R.drawable.icon_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareDialog();
                }
            });
        }

        stateManager = new PageStateManager();
        // The manager switches between the web view and its state views inside rootLayout.
        stateManager.attach(rootLayout, webView);
        stateManager.setStateListener(new EmptyViewConfig.PageStateListener() {
            @Override
            public void onStateChanged(int state) {
                // States 3 and 4 both reload the page, since case 3 runs on into case 4; every
                // other state does nothing.
                switch (state) {
                    case 3:
                    case 4:
                        loadPageContent();
                    default:
                        break;
                }
            }
        });

        // The first load waits until layout is done; the listener removes itself so it fires only
        // once, and returning false skips that single draw pass.
        webView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                webView.getViewTreeObserver().removeOnPreDrawListener(this);
                loadPageContent();
                return false;
            }
        });
    }

    public final void initTitleBarActions() {
        // Gift pages get a text button that opens the gift screen; all other types get a close
        // button that finishes the activity.
        if (webViewType == WEBVIEW_TYPE_MY_GIFT) {
            titleBar.setRightTextOnClickListener(R.string.gp_game_my_gift, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewJumpManager.openMyGift(SimpleWebViewActivity.this);
                }
            });
        } else {
            titleBar.setRightTextOnClickListener(R.string.close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Called from the chrome client to toggle system-window fitting while fullscreen video is
     * shown; it is skipped before rootLayout is found.
     */
    public final void setRootFitsSystemWindows(boolean fitSys) {
        if (null != rootLayout) {
            rootLayout.setFitsSystemWindows(fitSys);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards lifecycle to the web view so the page pauses and resumes with the activity;
        // both calls skip a web view already destroyed.
        if (this.webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Detaches the web view from rootLayout, removes its children and destroys it, then nulls the
     * field, which the lifecycle and result methods check; errors are only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                if (rootLayout != null) {
                    rootLayout.removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception ex) {
            Logger.e("SimpleWebViewActivity", ex);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while fullscreen video is showing leaves the video through onHideCustomView and
        // consumes the key instead of leaving the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webChromeClient != null && null != customView) {
            webChromeClient.onHideCustomView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 页面加载错误
     */
    public boolean hasLoadError = false;

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result answers the web file chooser with failure and stops, whatever the
        // request code.
        if (resultCode != RESULT_OK) {
            if (webView != null) {
                webView.setFileChooseResult(false, null);
            }
            return;
        }
        // Request code 1 comes from openPicChooser; a new thread does the work because every image
        // is decoded and compressed.
        if (requestCode == 1) {
            if (data != null && data.hasExtra("photoPathListExtraKey")) {
                showLoading();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> paths = data.getStringArrayListExtra("photoPathListExtraKey");
                        if (paths != null && paths.size() > 0) {
                            Logger.i("SimpleWebViewActivity", "image choose succ, paths " + paths.toString());

                            if (jsBridge != null) {
                                try {
                                    JSONArray pathArray = new JSONArray();
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // Only the image header is read, so outMimeType is known
                                    // without loading pixels; substring(6) drops "image/", for
                                    // example "image/jpeg" gives "jpeg".
                                    options.inJustDecodeBounds = true;
                                    for (String path : paths) {
                                        if (TextUtils.isEmpty(path)) {
                                            continue;
                                        }
                                        BitmapFactory.decodeFile(path, options);
                                        String suffix = options.outMimeType.substring(6);
                                        // Each image is compressed with the arguments 960 and 60,
                                        // and the Base64 text goes into the "path" field next to
                                        // its type.
                                        byte[] bytes = ImageCompressor.compress(context, path, 960, 60);
                                        String base = encodeBase64(bytes);

                                        Logger.i("SimpleWebViewActivity", "size:" + bytes.length);
                                        Logger.i("SimpleWebViewActivity", "type:" + suffix);

                                        JSONObject pathObj = new JSONObject();
                                        pathObj.put("path", base);
                                        pathObj.put("type", suffix);

                                        pathArray.put(pathObj);
                                    }
                                    // result is 1 when at least one image was encoded and 0 when
                                    // every path was empty; all entries go under "paths".
                                    final JSONObject jsonObject = new JSONObject();
                                    if (pathArray.length() > 0) {
                                        jsonObject.put("result", 1);
                                    } else {
                                        jsonObject.put("result", 0);
                                    }
                                    jsonObject.put("paths", pathArray);
                                    Logger.i("SimpleWebViewActivity", "json size:" + jsonObject.toString().length());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissLoading();
                                            // Payloads over 2,097,152 characters of JSON are
                                            // refused with a toast and the JS callback is not
                                            // called; three images of 800,000 characters each
                                            // already exceed it.
                                            if (jsonObject.toString().length() > 1024 * 1024 * 2) {
                                                ToastUtils.show("所有图片上传不得超过2M");
                                                return;
                                            }
                                            ((WebViewJsBridge) jsBridge).callbackToJs(webView,
                                                    jsonObject.toString(), pendingCallbackName);
                                        }
                                    });
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    // Any exception in the loop sends result 0 with an empty paths
                                    // array to the same callback.
                                    runOnUiThread(() -> {
                                        dismissLoading();
                                        ((WebViewJsBridge) jsBridge).callbackToJs(webView,
                                                "{\"result\":0,\"paths\":[]}", pendingCallbackName);
                                    });
                                }
                            }
                        }
                    }
                }).start();
            }
        } else if (requestCode == 120) {
            // Request code 120 is video capture from startVideoCapture; its data URI goes to the
            // web view, or failure when there is none.
            Uri videoPath = (data == null ? null : data.getData());
            if (videoPath != null) {
                webView.setFileChooseResult(true, videoPath);
            } else {
                webView.setFileChooseResult(false, null);
            }
        } else if (requestCode == 130) {
            // 拍照返回时可能没有data
            if (data == null || data.getData() == null) {
                // Request code 130 is shared by the system chooser and the video picker. A camera
                // capture can return no data, so captureFile, set before the chooser opened, is
                // used if it is a real file; it is cleared in every branch so a later result
                // cannot reuse it.
                File captured = captureFile;
                captureFile = null;
                if (captured != null && captured.isFile()) {
                    handleChosenFile(captured);
                    return;
                }
                webView.setFileChooseResult(false, null);
                return;
            }
            captureFile = null;
            // A picked content URI is turned into a file path; handleChosenFile reports failure
            // when that path is not a regular file.
            String path = FileUtil.getPathFromUri(this, data.getData());
            handleChosenFile(new File(path));
        }
    }

    /**
     * Only an existing regular file is passed to the page, as a file URI; anything else answers
     * with failure.
     */
    public final void handleChosenFile(File chosenFile) {
        if (chosenFile.isFile()) {
            Uri uri = Uri.fromFile(chosenFile);
            webView.setFileChooseResult(true, uri);
        } else {
            webView.setFileChooseResult(false, null);
        }
    }

    public final String encodeBase64(byte[] data) {
        return Base64Util.encode(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    public void onBackPressed() {
        // Goes back in the web history when it can and clears hasLoadError so the earlier page may
        // show; ActivityHelper.handleBack and the default back run only when there is no history.
        boolean isCanGoBack = (webView != null && webView.isCanGoBack());
        Logger.i("SimpleWebViewActivity", "isCanGoBack " + isCanGoBack);
        if (isCanGoBack == true) {
            webView.goBackPage();
            hasLoadError = false;
            return;
        }
        ActivityHelper.handleBack(this);
        super.onBackPressed();
    }

    @Override
    public void notifyPageEvent(final String jsonStr, final String callbackName) {
        Runnable operation = () -> openPicChooser(jsonStr, callbackName);
        PermissionRequest permissionRequest = new PermissionRequest();
        permissionRequest.addPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        List<String> denyList = PermissionUtil.getDeniedPermissions(permissionRequest.getPermissions());
        if (denyList.isEmpty()) {
            operation.run();
        } else {
            final CommonDialog commonDialog = new CommonDialog();
            commonDialog.cancelable = true;
            commonDialog.title = getString(R.string.tips);
            commonDialog.negativeText = getString(R.string.cancel);
            commonDialog.content = "未获取存储权限或储存权限，将无法使用上传图片功能。"
                + "\n如需使用，请在【授权对话框】或【系统授权设置】中允许存储权限";
            commonDialog.positiveText = "设置权限";
            commonDialog.clickListener = new CommonDialog.DialogClickListener() {
                @Override
                public void onConfirm(Dialog dialog, Context context) {
                    dialog.dismiss();
                    if (PermissionHelper.hasRequested("KEY_OF_REQUEST_PERMISSION_STORAGE")) {
                        // 已申请过则跳转到系统设置
                        ViewJumpManager.openPermissionSettings(getPackageName());
                    } else {
                        PermissionHelper
                            .request(SimpleWebViewActivity.this, permissionRequest, (permissions, results) -> {
                                // A null or empty results array runs the pick; a non-empty one
                                // re-shows the dialog.
                                if (results != null && results.length > 0) {
                                    DialogHelper.show(SimpleWebViewActivity.this, commonDialog);
                                } else {
                                    operation.run();
                                }
                                PermissionLogUtil.log(denyList,
                                    permissions);
                                PermissionUtil.reportResult("上传图片", denyList,
                                    permissions);
                            });
                    }
                }

                @Override
                public void onCancel(Dialog dialog, Context context) {
                    dialog.dismiss();
                }
            };
            DialogHelper.show(this, commonDialog);
        }
    }

    /**
     * Reads maxCount from the page's JSON, 0 when missing, and opens PicChooseActivity under
     * request code 1; malformed JSON is only printed, so nothing is launched and no callback is
     * ever called.
     */
    private void openPicChooser(String jsonStr, String callbackName) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            int maxCount = JsonUtil.getInt(jsonObject, "maxCount", 0);
            Intent intent = new Intent(this, PicChooseActivity.class);
            intent.putExtra("maxSelectCountExtraKey", maxCount);
            startActivityForResult(intent, 1);
            // The callback name is kept until onActivityResult delivers the chosen images.
            pendingCallbackName = callbackName;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyPageResult(String jsonStr) {

    }

    @Override
    public void setPageTitle(String title) {
        // Marks the title as set by the page so updateTitle stops overwriting it until the next
        // overridden navigation; an empty title still sets the flag but leaves the bar unchanged.
        titleFromPage = true;
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }

    }

    /**
     * Camera output target set by showImageChooserIntent and read then cleared by the request-130
     * result.
     */
    private File captureFile;

    /**
     * Names the file after the current millisecond count with a .jpg suffix under external
     * storage's DCIM folder, creating the folder if needed. The chooser offers any-type content
     * picking, with the camera intent as an extra first option, and both answer under request code
     * 130.
     */
    public final void showImageChooserIntent() {

        String path = String.valueOf(System.currentTimeMillis());

        String filePath = Environment.getExternalStorageDirectory() + "/DCIM";
        File file = new File(filePath, path + ".jpg");
        captureFile = file;
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri uri = Uri.fromFile(file);

        //拍照意图
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fileIntent.setType("*/*");

        Intent intent_chooser = Intent.createChooser(fileIntent, "选择操作");
        intent_chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        startActivityForResult(intent_chooser, 130);

    }

    /**
     * ConfirmDialog returns a result code and a list of paths, which handleImageChosen passes on
     * to the page.
     */
    public final void pickImage() {
        ConfirmDialog.getInstance().show(this, (code, paths) -> handleImageChosen(code, paths));
    }

    private void handleImageChosen(int code, List paths) {
        // Posts to the UI thread before touching the web view; code 0 sends only the first path as
        // a file URI, any other code sends failure.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    File file = new File((String) paths.get(0));
                    webView.setFileChooseResult(true, Uri.fromFile(file));
                } else {
                    webView.setFileChooseResult(false, null);
                }
            }
        });
    }

    /**
     * Bottom sheet with two actions: the first, relabeled for shooting, starts video capture under
     * 120, and the second opens the video picker under 130. Cancel and back both send failure,
     * while the actions only dismiss, since dismiss does not fire the cancel listener and
     * onActivityResult gives the answer.
     */
    public final void showChooseImageDialog() {
        Dialog dialog = new Dialog(this, R.style.ChooseImageDialogTheme);

        View dialogView = View.inflate(this, R.layout.dialog_choose_image, null);
        dialog.setContentView(dialogView);


        TextView btnPost1 = (TextView) dialogView
                .findViewById(R.id.dialog_choose_post_btn_1_layout);
        btnPost1.setText("拍摄");
        View btnPost2 = dialogView.findViewById(R.id.dialog_choose_post_btn_2_layout);
        View btnGroup = dialogView.findViewById(R.id.btn_cancel);
        dialog.setOnCancelListener(dialog1 -> {
            if (webView != null) {
                webView.setFileChooseResult(false, null);
            }
        });
        btnGroup.setOnClickListener(v -> {
            dialog.dismiss();
            if (webView != null) {
                webView.setFileChooseResult(false, null);
            }
        });
        btnPost1.setOnClickListener(v -> {
            dialog.dismiss();
            startVideoCapture();
        });
        btnPost2.setOnClickListener(v -> {
            dialog.dismiss();
            openVideoPicker();
        });

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

    }

    /**
     * Requests quality 1 and a 10-second limit; the result comes back under request code 120.
     */
    public final void startVideoCapture() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, 120);
    }

    /**
     * Its result shares the request-130 branch, which resolves the returned content URI to a file
     * path.
     */
    public final void openVideoPicker() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 130);
    }

    public void updateTitle() {
        // 标题的获取策略
        if (usePreTitle == true) {
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)
                    && !TextUtils.isEmpty(loadedUrl)
                    && url.equals(loadedUrl)) { //传入url和传入标题 且当前加载url是传入的url则使用传入的title
                titleBar.setTitle(title);
                return;
            }
        }
        if (false == titleFromPage) {
            String title = webView.getTitle();
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(title.trim())) {
                // 标题只有一个\u200e字符时视为空标题
                String realTitle = title.trim();
                if (realTitle.length() == 1 && realTitle.charAt(0) == '\u200e') {
                    Logger.i("SimpleWebViewActivity", "not show empty title");
                } else {
                    this.titleBar.setTitle(title.trim());
                }
            }
        }
    }

    /**
     * Reports event 1700 with the web view's current URL, then builds a share with the app name in
     * brackets before the page title and a description from shareContent or its fallback. The
     * listener reports a click for every result and a success event only when the state is 2.
     */
    public final void showShareDialog() {
        final String url = webView.getUrl();
        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        builder.put("page", "活动");
        builder.put("sourceName", url);
        builder.put("shareType", "文字链接");
        builder.report(1700);

        String contentDesc =
                !TextUtils.isEmpty(shareContent) ? shareContent : getString(R.string.web_share_content);
        String contentTitle = "【" + getString(com.quanquanyouxi.apk.R.string.app_name) + "】" + webView.getTitle();
        ShareDialogUtil.createShareDialog(this, ShareContentBuilder.build(
                url,
                contentTitle,
                null,
                contentDesc, new ShareListener() {
                    @Override
                    public void onResult(ShareResult result) {
                        reportShareClick(result.getChannel());
                        if (result.getState() == 2) {
                            reportShareResult(result.getChannel());
                        }
                    }
                })).show();
    }

    /**
     * Unlike the dialog event, this report and the next send the requested url with its login
     * parameters as sourceName, plus the channel name for the share channel.
     */
    public final void reportShareClick(int shareChannel){
        String channelName = ChannelUtil.getChannelName(shareChannel);
        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        builder.put("page", "活动");
        builder.put("sourceName", url);
        builder.put("channelName", channelName);
        builder.put("shareType", "文字链接");
        builder.report(1723);
    }

    /**
     * Sent only for results whose state is 2, with the same fields as the click report.
     */
    public final void reportShareResult(int shareChannel){
        String channelName = ChannelUtil.getChannelName(shareChannel);
        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        builder.put("page", "活动");
        builder.put("sourceName", url);
        builder.put("channelName", channelName);
        builder.put("shareType", "文字链接");
        builder.report(1701);
    }
}
