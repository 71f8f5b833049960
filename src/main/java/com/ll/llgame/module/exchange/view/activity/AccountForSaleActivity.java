/*
 * Only the base onCreate runs before an empty FrameLayout becomes the content; no intent extras
 * are read, so anything a caller passes is ignored and the page stays blank.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Choose a game account to sell. A plain screen: the first commit holds nothing of it but its
 * name, so it shows an empty page. Nothing opens it: the sell screen is AccountSaleActivity, which
 * ViewJumpManager's openAccountForSale* open.
 */
public class AccountForSaleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
