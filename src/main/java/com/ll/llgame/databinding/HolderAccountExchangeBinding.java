/*
 * Binds an account-exchange section: a title area, a count area and a RecyclerView game grid under
 * a ConstraintLayout root. bind resolves eight ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent. When all are present, it hands the
 * found views to the constructor, which assigns the public final fields. getRoot returns the root
 * stored by the constructor.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

public final class HolderAccountExchangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountExchangeGameGrid;

  @NonNull
  public final TextView holderAccountExchangeCount;

  @NonNull
  public final ConstraintLayout holderAccountExchangeCountRoot;

  @NonNull
  public final TextView countTitle;

  @NonNull
  public final ImageView holderAccountExchangeTitleIv;

  @NonNull
  public final TextView holderAccountExchangeTitleTv;

  /**
   * Two parameters are ImageView and four are TextView, so swapping same-typed arguments still
   * compiles. bind's call must keep this exact order, for example rewardNext before titleIcon.
   */
  public HolderAccountExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gameGrid, @NonNull TextView count,
      @NonNull ConstraintLayout countRoot, @NonNull TextView countTitle,
      @NonNull ImageView rewardNext, @NonNull ImageView titleIcon,
      @NonNull FrameLayout frameLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.accountExchangeGameGrid = gameGrid;
    this.holderAccountExchangeCount = count;
    this.holderAccountExchangeCountRoot = countRoot;
    this.countTitle = countTitle;
    this.holderAccountExchangeTitleIv = titleIcon;
    this.holderAccountExchangeTitleTv = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAccountExchangeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // break leaves the block with id naming the failed lookup. A missing
    // holder_account_exchange_title_iv, for instance, is reported only after the grid, count,
    // count root, count title and reward_next views were all found.
    missingId: {
      id = R.id.account_exchange_game_grid;
      RecyclerView gameGrid = rootView.findViewById(id);
      if (gameGrid == null) {
        break missingId;
      }

      id = R.id.holder_account_exchange_count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.holder_account_exchange_count_root;
      // This nested ConstraintLayout is found by id, so it is a different view from rootView,
      // which is the cast parameter itself.
      ConstraintLayout countRoot = rootView.findViewById(id);
      if (countRoot == null) {
        break missingId;
      }

      id = R.id.holder_account_exchange_count_title;
      TextView countTitle = rootView.findViewById(id);
      if (countTitle == null) {
        break missingId;
      }

      id = R.id.holder_account_exchange_reward_next;
      ImageView rewardNext = rootView.findViewById(id);
      if (rewardNext == null) {
        break missingId;
      }

      id = R.id.holder_account_exchange_title_iv;
      ImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.holder_account_exchange_title_root;
      // titleRoot must be present and be a FrameLayout for bind to succeed, like every other
      // lookup in this block.
      FrameLayout titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.holder_account_exchange_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException, not as a missing id.
      return new HolderAccountExchangeBinding((ConstraintLayout) rootView, gameGrid, count,
          countRoot, countTitle, rewardNext, titleIcon, titleRoot, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
