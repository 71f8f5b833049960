/*
 * Reports a separate analytics event for the confirm and cancel buttons of the HarmonyOS tip
 * dialog; dismissing it reports nothing.
 */
package com.ll.llgame.view.widget.download;

import app.eventbus.Analytics;

/**
 * 下载提示监听器
 */
public final class HarmonyTipListener implements HarmonyTipBottomDialog.Listener {
    @Override
    public void onConfirm() {
        Analytics.getInstance().newEvent().report(1870);
    }

    @Override
    public void onCancel() {
        Analytics.getInstance().newEvent().report(1871);
    }

    @Override
    public void onDismiss() {
    }
}
