/*
 * Inflates or wraps view_rebate_gift and exposes its three text views as final fields that bind
 * finds once. Both inflate overloads end in bind, which either returns a complete binding or
 * throws with the name of the first id it could not find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds view_rebate_gift: one rebate gift with its name, description and remaining share.
 */
public final class ViewRebateGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView giftDesc;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftRemain;

  public ViewRebateGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView giftDesc,
      @NonNull TextView giftName, @NonNull TextView giftRemain) {
    this.rootView = rootView;
    this.giftDesc = giftDesc;
    this.giftName = giftName;
    this.giftRemain = giftRemain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from its XML layout_
   * attributes; whatever container later adds it supplies default params.
   */
  @NonNull
  public static ViewRebateGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRebateGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build layout params from the root's layout_ attributes;
    // adding happens below so bind is handed the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_rebate_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRebateGiftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run gift_desc, gift_name, gift_remain; with gift_name and gift_remain both absent,
    // id stops at gift_name, and that is the name reported.
    missingId: {
      id = R.id.gift_desc;
      TextView giftDesc = rootView.findViewById(id);
      if (giftDesc == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_remain;
      TextView giftRemain = rootView.findViewById(id);
      if (giftRemain == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewRebateGiftBinding((LinearLayout) rootView, giftDesc, giftName, giftRemain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
