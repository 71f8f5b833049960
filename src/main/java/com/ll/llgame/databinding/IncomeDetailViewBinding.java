/*
 * Holds typed references to every view of the income detail card, so the page can fill in the
 * charge amounts without looking up views itself. inflate builds the layout with no parent and
 * passes its root to bind. bind finds each required view by id in a fixed order, then either
 * builds the binding or throws, naming the first id it could not find. The constructor only stores
 * the references it is given, and getRoot returns the FrameLayout that the caller places in its
 * own hierarchy.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Views of income_detail_view: the income detail card laid over the income page, with a
 * watermark background, the amounts of one charge, and a close button.
 */
public final class IncomeDetailViewBinding implements ViewBinding {
  /**
   * The layout root. getRoot returns it, and bind requires it to be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView incomeDetailAccount;

  @NonNull
  public final ImageView incomeDetailClose;

  @NonNull
  public final TextView incomeDetailCredit;

  @NonNull
  public final TextView incomeDetailDiscount;

  @NonNull
  public final TextView incomeDetailDiscountType;

  @NonNull
  public final TextView incomeDetailFirstDiscount;

  @NonNull
  public final TextView incomeDetailGameName;

  @NonNull
  public final TextView incomeDetailOriginPrice;

  @NonNull
  public final TextView incomeDetailPercentage;

  @NonNull
  public final TextView incomeDetailRealCharge;

  @NonNull
  public final TextView incomeDetailTime;

  @NonNull
  public final TextView incomeDetailTotalMoney;

  @NonNull
  public final TextView incomeDetailVoucher;

  /**
   * The watermark image behind the card. It and incomeDetailClose are ImageViews; every other
   * field is a TextView.
   */
  @NonNull
  public final ImageView incomeDetailWaterBg;

  @NonNull
  public final TextView incomeDetailWelfare;

