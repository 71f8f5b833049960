/*
 * Gives typed access to a red packet group card: bind looks up eight views beneath the root, from
 * card_layout to tv_red_package_count, and returns them with the root as non-null fields. The
 * lookups run in the order the fields are declared, so the first absent id in that order is the
 * one named in the error. The binding only holds references; text, visibility and the toggle's
 * behavior are set by whoever uses it.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

/**
 * Binds a game's red packet group card: icon, game name, left and expired counts, the
 * expand/collapse toggle with its arrow, and the send button. The card sits in expandLayout, whose
 * background joins it to the expanded rows below.
 */
public final class HolderRedPackageGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Must be a ConstraintLayout under card_layout; the red packet item binding uses the same id
   * without conflict, since each lookup stays under its own root.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * A FrameLayout under expand_layout; findViewById searches nested views, so it may sit at any
   * depth under the root.
   */
  @NonNull
  public final FrameLayout expandLayout;

  @NonNull
  public final ImageView iconGroupRedPackage;

  @NonNull
  public final TextView redPackageCollapseExpendContent;

  @NonNull
  public final ImageView redPackageGroupArrow;

  @NonNull
  public final TextView redPackageGroupName;

  @NonNull
  public final TextView redPackageSend;

  @NonNull
  public final TextView tvRedPackageCount;

  public HolderRedPackageGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull FrameLayout expandLayout,
      @NonNull ImageView iconGroupRedPackage, @NonNull TextView redPackageCollapseExpendContent,
      @NonNull ImageView redPackageGroupArrow, @NonNull TextView redPackageGroupName,
      @NonNull TextView redPackageSend, @NonNull TextView tvRedPackageCount) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.expandLayout = expandLayout;
    this.iconGroupRedPackage = iconGroupRedPackage;
    this.redPackageCollapseExpendContent = redPackageCollapseExpendContent;
    this.redPackageGroupArrow = redPackageGroupArrow;
    this.redPackageGroupName = redPackageGroupName;
    this.redPackageSend = redPackageSend;
    this.tvRedPackageCount = tvRedPackageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRedPackageGroupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.card_layout;
      // The generic findViewById result is cast to the declared type at this assignment, so a view
      // of another class under card_layout throws ClassCastException instead of taking the
      // missing-id path.
      ConstraintLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      FrameLayout expandLayout = rootView.findViewById(id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.icon_group_red_package;
      ImageView iconGroupRedPackage = rootView.findViewById(id);
      if (iconGroupRedPackage == null) {
        break missingId;
      }

      // Example: if red_package_collapse_expend_content is missing, the three views before it were
      // found and the four after it are never looked up.
      id = R.id.red_package_collapse_expend_content;
      TextView redPackageCollapseExpendContent = rootView.findViewById(id);
      if (redPackageCollapseExpendContent == null) {
        break missingId;
      }

      id = R.id.red_package_group_arrow;
      ImageView redPackageGroupArrow = rootView.findViewById(id);
      if (redPackageGroupArrow == null) {
        break missingId;
      }

      id = R.id.red_package_group_name;
      TextView redPackageGroupName = rootView.findViewById(id);
      if (redPackageGroupName == null) {
        break missingId;
      }

      id = R.id.red_package_send;
      TextView redPackageSend = rootView.findViewById(id);
      if (redPackageSend == null) {
        break missingId;
      }

      id = R.id.tv_red_package_count;
      TextView tvRedPackageCount = rootView.findViewById(id);
      if (tvRedPackageCount == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new HolderRedPackageGroupBinding((LinearLayout) rootView, cardLayout, expandLayout,
          iconGroupRedPackage, redPackageCollapseExpendContent, redPackageGroupArrow,
          redPackageGroupName, redPackageSend, tvRedPackageCount);
    }
    // getResourceName turns the id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
