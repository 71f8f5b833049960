/*
 * Binds a LinearLayout root to a discount TextView and a report view. Callers obtain it through
 * inflate, which inflates without attaching and then calls bind, or by passing an existing tree to
 * bind. bind checks the text first and the report view second, so a binding exists only when both
 * are present.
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

import com.ll.llgame.module.game_detail.widget.GameDetailDiscountReportView;
import com.quanquanyouxi.apk.R;

/**
 * Binds game_detail_discount_dialog: the first-charge and renewal discounts and the
 * report-a-lower-price link.
 */
public final class GameDetailDiscountDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gameDetailDiscountDialogDiscount;

  /**
   * The same custom type and id as the report view in the price protect dialog binding, so code
   * written against that view can serve either dialog.
   */
  @NonNull
  public final GameDetailDiscountReportView gameDetailDiscountReport;

  public GameDetailDiscountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameDetailDiscountDialogDiscount,
      @NonNull GameDetailDiscountReportView gameDetailDiscountReport) {
    this.rootView = rootView;
    this.gameDetailDiscountDialogDiscount = gameDetailDiscountDialogDiscount;
    this.gameDetailDiscountReport = gameDetailDiscountReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is returned unattached and without
   * parent layout params.
   */
  @NonNull
  public static GameDetailDiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailDiscountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only while attachToParent is false, since the next branch calls
    // addView on it.
    View root = inflater.inflate(R.layout.game_detail_discount_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailDiscountDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so the TextView may sit at any
      // depth below the root.
      id = R.id.game_detail_discount_dialog_discount;
      TextView gameDetailDiscountDialogDiscount = rootView.findViewById(id);
      if (gameDetailDiscountDialogDiscount == null) {
        break missingId;
      }

      id = R.id.game_detail_discount_report;
      GameDetailDiscountReportView gameDetailDiscountReport = rootView.findViewById(id);
      if (gameDetailDiscountReport == null) {
        break missingId;
      }

      // Both lookups succeeded by this point; the LinearLayout cast is the only step left that can
      // fail.
      return new GameDetailDiscountDialogBinding((LinearLayout) rootView,
          gameDetailDiscountDialogDiscount, gameDetailDiscountReport);
    }
    // If both views were absent, only the discount TextView id appears in the message, because its
    // lookup breaks out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
