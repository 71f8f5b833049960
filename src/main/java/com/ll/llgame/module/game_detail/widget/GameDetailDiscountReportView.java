/*
 * Shows a fixed report prompt until setSoftData puts the game's name in book-title marks in front
 * of it. The view sets no click handling of its own.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quanquanyouxi.apk.R;

import app.model.GameInfo;

/**
 * Link under a game's discount and price-protection dialogs to report a wrong discount of the
 * game; the dialog sets what a tap does.
 */
public class GameDetailDiscountReportView extends FrameLayout {

    private final TextView text;

    public GameDetailDiscountReportView(Context context) {
        this(context, null);
    }

    public GameDetailDiscountReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_game_detail_discount_report, this, true);
        text = findViewById(R.id.game_detail_discount_report_text);
        // Text shown when setSoftData is never called.
        text.setText("折扣不对？去反馈 >");
    }

    public void setSoftData(GameInfo softData) {
        // softData and its base must not be null. An app named X gives "《X》折扣不对？去反馈 >".
        text.setText("《" + softData.getBase().getAppName() + "》折扣不对？去反馈 >");
    }
}
