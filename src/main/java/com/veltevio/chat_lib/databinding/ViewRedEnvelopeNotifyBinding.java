/*
 * Wraps an existing countdown row, binding its TimeCountDownView and notify button to fields.
 * There is no inflate method; callers pass an already inflated root to bind, which checks both ids
 * and casts the root to LinearLayout. Counting down is the work of TimeCountDownView, not of this
 * binding.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.ui.view.TimeCountDownView;

/**
 * Binds the red envelope countdown row: the countdown to the envelope's start and the "notify me"
 * button.
 */
public final class ViewRedEnvelopeNotifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView redPackageNotify;

  /**
   * Typed as TimeCountDownView, so another view class at time_count_down throws ClassCastException
   * during bind.
   */
  @NonNull
  public final TimeCountDownView timeCountDown;

  /**
   * Stores both views unchecked; only bind verifies them.
   */
  public ViewRedEnvelopeNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView redPackageNotify, @NonNull TimeCountDownView timeCountDown) {
    this.rootView = rootView;
    this.redPackageNotify = redPackageNotify;
    this.timeCountDown = timeCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Makes a new binding per call. red_package_notify is checked before time_count_down, so a
   * layout missing both reports red_package_notify.
   */
  @NonNull
  public static ViewRedEnvelopeNotifyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.red_package_notify;
      TextView redPackageNotify = rootView.findViewById(id);
      if (redPackageNotify == null) {
        break missingId;
      }

      id = R.id.time_count_down;
      TimeCountDownView timeCountDown = rootView.findViewById(id);
      if (timeCountDown == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ViewRedEnvelopeNotifyBinding((LinearLayout) rootView, redPackageNotify,
          timeCountDown);
    }
    // id holds the id that was missing, which is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
