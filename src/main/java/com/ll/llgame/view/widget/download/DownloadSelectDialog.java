/*
 * A bottom, full-width chooser built through Builder.create(), which does not show it. Both
 * package buttons go through select(), which marks a pick, closes the dialog and reports
 * onSelected. The cancel button and every other close reach the dismiss listener, which reports
 * cancel() only when no pick was made, so with a listener set each close reports exactly one of
 * the two.
 */
package com.ll.llgame.view.widget.download;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.quanquanyouxi.apk.R;

/**
 * Lets the user pick the package of a game that has two: the speed-up package (the default) or the
 * normal one. Closing it without a pick reports cancel().
 */
public class DownloadSelectDialog extends Dialog {

	public interface Listener {
		/**
		 * isDefaultSpeed is true for the speed-up package.
		 */
		void onSelected(boolean isDefaultSpeed);

		void cancel();
	}

	private final Listener listener;
	private boolean selected;

	private DownloadSelectDialog(Context context, Listener listener) {
		super(context, R.style.BottomDialog);
		this.listener = listener;
		setContentView(R.layout.dialog_download_select);
		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		findViewById(R.id.download_select_speed).setOnClickListener(v -> select(true));
		findViewById(R.id.download_select_normal).setOnClickListener(v -> select(false));
		findViewById(R.id.download_select_cancel).setOnClickListener(v -> dismiss());
		setOnDismissListener(d -> {
			if (!selected && this.listener != null) {
				this.listener.cancel();
			}
		});
	}

	/**
	 * selected has to be set before dismiss(), because the dismiss listener checks it and would
	 * otherwise also report cancel().
	 */
	private void select(boolean isDefaultSpeed) {
		selected = true;
		dismiss();
		if (listener != null) {
			listener.onSelected(isDefaultSpeed);
		}
	}

	public static class Builder {
		private final Context context;
		private Listener listener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setListener(Listener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * Creates the dialog without showing it; the caller calls show().
		 */
		public DownloadSelectDialog create() {
			return new DownloadSelectDialog(context, listener);
		}
	}
}
