/*
 * Binds a consume entry in a bill list under a RelativeLayout root: amount, name and time text
 * views plus a nested RecyclerView. bind resolves four child ids and reuses the root itself as the
 * root argument. The first absent id becomes the message of a NullPointerException.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

public final class HolderBillConsumeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final RecyclerView consumeList;

  /**
   * amount, name and time are all TextView, so only the declared order keeps each view in its own
   * field. bind passes them as amount, name, root, time.
   */
  public HolderBillConsumeBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView name, @NonNull RelativeLayout root, @NonNull TextView time,
      @NonNull RecyclerView consumeList) {
    this.rootView = rootView;
    this.amount = amount;
    this.name = name;
    this.time = time;
    this.consumeList = consumeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBillConsumeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.holder_my_bill_consume_amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.holder_my_bill_consume_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast between the name and time lookups, so a root that is not a RelativeLayout
      // throws ClassCastException before the time view or the list is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.holder_my_bill_consume_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.rv_my_bill_consumer;
      RecyclerView consumeList = rootView.findViewById(id);
      if (consumeList == null) {
        break missingId;
      }

      return new HolderBillConsumeBinding((RelativeLayout) rootView, amount, name, root, time,
          consumeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
