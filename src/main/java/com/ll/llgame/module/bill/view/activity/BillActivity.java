package com.ll.llgame.module.bill.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * The user's bill (income and outlay records). A plain screen: the first commit holds only its
 * name and its record loaders, so it shows an empty page; ViewJumpManager.openBill opens it.
 */
public class BillActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
