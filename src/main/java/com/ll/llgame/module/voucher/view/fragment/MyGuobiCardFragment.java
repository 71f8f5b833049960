/*
 * Builds its whole view in code: a centred grey TextView holding the no-cards tip, with no list,
 * no request and no inflated layout.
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
 * The 果币卡 tab of the my-vouchers screen (XXAppStore builds). The request layer has no request
 * that lists the user's 果币卡, so the tab shows its no-cards tip.
 */
public class MyGuobiCardFragment extends BasePageFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created from the inflater's context. container and savedInstanceState are not used, so
        // the tip is the same on every recreation.
        TextView tip = new TextView(inflater.getContext());
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(getResources().getColor(R.color.font_gray_999));
        tip.setText(R.string.my_guobi_card_no_data_tips);
        return tip;
    }
}
