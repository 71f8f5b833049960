/*
 * Builds its whole view in code: one centred grey TextView with the no-vouchers tip, and no list,
 * request or layout resource.
 */
package com.ll.llgame.module.voucher.view.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.quanquanyouxi.apk.R;

/**
 * The 代金券 tab of the my-vouchers screen. The request layer has no request that lists the
 * user's vouchers, so the tab shows its no-vouchers tip.
 */
public class MyVoucherFragment extends BasePageFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the inflater's context and ignores the container and saved state, so every
        // recreation shows the same tip.
        TextView tip = new TextView(inflater.getContext());
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(getResources().getColor(R.color.font_gray_999));
        tip.setText(R.string.my_voucher_no_data_tips);
        return tip;
    }
}
