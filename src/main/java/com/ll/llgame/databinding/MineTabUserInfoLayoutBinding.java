/*
 * Gives the mine tab's user header typed access to its avatar, nickname, label row, three info
 * items and the included entrance row. inflate creates the layout under an optional parent and
 * then calls bind. bind finds each id in order and wraps the included entrance row in
 * HolderMineTabEntranceBinding. Only after every lookup succeeds does it build the binding,
 * casting the root to LinearLayout. A missing id ends in a NullPointerException that names it, so
 * the constructor never receives a null from this path.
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

import com.ll.llgame.module.main.view.widget.MineInfoItem;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Binds mine_tab_user_info_layout: avatar and nickname, the label row, the voucher, gift
 * and wallet items, and the entrance row (included holder_mine_tab_entrance).
 */
public final class MineTabUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView fragmentMineUserHead;

  @NonNull
  public final TextView fragmentMineUserNickname;

  @NonNull
  public final LinearLayout fragmentMineUserNicknameLayout;

  @NonNull
  public final MineInfoItem mineGift;

  @NonNull
  public final LinearLayout mineLabelContainer;

  /**
   * A nested binding, not a View. The views of the included row are reached through it.
   */
  @NonNull
  public final HolderMineTabEntranceBinding mineTabEntrance;

  @NonNull
  public final MineInfoItem mineVoucher;

  @NonNull
  public final MineInfoItem mineWallet;

  /**
   * Declared as a plain View, so a view of any type with this id passes bind.
   */
  @NonNull
  public final View userIconShadow;

  /**
   * Assigns references without checking them. Code that calls this directly takes on the non-null
   * promise that bind otherwise enforces.
   */
  public MineTabUserInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView fragmentMineUserHead, @NonNull TextView fragmentMineUserNickname,
      @NonNull LinearLayout fragmentMineUserNicknameLayout, @NonNull MineInfoItem mineGift,
      @NonNull LinearLayout mineLabelContainer,
      @NonNull HolderMineTabEntranceBinding mineTabEntrance, @NonNull MineInfoItem mineVoucher,
      @NonNull MineInfoItem mineWallet, @NonNull View userIconShadow) {
    this.rootView = rootView;
    this.fragmentMineUserHead = fragmentMineUserHead;
    this.fragmentMineUserNickname = fragmentMineUserNickname;
    this.fragmentMineUserNicknameLayout = fragmentMineUserNicknameLayout;
    this.mineGift = mineGift;
    this.mineLabelContainer = mineLabelContainer;
    this.mineTabEntrance = mineTabEntrance;
    this.mineVoucher = mineVoucher;
    this.mineWallet = mineWallet;
    this.userIconShadow = userIconShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTabUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the returned view is the layout root that bind
    // needs. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.mine_tab_user_info_layout, parent, false);
    // Adding to the parent is done by hand and needs a non-null parent; passing null together with
    // true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineTabUserInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id set to the view just searched for. This skips the
    // return, so the code after the block reports that id.
    missingId: {
      id = R.id.fragment_mine_user_head;
      CommonImageView fragmentMineUserHead = rootView.findViewById(id);
      if (fragmentMineUserHead == null) {
        break missingId;
      }

      id = R.id.fragment_mine_user_nickname;
      TextView fragmentMineUserNickname = rootView.findViewById(id);
      if (fragmentMineUserNickname == null) {
        break missingId;
      }

      id = R.id.fragment_mine_user_nickname_layout;
      LinearLayout fragmentMineUserNicknameLayout = rootView.findViewById(id);
      if (fragmentMineUserNicknameLayout == null) {
        break missingId;
      }

      id = R.id.mine_gift;
      MineInfoItem mineGift = rootView.findViewById(id);
      if (mineGift == null) {
        break missingId;
      }

      id = R.id.mine_label_container;
      LinearLayout mineLabelContainer = rootView.findViewById(id);
      if (mineLabelContainer == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance;
      // Fetched as a plain View because it is the root of the include. The null check catches a
      // missing include before the nested bind is called.
      View mineTabEntranceView = rootView.findViewById(id);
      if (mineTabEntranceView == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives the included root and
      // never null.
      HolderMineTabEntranceBinding mineTabEntrance =
          HolderMineTabEntranceBinding.bind(mineTabEntranceView);

      id = R.id.mine_voucher;
      MineInfoItem mineVoucher = rootView.findViewById(id);
      if (mineVoucher == null) {
        break missingId;
      }

      id = R.id.mine_wallet;
      MineInfoItem mineWallet = rootView.findViewById(id);
      if (mineWallet == null) {
        break missingId;
      }

      id = R.id.user_icon_shadow;
      View userIconShadow = rootView.findViewById(id);
      if (userIconShadow == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new MineTabUserInfoLayoutBinding((LinearLayout) rootView, fragmentMineUserHead,
          fragmentMineUserNickname, fragmentMineUserNicknameLayout, mineGift, mineLabelContainer,
          mineTabEntrance, mineVoucher, mineWallet, userIconShadow);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
