/*
 * Sets an empty FrameLayout as the content after BaseActivity's own onCreate has run, so the
 * screen adds no views of its own.
 */
package com.ll.llgame.module.settings.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * The feedback screen. A plain screen: the first commit holds nothing of it but its name, so it
 * shows an empty page; ViewJumpManager opens it from the settings.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