  /**
   * Stores each view exactly as passed and checks neither null nor type. The non-null promise
   * comes from bind, which calls this only after all fifteen lookups have succeeded.
   */
  public IncomeDetailViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView incomeDetailAccount, @NonNull ImageView incomeDetailClose,
      @NonNull TextView incomeDetailCredit, @NonNull TextView incomeDetailDiscount,
      @NonNull TextView incomeDetailDiscountType, @NonNull TextView incomeDetailFirstDiscount,
      @NonNull TextView incomeDetailGameName, @NonNull TextView incomeDetailOriginPrice,
      @NonNull TextView incomeDetailPercentage, @NonNull TextView incomeDetailRealCharge,
      @NonNull TextView incomeDetailTime, @NonNull TextView incomeDetailTotalMoney,
      @NonNull TextView incomeDetailVoucher, @NonNull ImageView incomeDetailWaterBg,
      @NonNull TextView incomeDetailWelfare) {
    this.rootView = rootView;
    this.incomeDetailAccount = incomeDetailAccount;
    this.incomeDetailClose = incomeDetailClose;
    this.incomeDetailCredit = incomeDetailCredit;
    this.incomeDetailDiscount = incomeDetailDiscount;
    this.incomeDetailDiscountType = incomeDetailDiscountType;
    this.incomeDetailFirstDiscount = incomeDetailFirstDiscount;
    this.incomeDetailGameName = incomeDetailGameName;
    this.incomeDetailOriginPrice = incomeDetailOriginPrice;
    this.incomeDetailPercentage = incomeDetailPercentage;
    this.incomeDetailRealCharge = incomeDetailRealCharge;
    this.incomeDetailTime = incomeDetailTime;
    this.incomeDetailTotalMoney = incomeDetailTotalMoney;
    this.incomeDetailVoucher = incomeDetailVoucher;
    this.incomeDetailWaterBg = incomeDetailWaterBg;
    this.incomeDetailWelfare = incomeDetailWelfare;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use frame layout params
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Takes no parent and no attach flag, so the returned root is never attached; the caller must
   * add getRoot to a container itself.
   */
  @NonNull
  public static IncomeDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets its layout params where the caller adds it.
    View root = inflater.inflate(R.layout.income_detail_view, null, false);
    // Hands off to bind, so a layout that lacks any required id fails here with the same
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static IncomeDetailViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. For
    // example, if income_detail_credit is absent, the account and close lookups succeed, id is
    // then set to income_detail_credit, its check breaks, and the message names that id.
    missingId: {
      id = R.id.income_detail_account;
      // findViewById searches the whole subtree under rootView, so a required view may sit at any
      // depth, not only as a direct child.
      TextView incomeDetailAccount = rootView.findViewById(id);
      if (incomeDetailAccount == null) {
        break missingId;
      }

      id = R.id.income_detail_close;
      // The found view is cast to the declared type on assignment. A view with this id but of a
      // different class fails with ClassCastException, not with the missing-view message.
      ImageView incomeDetailClose = rootView.findViewById(id);
      if (incomeDetailClose == null) {
        break missingId;
      }

      id = R.id.income_detail_credit;
      TextView incomeDetailCredit = rootView.findViewById(id);
      if (incomeDetailCredit == null) {
        break missingId;
      }

      id = R.id.income_detail_discount;
      TextView incomeDetailDiscount = rootView.findViewById(id);
      if (incomeDetailDiscount == null) {
        break missingId;
      }

      id = R.id.income_detail_discount_type;
      TextView incomeDetailDiscountType = rootView.findViewById(id);
      if (incomeDetailDiscountType == null) {
        break missingId;
      }

      id = R.id.income_detail_first_discount;
      TextView incomeDetailFirstDiscount = rootView.findViewById(id);
      if (incomeDetailFirstDiscount == null) {
        break missingId;
      }

      id = R.id.income_detail_game_name;
      TextView incomeDetailGameName = rootView.findViewById(id);
      if (incomeDetailGameName == null) {
        break missingId;
      }

      id = R.id.income_detail_origin_price;
      TextView incomeDetailOriginPrice = rootView.findViewById(id);
      if (incomeDetailOriginPrice == null) {
        break missingId;
      }

      id = R.id.income_detail_percentage;
      TextView incomeDetailPercentage = rootView.findViewById(id);
      if (incomeDetailPercentage == null) {
        break missingId;
      }

      id = R.id.income_detail_real_charge;
      TextView incomeDetailRealCharge = rootView.findViewById(id);
      if (incomeDetailRealCharge == null) {
        break missingId;
      }

      id = R.id.income_detail_time;
      TextView incomeDetailTime = rootView.findViewById(id);
      if (incomeDetailTime == null) {
        break missingId;
      }

      id = R.id.income_detail_total_money;
      TextView incomeDetailTotalMoney = rootView.findViewById(id);
      if (incomeDetailTotalMoney == null) {
        break missingId;
      }

      id = R.id.income_detail_voucher;
      TextView incomeDetailVoucher = rootView.findViewById(id);
      if (incomeDetailVoucher == null) {
        break missingId;
      }

      id = R.id.income_detail_water_bg;
      ImageView incomeDetailWaterBg = rootView.findViewById(id);
      if (incomeDetailWaterBg == null) {
        break missingId;
      }

      id = R.id.income_detail_welfare;
      TextView incomeDetailWelfare = rootView.findViewById(id);
      if (incomeDetailWelfare == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new IncomeDetailViewBinding((FrameLayout) rootView, incomeDetailAccount,
          incomeDetailClose, incomeDetailCredit, incomeDetailDiscount, incomeDetailDiscountType,
          incomeDetailFirstDiscount, incomeDetailGameName, incomeDetailOriginPrice,
          incomeDetailPercentage, incomeDetailRealCharge, incomeDetailTime, incomeDetailTotalMoney,
          incomeDetailVoucher, incomeDetailWaterBg, incomeDetailWelfare);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause, and a partly filled
    // binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
