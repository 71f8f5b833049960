/*
 * Exposes the views of one reminder row for a server opening as typed fields, with a
 * RelativeLayout as root. bind receives a view inflated elsewhere, searches its subtree for seven
 * children by id, and hands them to the constructor in field order. A missing child stops binding
 * with an exception. A root of the wrong type stops it with a cast error, but only after all
 * lookups have succeeded. The binding holds references only, so setting text or images is left to
 * the code that uses it.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Views of holder_my_notification: one open-server reminder with icon, name and discount label,
 * open time, server name and the status button.
 */
public final class HolderMyNotificationBinding implements ViewBinding {
  /**
   * A RelativeLayout rather than a LinearLayout, so getRoot is declared with this narrower type
   * and callers can use RelativeLayout methods without casting.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DiscountLabelView gameLabel;

  @NonNull
  public final CommonImageView ivGameIcon;

  /**
   * Looked up as a child by id, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout layoutGameInfo;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvMyNotificationStatus;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvServerName;

  /**
   * Stores the seven children and the root without checks. Only bind verifies that each was found.
   */
  public HolderMyNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscountLabelView gameLabel, @NonNull CommonImageView ivGameIcon,
      @NonNull LinearLayout layoutGameInfo, @NonNull TextView tvGameName,
      @NonNull TextView tvMyNotificationStatus, @NonNull TextView tvOpenTime,
      @NonNull TextView tvServerName) {
    this.rootView = rootView;
    this.gameLabel = gameLabel;
    this.ivGameIcon = ivGameIcon;
    this.layoutGameInfo = layoutGameInfo;
    this.tvGameName = tvGameName;
    this.tvMyNotificationStatus = tvMyNotificationStatus;
    this.tvOpenTime = tvOpenTime;
    this.tvServerName = tvServerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMyNotificationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    // Lookups run in alphabetical order of their ids. When several views are absent, the one
    // reported is the first in this order.
    missingId: {
      id = R.id.game_label;
      DiscountLabelView gameLabel = rootView.findViewById(id);
      if (gameLabel == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      CommonImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.layout_game_info;
      LinearLayout layoutGameInfo = rootView.findViewById(id);
      if (layoutGameInfo == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_my_notification_status;
      TextView tvMyNotificationStatus = rootView.findViewById(id);
      if (tvMyNotificationStatus == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView tvServerName = rootView.findViewById(id);
      if (tvServerName == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new HolderMyNotificationBinding((RelativeLayout) rootView, gameLabel, ivGameIcon,
          layoutGameInfo, tvGameName, tvMyNotificationStatus, tvOpenTime, tvServerName);
    }
    // Example: a layout lacking both tv_open_time and tv_server_name throws naming tv_open_time,
    // since that lookup runs first and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
