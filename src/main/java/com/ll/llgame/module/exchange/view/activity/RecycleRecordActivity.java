/*
 * After the base onCreate, an empty FrameLayout becomes the content view; no records are requested
 * or extras read, so the page stays blank.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Records of recycled game accounts. A plain screen: the first commit holds nothing of it but its
 * name, so it shows an empty page; ViewJumpManager opens it.
 */
public class RecycleRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
