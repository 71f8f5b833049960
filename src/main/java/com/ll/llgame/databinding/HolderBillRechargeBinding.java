/*
 * Binds a recharge entry in a bill list: amount, channel and time text views under a
 * RelativeLayout root. bind resolves the three ids in that order and throws a NullPointerException
 * naming the first one that is absent. Otherwise it casts the root and passes all three views to
 * the constructor, whose fields callers then read.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

public final class HolderBillRechargeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView time;

  public HolderBillRechargeBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView channel, @NonNull TextView time) {
    this.rootView = rootView;
    this.amount = amount;
    this.channel = channel;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBillRechargeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With amount found but channel absent, break leaves id at
    // R.id.holder_my_bill_recharge_channel, and the time lookup never runs.
    missingId: {
      id = R.id.holder_my_bill_recharge_amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.holder_my_bill_recharge_channel;
      TextView channel = rootView.findViewById(id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.holder_my_bill_recharge_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new HolderBillRechargeBinding((RelativeLayout) rootView, amount, channel, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
