/*
 * Puts a FrameLayout with a generated id under the "小号回收" title bar and adds one
 * AccountRecycleFragment into it by that id.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.ll.llgame.module.exchange.view.fragment.AccountRecycleFragment;
import com.ll.llgame.view.activity.BaseActivity;

/**
 * Account recycling: a title bar over AccountRecycleFragment. ViewJumpManager.openAccountRecycle
 * opens it.
 */
public class AccountRecycleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentUnderTitleBar("小号回收", container);
        // Added only on a fresh start, not when the activity is recreated with saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new AccountRecycleFragment())
                    .commit();
        }
    }
}
