/*
 * A bottom-anchored, full-width tip dialog. Its confirm button stores a flag through SpUtil and
 * reports onConfirm. Every other close, the cancel button or the back key, reaches the dismiss
 * listener and reports onCancel.
 */
package com.ll.llgame.view.widget.download;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.quanquanyouxi.apk.R;

import app.base.util.prefs.SpUtil;

/**
 * Bottom tip shown after a download starts, saying where the download goes on. "Got it" confirms
 * and keeps the tip from showing again (KEY_DOWNLOAD_BOTTOM_IMPORTANT_TIP); closing it any other
 * way cancels.
 */
public class DownLoadBottomTipPopUp extends Dialog {

	public interface Listener {
		void onConfirm();

		void onCancel();
	}

	private Listener listener;
	private boolean confirmed;

	public DownLoadBottomTipPopUp(Context context, int themeResId) {
		super(context, themeResId);
		setContentView(R.layout.dialog_download_bottom_tip);
		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		findViewById(R.id.download_bottom_tip_confirm).setOnClickListener(v -> {
			// Set before dismiss() so that the dismiss listener, which also fires for this close,
			// does not report onCancel as well.
			confirmed = true;
			// Written only here; closing the tip any other way leaves the flag unset.
			SpUtil.putBoolean("KEY_DOWNLOAD_BOTTOM_IMPORTANT_TIP", true);
			dismiss();
			if (listener != null) {
				listener.onConfirm();
			}
		});
		findViewById(R.id.download_bottom_tip_cancel).setOnClickListener(v -> dismiss());
		setOnDismissListener(d -> {
			if (!confirmed && listener != null) {
				listener.onCancel();
			}
		});
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}
}
