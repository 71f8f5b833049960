/*
 * Shows the fixed rules for getting red packets in XPopup's centre pop-up: the layout is inflated
 * into the container and given its title, three numbered lines and a close label, and the close
 * button dismisses it.
 */
package com.veltevio.chat_lib.module.red_package.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.veltevio.chat_lib.R;

/**
 * How red packets are got: playing a game's try-play tasks and activities gives its red packets,
 * which the user then sends into the game's group chat, where the members share them.
 */
public final class RedPackageRulePopUp extends CenterPopupView {

    public RedPackageRulePopUp(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        // attachToRoot true returns centerPopupContainer itself, so the lookups below search the
        // whole pop-up content.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_red_package_rule,
                centerPopupContainer, true);
        ((TextView) root.findViewById(R.id.red_package_rule_title)).setText("如何获得红包");
        ((TextView) root.findViewById(R.id.red_package_rule_content)).setText(
                "1. 参与游戏的试玩任务和活动可获得该游戏的红包；\n"
                        + "2. 红包可发到该游戏的群聊里，由群成员一起领取；\n"
                        + "3. 红包有有效期，请在过期前发出。");
        TextView close = root.findViewById(R.id.red_package_rule_close);
        close.setText("我知道了");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
