/*
 * A bottom, full-width tip dialog whose two buttons call onConfirm or onCancel and then dismiss
 * it. The dismiss listener adds onDismiss for every close, so a button tap yields two calls, for
 * example onConfirm then onDismiss, while the back key yields only onDismiss.
 */
package com.ll.llgame.view.widget.download;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.quanquanyouxi.apk.R;

/**
 * Bottom tip for HarmonyOS devices on what to allow so that the downloaded game can be installed.
 * Each button reports before the dialog closes; every close reports onDismiss.
 */
public class HarmonyTipBottomDialog extends Dialog {

	public interface Listener {
		void onConfirm();

		void onCancel();

		void onDismiss();
	}

	private Listener listener;

	public HarmonyTipBottomDialog(Context context, int themeResId) {
		super(context, themeResId);
		setContentView(R.layout.bottom_dialog_harmony_tip);
		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		findViewById(R.id.harmony_tip_confirm).setOnClickListener(v -> {
			if (listener != null) {
				listener.onConfirm();
			}
			dismiss();
		});
		findViewById(R.id.harmony_tip_cancel).setOnClickListener(v -> {
			if (listener != null) {
				listener.onCancel();
			}
			dismiss();
		});
		setOnDismissListener(d -> {
			if (listener != null) {
				listener.onDismiss();
			}
		});
	}

	/**
	 * The listener is read at each tap and each close, so it can be set after construction or
	 * replaced; null silences all three calls.
	 */
	public void setListener(Listener listener) {
		this.listener = listener;
	}
}
