/*
 * Inflates its layout into itself once, keeps the sub-views, and fills them in bind from the
 * VoucherData's VoucherInfo. When tapped, the support-games link passes the voucher's request and
 * the caller's from value to ViewJumpManager.
 */
package com.ll.llgame.module.voucher.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.quanquanyouxi.apk.R;

import app.init.ViewJumpManager;
import app.model.VoucherInfo;

/**
 * Detail sheet of one voucher of the user: its value and count, the claim condition, the uses left
 * and a link to the games it can be used in. ViewJumpManager shows it in a bottom sheet.
 */
public class VoucherDetailView extends FrameLayout {

    private final View scrollView;
    private final TextView valueView;
    private final TextView countView;
    private final TextView conditionView;
    private final TextView remainingView;
    private final TextView supportGamesView;

    public VoucherDetailView(Context context) {
        super(context);
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_voucher_detail, this, true);
        scrollView = findViewById(R.id.voucher_detail_scroll);
        valueView = findViewById(R.id.voucher_detail_value);
        countView = findViewById(R.id.voucher_detail_count);
        conditionView = findViewById(R.id.voucher_detail_condition);
        remainingView = findViewById(R.id.voucher_detail_remaining);
        supportGamesView = findViewById(R.id.voucher_detail_support_games);
    }

    /** The part of the sheet that scrolls. */
    public View getScrollView() {
        return scrollView;
    }

    /**
     * Shows the voucher. from is the page the sheet was opened from; the support-games list is
     * asked with it.
     */
    public void bind(VoucherData data, final int from) {
        // info is final so that the click listener can still read it after bind returns.
        final VoucherInfo info = data.getData();
        valueView.setText(getContext().getString(R.string.voucher_detail_value, info.getAllValue()));
        countView.setText(getContext().getString(R.string.voucher_detail_count, info.getCount()));
        conditionView.setText(info.getCondition());
        // An empty condition hides its view instead of leaving a blank line.
        conditionView.setVisibility(TextUtils.isEmpty(info.getCondition()) ? GONE : VISIBLE);
        // A voucher with no use limit shows no uses left.
        if (info.getLimit() > 0) {
            // Uses left is limit minus used: a limit of 5 with 2 used shows 3. The difference is
            // shown as computed.
            remainingView.setText(getContext().getString(R.string.voucher_record_remaining,
                    info.getLimit() - info.getUsed()));
            remainingView.setVisibility(VISIBLE);
        } else {
            remainingView.setVisibility(GONE);
        }
        // Each bind replaces the listener, so a reused sheet always opens the games of the latest
        // voucher.
        supportGamesView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewJumpManager.instance.openVoucherSupportGame(info.getRequest(), from);
            }
        });
    }
}
