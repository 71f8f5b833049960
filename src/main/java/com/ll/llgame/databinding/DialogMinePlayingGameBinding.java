/*
 * Builds or wraps the dialog_mine_playing_game layout and looks up six child views by id into
 * final fields. inflate creates the tree, optionally attaches it to a parent, and hands it to
 * bind. bind either constructs the binding or throws, naming the first id that was not found. The
 * root must be a LinearLayout.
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

public final class DialogMinePlayingGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the view with id mine_playing_game_apply_return.
   */
  @NonNull
  public final TextView minePlayingGameApplyReturn;

  /**
   * Bound to the view with id mine_playing_game_cancel.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * Bound to the view with id mine_playing_game_charge_record.
   */
  @NonNull
  public final TextView chargeRecordText;

  /**
   * Bound to the view with id mine_playing_game_item_split_1. It is typed as a plain View, so any
   * view class with that id is accepted.
   */
  @NonNull
  public final View minePlayingGameItemSplit1;

  @NonNull
  public final View minePlayingGameItemSplit2;

  /**
   * Bound to the view with id mine_playing_game_protect_rule.
   */
  @NonNull
  public final TextView minePlayingGameProtectRule;

  public DialogMinePlayingGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mineGameApplyReturn, @NonNull TextView mineGameCancel,
      @NonNull TextView mineGameChargeRecord, @NonNull View mineGameItemSplit1,
      @NonNull View mineGameItemSplit2, @NonNull TextView mineGameProtectRule) {
    this.rootView = rootView;
    this.minePlayingGameApplyReturn = mineGameApplyReturn;
    this.cancelText = mineGameCancel;
    this.chargeRecordText = mineGameChargeRecord;
    this.minePlayingGameItemSplit1 = mineGameItemSplit1;
    this.minePlayingGameItemSplit2 = mineGameItemSplit2;
    this.minePlayingGameProtectRule = mineGameProtectRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The root's layout_ attributes are then
   * not turned into layout parameters.
   */
  @NonNull
  public static DialogMinePlayingGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinePlayingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by addView below. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mine_playing_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows the attach, so a missing id throws after the view is already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogMinePlayingGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names. If the cancel and protect_rule views
      // are both absent, the message names mine_playing_game_cancel.
      id = R.id.mine_playing_game_apply_return;
      // The typed assignment casts implicitly, so a view with this id that is not a TextView
      // throws ClassCastException here.
      TextView mineGameApplyReturn = rootView.findViewById(id);
      if (mineGameApplyReturn == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_cancel;
      TextView mineGameCancel = rootView.findViewById(id);
      if (mineGameCancel == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_charge_record;
      TextView mineGameChargeRecord = rootView.findViewById(id);
      if (mineGameChargeRecord == null) {
        break missingId;
      }

      // Both split views are looked up as View, so only their absence, never their class, can stop
      // bind at these steps.
      id = R.id.mine_playing_game_item_split_1;
      View mineGameItemSplit1 = rootView.findViewById(id);
      if (mineGameItemSplit1 == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_item_split_2;
      View mineGameItemSplit2 = rootView.findViewById(id);
      if (mineGameItemSplit2 == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_protect_rule;
      TextView mineGameProtectRule = rootView.findViewById(id);
      if (mineGameProtectRule == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all six lookups succeed; a root of another type
      // throws ClassCastException here.
      return new DialogMinePlayingGameBinding((LinearLayout) rootView, mineGameApplyReturn,
          mineGameCancel, mineGameChargeRecord, mineGameItemSplit1, mineGameItemSplit2,
          mineGameProtectRule);
    }
    // Converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
