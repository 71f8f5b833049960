package com.ll.llgame.module.settings.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.databinding.ActivityAboutUsBinding;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.quanquanyouxi.apk.R;

import app.config.AppConstants;
import app.config.UrlConfig;
import app.init.UserInfoManager;
import app.init.ViewJumpManager;
import app.core.game.view.span.ColorClickableSpan;
import app.model.PlatformType;
import app.base.util.AppContext;
import app.support.util.StringUtils;

public final class AboutUsActivity extends BaseActivity {

    /**
     * Null until onCreate runs, so no setup method may be called earlier.
     */
    public ActivityAboutUsBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityAboutUsBinding inflated = ActivityAboutUsBinding.inflate(getLayoutInflater());
        binding = inflated;
        setContentView(binding.getRoot());
        setupViews();
    }

    /**
     * The three steps are independent of each other, but all of them need the binding set in
     * onCreate.
     */
    public final void setupViews() {
        setupTitleBar();
        setupCopyrightText();
        updateUserUin();
    }

    public final void setupCopyrightText() {
        SpannableString spannableString = new SpannableString(
                getString(R.string.gp_game_about_us_copyright_dec));

        ColorClickableSpan spanAgreement = new ColorClickableSpan(
                getResources().getColor(R.color.tips_color), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewJumpManager
                        .openSimpleWebViewWithDefaults(AboutUsActivity.this, "", UrlConfig.agreementUrl, false, null, false, 0, 120, null);
            }
        });

        // The indices assume the string resource keeps its layout. A resource shorter than 7
        // characters makes the second setSpan throw.
        spannableString.setSpan(spanAgreement, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ColorClickableSpan spanConceal = new ColorClickableSpan(
                getResources().getColor(R.color.tips_color), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewJumpManager
                        .openSimpleWebViewWithDefaults(AboutUsActivity.this, "", UrlConfig.concealUrl, false, null, false, 0, 120, null);
            }
        });

        spannableString.setSpan(spanConceal, 7, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView copyrightText = binding.aboutUsCopyright;
        copyrightText.setText(spannableString);
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
        copyrightText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colored flash that appears on a link while it is
        // pressed.
        copyrightText.setHighlightColor(Color.TRANSPARENT);

        TextView versionText = binding.aboutUsVersion;
        versionText.setText(StringUtils
                .format(getString(R.string.gp_game_about_us_version), AppContext.getVersionName(this)));
    }

    /**
     * The app name has one fixed label per platform type, and any type not listed falls back to
     * the last label. The back arrow closes the activity.
     */
    public final void setupTitleBar() {
        TextView appName = binding.aboutUsAppName;
        if (AppConstants.appType == PlatformType.PI_LiuLiu_Community) {
            appName.setText("星河乐园社区");
        } else if (AppConstants.appType == PlatformType.PI_GPGAME_Community) {
            appName.setText("云帆乐园社区");
        } else if (AppConstants.appType == PlatformType.PI_XXAppStore) {
            appName.setText("云帆乐园");
        } else {
            appName.setText("星河乐园");
        }

        GPGameTitleBar titleBar = binding.aboutUsTitleBar;
        titleBar.getMidTitle().setText(getString(R.string.gp_game_about_us));
        titleBar.setTitleBarBackgroundColor(titleBar.getResources().getColor(android.R.color.white));
        titleBar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initStatusBar() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. Older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * A logged-in user sees both the request code and the uin, and a guest sees only the request
     * code with a fixed prefix.
     */
    public final void updateUserUin() {
        UserInfo userInfo = UserInfoManager.getUserInfo();

        if (userInfo.isLogined()) {
            binding.userUin.setVisibility(View.VISIBLE);
            binding.userUin.setText(
                    StringUtils.format(getString(R.string.about_us_uin), String.valueOf(AppConstants.requestCode),
                            String.valueOf(UserInfoManager.getUserInfo().getUin())));
        } else {
            // Only the logged-in branch sets the view to VISIBLE. This branch leaves visibility as
            // the layout declares it.
            binding.userUin.setText(StringUtils.format("序列号: c%s", String.valueOf(AppConstants.requestCode)));
        }
    }
}
