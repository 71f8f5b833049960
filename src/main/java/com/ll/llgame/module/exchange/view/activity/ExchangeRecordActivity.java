/*
 * Builds its content in code: a FrameLayout with a freshly generated id is placed under the "交易记录"
 * title bar, and PurchaseRecordFragment is added into it by that id. No intent extra is read here.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.ll.llgame.module.exchange.view.fragment.PurchaseRecordFragment;
import com.ll.llgame.view.activity.BaseActivity;

/**
 * The user's exchange records: the purchase records (PurchaseRecordFragment). Callers pass a tab
 * position ("TAB_POSITION") and a counter-offer list id; the first commit holds only the purchase
 * page, so every position shows it. ViewJumpManager opens it after login.
 */
public class ExchangeRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentUnderTitleBar("交易记录", container);
        // The fragment is added only on a fresh start, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new PurchaseRecordFragment())
                    .commit();
        }
    }
}
