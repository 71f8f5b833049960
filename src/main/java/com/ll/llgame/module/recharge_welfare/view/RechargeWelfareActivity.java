package com.ll.llgame.module.recharge_welfare.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ll.llgame.view.activity.BaseActivity;

import app.model.GameInfo;

/**
 * Recharge welfare of a game. A plain screen: the first commit holds nothing of it but its name,
 * so it shows an empty page; ViewJumpManager opens it.
 */
public class RechargeWelfareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    /** Opens the screen for a game; a null record opens it for no game in particular. */
    public static void launch(Context context, GameInfo record) {
        Intent intent = new Intent(context, RechargeWelfareActivity.class);
        if (record != null) {
            intent.putExtra("INTENT_KEY_OF_SOFT_DATA", record.toByteArray());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
