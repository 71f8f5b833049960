/*
 * Exposes the views of a try-play task card as typed fields under a FrameLayout root. bind takes a
 * view inflated elsewhere and searches its subtree for eleven children by id, in alphabetical
 * order of their ids. It passes them to the constructor only after every search has succeeded. The
 * first id not found ends binding with an exception naming it, so no partial binding escapes. The
 * fields are final and set once, so the same views stay tied to the binding for its life.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Views of holder_try_play_task_item: a try-play task with the game (icon, title, discount, tag
 * line) over the background view_bg, the status button, and the task block (description, award,
 * expiry) in item_try_play_task_content_container.
 */
public final class HolderTryPlayTaskItemBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, and getRoot returns this narrower type so callers need no cast.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same DiscountLabelView widget class that HolderMyNotificationBinding binds as gameLabel.
   * Its id is the first one searched in bind.
   */
  @NonNull
  public final DiscountLabelView commonWidgetTryPlayGameItemDiscount;

  @NonNull
  public final TextView itemTryPlayTaskAwardCoin;

  /**
   * Both containers are looked up as LinearLayout. Changing either in the layout to another
   * ViewGroup type makes bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout itemTryPlayTaskContentContainer;

  @NonNull
  public final TextView itemTryPlayTaskExpire;

  @NonNull
  public final CommonImageView itemTryPlayTaskIconView;

  @NonNull
  public final TextView itemTryPlayTaskReleaseTime;

  @NonNull
  public final TextView itemTryPlayTaskStatus;

  @NonNull
  public final TextView itemTryPlayTaskTag;

  @NonNull
  public final TextView itemTryPlayTaskTitle;

  @NonNull
  public final LinearLayout tryPlayTitleDiscountLabel;

  /**
   * Typed as a plain View, so any view class with the id view_bg passes the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View viewBg;

  /**
   * Takes twelve parameters in field order. Several TextView parameters sit next to each other, so
   * a direct caller could swap them without a compile error and must match the order exactly.
   */
  public HolderTryPlayTaskItemBinding(@NonNull FrameLayout rootView,
      @NonNull DiscountLabelView commonWidgetTryPlayGameItemDiscount,
      @NonNull TextView itemTryPlayTaskAwardCoin,
      @NonNull LinearLayout itemTryPlayTaskContentContainer,
      @NonNull TextView itemTryPlayTaskExpire, @NonNull CommonImageView itemTryPlayTaskIconView,
      @NonNull TextView itemTryPlayTaskReleaseTime, @NonNull TextView itemTryPlayTaskStatus,
      @NonNull TextView itemTryPlayTaskTag, @NonNull TextView itemTryPlayTaskTitle,
      @NonNull LinearLayout tryPlayTitleDiscountLabel, @NonNull View viewBg) {
    this.rootView = rootView;
    this.commonWidgetTryPlayGameItemDiscount = commonWidgetTryPlayGameItemDiscount;
    this.itemTryPlayTaskAwardCoin = itemTryPlayTaskAwardCoin;
    this.itemTryPlayTaskContentContainer = itemTryPlayTaskContentContainer;
    this.itemTryPlayTaskExpire = itemTryPlayTaskExpire;
    this.itemTryPlayTaskIconView = itemTryPlayTaskIconView;
    this.itemTryPlayTaskReleaseTime = itemTryPlayTaskReleaseTime;
    this.itemTryPlayTaskStatus = itemTryPlayTaskStatus;
    this.itemTryPlayTaskTag = itemTryPlayTaskTag;
    this.itemTryPlayTaskTitle = itemTryPlayTaskTitle;
    this.tryPlayTitleDiscountLabel = tryPlayTitleDiscountLabel;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTryPlayTaskItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    // A break leaves this block with id set to the view not found, skipping the constructor and
    // reaching the exception below.
    missingId: {
      // findViewById's result is cast to the declared local type on assignment. A view with this
      // id but another class throws ClassCastException rather than being reported as missing.
      id = R.id.common_widget_try_play_game_item_discount;
      DiscountLabelView commonWidgetTryPlayGameItemDiscount = rootView.findViewById(id);
      if (commonWidgetTryPlayGameItemDiscount == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_award_coin;
      TextView itemTryPlayTaskAwardCoin = rootView.findViewById(id);
      if (itemTryPlayTaskAwardCoin == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_content_container;
      LinearLayout itemTryPlayTaskContentContainer = rootView.findViewById(id);
      if (itemTryPlayTaskContentContainer == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_expire;
      TextView itemTryPlayTaskExpire = rootView.findViewById(id);
      if (itemTryPlayTaskExpire == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_icon_view;
      CommonImageView itemTryPlayTaskIconView = rootView.findViewById(id);
      if (itemTryPlayTaskIconView == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_release_time;
      TextView itemTryPlayTaskReleaseTime = rootView.findViewById(id);
      if (itemTryPlayTaskReleaseTime == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_status;
      TextView itemTryPlayTaskStatus = rootView.findViewById(id);
      if (itemTryPlayTaskStatus == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_tag;
      TextView itemTryPlayTaskTag = rootView.findViewById(id);
      if (itemTryPlayTaskTag == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_title;
      TextView itemTryPlayTaskTitle = rootView.findViewById(id);
      if (itemTryPlayTaskTitle == null) {
        break missingId;
      }

      id = R.id.try_play_title_discount_label;
      LinearLayout tryPlayTitleDiscountLabel = rootView.findViewById(id);
      if (tryPlayTitleDiscountLabel == null) {
        break missingId;
      }

      // This is the last lookup. Passing its null check means all eleven children exist.
      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new HolderTryPlayTaskItemBinding((FrameLayout) rootView,
          commonWidgetTryPlayGameItemDiscount, itemTryPlayTaskAwardCoin,
          itemTryPlayTaskContentContainer, itemTryPlayTaskExpire, itemTryPlayTaskIconView,
          itemTryPlayTaskReleaseTime, itemTryPlayTaskStatus, itemTryPlayTaskTag,
          itemTryPlayTaskTitle, tryPlayTitleDiscountLabel, viewBg);
    }
    // Example: if item_try_play_task_status and view_bg are both absent, the message names
    // item_try_play_task_status, since it is searched earlier and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
