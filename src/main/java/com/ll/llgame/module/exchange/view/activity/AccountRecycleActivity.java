package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ll.llgame.module.exchange.view.fragment.AccountRecycleFragment;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.quanquanyouxi.apk.R;

/**
 * Account recycling: a title bar over AccountRecycleFragment. ViewJumpManager.openAccountRecycle
 * opens it.
 */
public class AccountRecycleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        GPGameTitleBar titleBar = new GPGameTitleBar(this);
        titleBar.setTitle("小号回收");
        titleBar.setLeftImgOnClickListener(R.drawable.icon_black_back, view -> onBackPressed());
        root.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new AccountRecycleFragment())
                    .commit();
        }
    }
}
