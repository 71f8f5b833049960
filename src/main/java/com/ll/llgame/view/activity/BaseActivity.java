package com.ll.llgame.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.model.net.PageView;

/**
 * Base of the app's activities: sets up the status bar when created; subclasses that draw their
 * own status bar override initStatusBar.
 */
public class BaseActivity extends AppCompatActivity implements PageView {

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

    @Override
    public boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }
}
