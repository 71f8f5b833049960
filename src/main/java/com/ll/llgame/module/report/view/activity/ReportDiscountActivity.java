package com.ll.llgame.module.report.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Report a discount of a game (game name). A plain screen: the first commit holds nothing of it
 * but its name, so it shows an empty page; ViewJumpManager opens it.
 */
public class ReportDiscountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
