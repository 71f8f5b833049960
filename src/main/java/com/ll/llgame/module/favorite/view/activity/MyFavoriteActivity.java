/*
 * Opens as a screen whose content is a single empty FrameLayout; it reads no extras and loads
 * nothing, so it shows a blank page under whatever BaseActivity adds.
 */
package com.ll.llgame.module.favorite.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * The user's favorites. A plain screen: the first commit holds nothing of it but its name (only
 * the row holders of favorite posts, with no list that holds them), so it shows an empty page;
 * ViewJumpManager opens it.
 */
public class MyFavoriteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
