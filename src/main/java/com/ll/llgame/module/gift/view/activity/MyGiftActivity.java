package com.ll.llgame.module.gift.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * The user's gifts. A plain screen: the first commit holds nothing of it but its name (the event
 * index lists it; the my-gift entry opens a web page), so it shows an empty page.
 */
public class MyGiftActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
