/*
 * Runs the launch screen: it gates on a stored privacy-consent flag, then on the phone-state and
 * storage permissions, and then opens the home tab after a delay. onCreate either shows the
 * privacy bottom sheet or goes straight to checkPermissions. Agreeing stores the flag and
 * continues, while refusing shows a warning dialog whose button brings the bottom sheet back, so
 * the path only moves on through agreement. checkPermissions either proceeds or shows an
 * explanation dialog that always ends in a permission request. navigateToMain runs app and ad
 * initialisation, reports an event and posts a message that delayHandler turns into the home tab.
 * onDestroy removes that message.
 */
package com.ll.llgame.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.view.widget.PermissionExplainDialog;
import com.quanquanyouxi.apk.R;

import app.config.AppConstants;
import app.config.UrlConfig;
import app.init.InitManager;
import app.init.ViewJumpManager;
import lib.game.app.permission.PermissionLogUtil;
import lib.game.app.permission.PermissionUtil;
import app.widget.dialog.CommonDialog;
import app.view.dialog.DialogHelper;
import lib.game.app.ui.span.ClickableColorSpan;
import app.model.PlatformType;
import ad.platform.AdManager;
import app.eventbus.Analytics;
import app.base.util.Clock;
import app.base.util.permission.PermissionHelper;
import app.base.util.permission.PermissionRequest;
import app.base.util.prefs.SpUtil;

import java.util.List;

public class SplashActivity extends BaseActivity {

