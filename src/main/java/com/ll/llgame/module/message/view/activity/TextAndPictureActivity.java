package com.ll.llgame.module.message.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * A text with a picture (title, content, image URL). A plain screen: the first commit holds
 * nothing of it but its name, so it shows an empty page; ViewJumpManager opens it.
 */
public class TextAndPictureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
