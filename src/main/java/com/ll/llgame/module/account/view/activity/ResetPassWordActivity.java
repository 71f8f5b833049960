/*
 * The screen's content is a single empty FrameLayout, with no fields or actions behind it.
 */
package com.ll.llgame.module.account.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Password reset screen. A plain screen: the first commit holds nothing of it but its name, so it
 * shows an empty page; ViewJumpManager opens it.
 */
public class ResetPassWordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity's onCreate must run first, and Android throws if the super call is skipped.
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