    @SuppressLint("HandlerLeak")
    public Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only WHAT_DELAY_FINISH, posted by navigateToMain, opens the home tab and closes the
            // splash screen.
            if (msg.what == WHAT_DELAY_FINISH) {
                ViewJumpManager.openHomeTab(SplashActivity.this);
                finish();
            }
        }
    };
    private static final int WHAT_DELAY_FINISH = 1001;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Runnable listener = this::checkPermissions;

        // The flag is written only by onAgreeClicked, so the privacy sheet appears at every launch
        // until the user agrees once.
        if (!SpUtil.getBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", false)) {
            showPrivacyDialog(listener);
        } else {
            listener.run();
        }

        // The flag is set after the content view, and initStatusBar below is left empty so the
        // base class does not style the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    private void checkPermissions() {
        boolean hasPermission = PermissionHelper.hasPermissions(SplashActivity.this,
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // These are the keys that onPermissionResult stamps with the request time, so after one
        // request, granted or not, later launches skip the explanation dialog.
        boolean hasRequested = PermissionHelper.hasRequested("KEY_OF_REQUEST_PERMISSION_READ_PHONE_STATE") ||
                PermissionHelper.hasRequested("KEY_OF_REQUEST_PERMISSION_STORAGE");
        // Proceeding needs both permissions granted or either key already stamped; otherwise the
        // explanation dialog is shown first.
        if (hasPermission || hasRequested) {
            navigateToMain();
        } else {
            showPermissionExplain();
        }
    }

    public final void requestPermissions() {
        final PermissionRequest request = new PermissionRequest();
        request.clear();
        request.addPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        List<String> permissionsList = PermissionUtil.toList(request.getPermissions());
        // The callback ignores which permissions were granted; every answer ends in
        // onPermissionResult.
        PermissionHelper.request(SplashActivity.this, request, (permission, result) -> onPermissionResult(permissionsList, permission, result));
    }

    private void onPermissionResult(List list, String[] permissions, String[] result) {
        // Navigation happens whatever the user chose, so denied permissions never block the app
        // from starting.
        navigateToMain();
        // 记录本次申请权限的时间
        long now = Clock.now();
        // Both keys get the same time, which checkPermissions reads to skip asking again.
        SpUtil.putLong("KEY_OF_REQUEST_PERMISSION_READ_PHONE_STATE", now);
        SpUtil.putLong("KEY_OF_REQUEST_PERMISSION_STORAGE", now);
        PermissionLogUtil.log(list, permissions);
        PermissionUtil.reportResult("闪屏页", list, permissions);
    }

    public final void navigateToMain() {
        // 初始化
        InitManager.init();
        // Ad setup runs only for this platform type, and init must come before initPlatform.
        if (AppConstants.appType == PlatformType.PI_LiuLiu_APP) {
            AdManager.Companion.getInstance().init(getApplicationContext(), InitManager.adPlatformId,
                    InitManager.adPlatformJson, InitManager.channelId);
            AdManager.Companion.getInstance().initPlatform();
        }
        // 打点
        Analytics.getInstance().newEvent().report(1000);

        // Opens the home tab 3000 ms later through delayHandler; onDestroy cancels it if the
        // activity goes away first.
        delayHandler.sendEmptyMessageDelayed(WHAT_DELAY_FINISH, 3000);
    }

    public final void showPrivacyDialog(Runnable runnable) {
        // The sheet is built only once and reused when the warning dialog calls this method again;
        // the runnable wired into its buttons is the one from that first build.
        if (privacyDialog == null) {
            privacyDialog = new BottomSheetDialog(this);

            privacyDialog.setContentView(R.layout.bottom_dialog_privacy_policy_tips);

            if (privacyDialog.getWindow() != null) {
                View bottomSheet = privacyDialog.getWindow().findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet_dialog);
                View view = (View) privacyDialog.findViewById(R.id.privacy_policy_tips_layout).getParent();
                // Measuring with unspecified specs gives the full height of the content, and using
                // that as the peek height opens the sheet fully expanded.
                view.measure(0, 0);
                BottomSheetBehavior.from(view).setPeekHeight(view.getMeasuredHeight());
            }

            // Back and outside taps cannot close the sheet, so only the two buttons leave it.
            privacyDialog.setCancelable(false);
            ((TextView) privacyDialog.findViewById(R.id.agree_bottom_button)).setOnClickListener(v -> onAgreeClicked(runnable, v));
            ((TextView) privacyDialog.findViewById(R.id.no_use_now_bottom_button)).setOnClickListener(v -> onRefuseClicked(runnable, v));

            TextView tv = (TextView) privacyDialog.findViewById(R.id.privacy_policy_content);
            if (tv != null) {
                SpannableString spannableString = new SpannableString("为了更好地保护您的隐私和个人信息安全，根据国家相关法律规定和标准更新了《用户协议》和《隐私政策》，请您在使用前仔细阅读并了解。\n" +
                        "若您同意上述用户协议和隐私政策，请点击“同意”并开始使用我们的产品和服务。我们必会竭尽全力保护您的隐私和信息安全。");

                View.OnClickListener userAgreementClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        ViewJumpManager.showWebPageWithLimits(SplashActivity.this, "", UrlConfig.agreementUrl,
                                false, "", false);
                    }
                };
                View.OnClickListener privacyPolicyClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        ViewJumpManager.showWebPageWithLimits(SplashActivity.this, "", UrlConfig.concealUrl,
                                false, "", false);
                    }
                };
                // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE; characters 35 to 40 (end 41 exclusive) are
                // 《用户协议》 and 42 to 47 are 《隐私政策》, counted from the start of the text above.
                spannableString.setSpan(new ClickableColorSpan(getResources().getColor(R.color.common_blue), true, userAgreementClickListener), 35, 41, 18);
                spannableString.setSpan(new ClickableColorSpan(getResources().getColor(R.color.common_blue), true, privacyPolicyClickListener), 42, 48, 18);
                tv.setText(spannableString);
                // Without LinkMovementMethod the TextView would not deliver taps to the clickable
                // spans.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // This guard stops a second show when the sheet is already on screen.
        if (!privacyDialog.isShowing()) {
            privacyDialog.show();
        }
    }

    private void onAgreeClicked(Runnable runnable, View v) {
        SpUtil.putBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", true);
        privacyDialog.dismiss();
        // The runnable is checkPermissions from onCreate, so permissions are checked only after
        // consent.
        runnable.run();
    }

    private void onRefuseClicked(Runnable runnable, View v) {
        privacyDialog.dismiss();
        // The privacy sheet is closed before the warning appears, and the warning's confirm button
        // reopens it with the same runnable.
        showWarningDialog(runnable);
    }

    public final void showWarningDialog(final Runnable afterAgree) {
        CommonDialog warningDialog = new CommonDialog();

        warningDialog.setCancelable(true);
        warningDialog.setTitle("温馨提示");

        SpannableString spannableString = new SpannableString("根据相关法律规定，请您同意《用户协议》和《隐私政策》后再开始使用我们的应用服务。");

        View.OnClickListener userAgreementClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                ViewJumpManager.showWebPageWithLimits(SplashActivity.this, "", UrlConfig.agreementUrl,
                        false, "", false);
            }
        };
        View.OnClickListener privacyPolicyClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                ViewJumpManager.showWebPageWithLimits(SplashActivity.this, "", UrlConfig.concealUrl,
                        false, "", false);
            }
        };
        // In this shorter text 《用户协议》 spans characters 13 to 18 (end 19) and 《隐私政策》 spans 20 to 25
        // (end 26).
        spannableString.setSpan(new ClickableColorSpan(getResources().getColor(R.color.common_blue), true, userAgreementClickListener), 13, 19, 18);
        spannableString.setSpan(new ClickableColorSpan(getResources().getColor(R.color.common_blue), true, privacyPolicyClickListener), 20, 26, 18);

        warningDialog.setContent(spannableString);
        warningDialog.setCanceledOnTouchOutside(true);
        warningDialog.setShowClose(true);
        warningDialog.setPositiveText("我知道了");
        warningDialog.setClickListener(new CommonDialog.DialogClickListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                dialog.dismiss();

                // Reopening the sheet keeps the refusal loop going until the user agrees.
                showPrivacyDialog(afterAgree);
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {

            }
        });

        DialogHelper.show(this, warningDialog);
    }

    public BottomSheetDialog privacyDialog;

    public final void showPermissionExplain() {
        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        builder.put("source", "闪屏页");
        // Event 1030 marks the explanation dialog being shown; 1032 and 1031 below tell its two
        // buttons apart.
        builder.report(1030);
        PermissionExplainDialog.Builder dialogBuilder = new PermissionExplainDialog.Builder(this);
        dialogBuilder.setCallback(new PermissionExplainDialog.ExplainCallback() {
            @Override
            public void onConfirm() {
                Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
                builder.put("source", "闪屏页");
                builder.report(1032);
                // Both buttons request permissions, so the explanation cannot be skipped past
                // without the system prompt.
                requestPermissions();
            }

            @Override
            public void onCancel() {
                requestPermissions();
                Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
                builder.put("source", "闪屏页");
                builder.report(1031);
            }
        });
        dialogBuilder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (delayHandler != null) {
            // Removing the pending message stops the home tab from opening after this activity is
            // destroyed, and the field is set to null afterwards.
            delayHandler.removeMessages(WHAT_DELAY_FINISH);
            delayHandler = null;
        }
    }

    // 空实现，不使用父类的处理
    @Override
    public void initStatusBar() {
    }

}
