/*
 * Holds typed references to the views of an account-detail information row, so callers read them
 * as fields instead of searching by id. bind walks fifteen ids under the given root in a fixed
 * order. It stops at the first absent id and throws a NullPointerException naming it. Otherwise it
 * passes the found views to the constructor, which assigns the public final fields. The root must
 * be a ConstraintLayout, because bind casts it before construction, and getRoot hands back that
 * same object.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.PriceTextView;
import com.quanquanyouxi.apk.R;

public final class HolderAccountDetailInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountDetailCounterOffer;

  @NonNull
  public final LinearLayout accountDetailGameView;

  @NonNull
  public final TextView accountDetailInformationAccountName;

  @NonNull
  public final TextView accountDetailInformationConsumeAmount;

  @NonNull
  public final TextView accountDetailInformationCreateTime;

  @NonNull
  public final TextView accountDetailInformationGameName;

  @NonNull
  public final ImageView accountDetailInformationImg;

  @NonNull
  public final PriceTextView accountDetailInformationPrice;

  @NonNull
  public final TextView accountDetailInformationSecondaryPassword;

  @NonNull
  public final LinearLayout accountDetailInformationSecondaryPasswordView;

  @NonNull
  public final TextView accountDetailInformationServiceName;

  @NonNull
  public final CommonImageView accountDetailInformationTopDesc;

  /**
   * Arguments are positional and many share the TextView type, so a call that swaps two of them
   * still compiles and wires the wrong view into a field. The order here must match the argument
   * order in bind's return statement.
   */
  public HolderAccountDetailInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counterOffer, @NonNull LinearLayout gameView, @NonNull TextView accountName,
      @NonNull TextView consumeAmount, @NonNull LinearLayout consumeAmountLayout,
      @NonNull TextView createTime, @NonNull LinearLayout createTimeLayout,
      @NonNull TextView gameName, @NonNull ImageView image, @NonNull PriceTextView price,
      @NonNull TextView secondaryPassword, @NonNull LinearLayout secondaryPasswordView,
      @NonNull TextView serviceName, @NonNull LinearLayout serviceNameLayout,
      @NonNull CommonImageView topDesc) {
    this.rootView = rootView;
    this.accountDetailCounterOffer = counterOffer;
    this.accountDetailGameView = gameView;
    this.accountDetailInformationAccountName = accountName;
    this.accountDetailInformationConsumeAmount = consumeAmount;
    this.accountDetailInformationCreateTime = createTime;
    this.accountDetailInformationGameName = gameName;
    this.accountDetailInformationImg = image;
    this.accountDetailInformationPrice = price;
    this.accountDetailInformationSecondaryPassword = secondaryPassword;
    this.accountDetailInformationSecondaryPasswordView = secondaryPasswordView;
    this.accountDetailInformationServiceName = serviceName;
    this.accountDetailInformationTopDesc = topDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast: a binding is returned only when every lookup succeeds, so callers never receive a
   * half-filled binding.
   */
  @NonNull
  public static HolderAccountDetailInformationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // break jumps to the code after the block with id still set to the lookup that failed. For
    // example, if account_detail_game_view is absent, the counter-offer lookup succeeds, id
    // becomes R.id.account_detail_game_view, the null check breaks, and the exception names that
    // id. No later lookup runs.
    missingId: {
      id = R.id.account_detail_counter_offer;
      // findViewById searches rootView and its descendants. The generic result is cast to TextView
      // on assignment, so a view of another class under this id throws ClassCastException rather
      // than yielding null.
      TextView counterOffer = rootView.findViewById(id);
      if (counterOffer == null) {
        break missingId;
      }

      id = R.id.account_detail_game_view;
      LinearLayout gameView = rootView.findViewById(id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.account_detail_information_account_name;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_detail_information_consume_amount;
      TextView consumeAmount = rootView.findViewById(id);
      if (consumeAmount == null) {
        break missingId;
      }

      id = R.id.account_detail_information_consume_amount_layout;
      LinearLayout consumeAmountLayout = rootView.findViewById(id);
      if (consumeAmountLayout == null) {
        break missingId;
      }

      id = R.id.account_detail_information_create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.account_detail_information_create_time_layout;
      LinearLayout createTimeLayout = rootView.findViewById(id);
      if (createTimeLayout == null) {
        break missingId;
      }

      id = R.id.account_detail_information_game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.account_detail_information_img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.account_detail_information_price;
      // PriceTextView is an app widget, so the view under this id must be that class or a
      // subclass, or the assignment fails with ClassCastException.
      PriceTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.account_detail_information_secondary_password;
      TextView secondaryPassword = rootView.findViewById(id);
      if (secondaryPassword == null) {
        break missingId;
      }

      id = R.id.account_detail_information_secondary_password_view;
      LinearLayout secondaryPasswordView = rootView.findViewById(id);
      if (secondaryPasswordView == null) {
        break missingId;
      }

      id = R.id.account_detail_information_service_name;
      TextView serviceName = rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.account_detail_information_service_name_layout;
      LinearLayout serviceNameLayout = rootView.findViewById(id);
      if (serviceNameLayout == null) {
        break missingId;
      }

      id = R.id.account_detail_information_top_desc;
      CommonImageView topDesc = rootView.findViewById(id);
      if (topDesc == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new HolderAccountDetailInformationBinding((ConstraintLayout) rootView, counterOffer,
          gameView, accountName, consumeAmount, consumeAmountLayout, createTime,
          createTimeLayout, gameName, image, price, secondaryPassword, secondaryPasswordView,
          serviceName, serviceNameLayout, topDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
