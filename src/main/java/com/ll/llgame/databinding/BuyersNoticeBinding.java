/*
 * Holds the views of buyers_notice: a notice TextView, two TextView buttons and a CheckBox under a
 * FrameLayout root. Both inflate variants lead to bind. The parentless variant passes a null
 * parent and false, so it never reaches addView. bind resolves the four ids in name order and
 * fails on the first one missing.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds buyers_notice, the full-page notice shown before buying an account: the notice text, the
 * "don't show again" box and the cancel and confirm buttons.
 */
public final class BuyersNoticeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView buyerNotice;

  @NonNull
  public final TextView buyersNoticeCancelBtn;

  @NonNull
  public final TextView buyersNoticeConfirmBtn;

  /**
   * This CheckBox is the only view here with state of its own. The binding only references it, and
   * its checked value lives in the view.
   */
  @NonNull
  public final CheckBox buyersNoticeNoMoreCheckBox;

  /**
   * Stores the references without checks. bind guarantees they are all non-null.
   */
  public BuyersNoticeBinding(@NonNull FrameLayout rootView, @NonNull TextView buyerNotice,
      @NonNull TextView buyersNoticeCancelBtn, @NonNull TextView buyersNoticeConfirmBtn,
      @NonNull CheckBox buyersNoticeNoMoreCheckBox) {
    this.rootView = rootView;
    this.buyerNotice = buyerNotice;
    this.buyersNoticeCancelBtn = buyersNoticeCancelBtn;
    this.buyersNoticeConfirmBtn = buyersNoticeConfirmBtn;
    this.buyersNoticeNoMoreCheckBox = buyersNoticeNoMoreCheckBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This delegates with a null parent and attach false. That is the only combination that is safe
   * without a container, since attaching would call addView on null.
   */
  @NonNull
  public static BuyersNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root. Attaching happens through addView
   * only when attachToParent is true, and a null parent then fails.
   */
  @NonNull
  public static BuyersNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buyers_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyersNoticeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buyer_notice;
      TextView buyerNotice = rootView.findViewById(id);
      if (buyerNotice == null) {
        break missingId;
      }

      id = R.id.buyers_notice_cancel_btn;
      TextView buyersNoticeCancelBtn = rootView.findViewById(id);
      if (buyersNoticeCancelBtn == null) {
        break missingId;
      }

      id = R.id.buyers_notice_confirm_btn;
      TextView buyersNoticeConfirmBtn = rootView.findViewById(id);
      if (buyersNoticeConfirmBtn == null) {
        break missingId;
      }

      id = R.id.buyers_notice_no_more_check_box;
      CheckBox buyersNoticeNoMoreCheckBox = rootView.findViewById(id);
      if (buyersNoticeNoMoreCheckBox == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws a ClassCastException before any binding
      // is returned.
      return new BuyersNoticeBinding((FrameLayout) rootView, buyerNotice, buyersNoticeCancelBtn,
          buyersNoticeConfirmBtn, buyersNoticeNoMoreCheckBox);
    }
    // This is reached by a break. For example, a missing cancel button yields its full name,
    // ending in id/buyers_notice_cancel_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
