/*
 * Holds the label TextView of bt_discount_label_view and its FrameLayout root. Callers either
 * inflate the layout, optionally adding it to a parent, or bind a tree that has already been
 * inflated. Either path checks for the single child id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds bt_discount_label_view: the small rebate label of a BT game.
 */
public final class BtDiscountLabelViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btFanliLabelMini;

  /**
   * Keeps both references as given, with no null check.
   */
  public BtDiscountLabelViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btFanliLabelMini) {
    this.rootView = rootView;
    this.btFanliLabelMini = btFanliLabelMini;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params. With
   * attachToParent true and a null parent, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static BtDiscountLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bt_discount_label_view, parent, false);
    // The view is added here, after inflation, rather than by the inflater. Either way, the return
    // value is always the binding, never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtDiscountLabelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_fanli_label_mini;
      TextView btFanliLabelMini = rootView.findViewById(id);
      if (btFanliLabelMini == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new BtDiscountLabelViewBinding((FrameLayout) rootView, btFanliLabelMini);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
