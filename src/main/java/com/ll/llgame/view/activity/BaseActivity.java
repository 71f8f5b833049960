package com.ll.llgame.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.quanquanyouxi.apk.R;

import app.model.net.PageView;
import app.util.ToastUtils;
import app.view.dialog.DialogHelper;
import com.sdk.ui.popup.PopupHelper;

/**
 * Base of the app's activities: sets up the status bar when created; subclasses that draw their
 * own status bar override initStatusBar. showLoading/dismissLoading put a loading dialog over it,
 * showError tells the user a request failed.
 */
public class BaseActivity extends AppCompatActivity implements PageView {

    private Dialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    public void initStatusBar() {
        setStatusBarColor(Color.WHITE);
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * Sets the content view to a column of a 48dp title bar, whose back icon leaves the screen,
     * over the content, which takes the rest of the height.
     */
    public void setContentUnderTitleBar(String title, View content) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GPGameTitleBar titleBar = new GPGameTitleBar(this);
        titleBar.setTitle(title);
        titleBar.setLeftImgOnClickListener(R.drawable.icon_black_back, view -> onBackPressed());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the loading dialog over this screen until dismissLoading. */
    public void showLoading() {
        showLoading(true, null, null);
    }

    /**
     * Shows the loading dialog with this text under the spinner (null: the default text); whether
     * the back key may close it, and what runs then.
     */
    public void showLoading(boolean cancelable, CharSequence text, DialogInterface.OnCancelListener onCancel) {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogHelper.createLoadingDialog(this, text);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setOnCancelListener(onCancel);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /** Closes the loading dialog and the pop-ups open over the screen. */
    public void hideDialogs() {
        dismissLoading();
        PopupHelper.dismissAll();
    }

    /** Tells the user a request could not be done (no network). */
    public void showError() {
        ToastUtils.show(R.string.gp_game_no_net);
    }

    @Override
    public boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }
}
