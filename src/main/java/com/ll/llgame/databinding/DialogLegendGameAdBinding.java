/*
 * Builds or wraps the dialog_legend_game_ad view tree and looks up its child views once by
 * resource id. The results are kept in final fields, so callers reach the views without repeated
 * findViewById calls. inflate creates the tree from the layout, optionally adds it to a parent,
 * and passes it to bind. bind checks each required id in turn and either builds the binding or
 * throws, naming the first id it could not find. The root must be a FrameLayout, because bind
 * casts it to one.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.quanquanyouxi.apk.R;

public final class DialogLegendGameAdBinding implements ViewBinding {
  /**
   * The same view that bind received, narrowed to FrameLayout and returned unchanged by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound to the view with id btn_close_game_list_ad.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Bound to the view with id btn_legend_game_one_press_download.
   */
  @NonNull
  public final ImageView ivDownloadAll;

  /**
   * Bound to the view with id ci_game_icon.
   */
  @NonNull
  public final CommonImageView ivGameIcon;

  /**
   * Bound to the view with id fl_legend_game_coupon.
   */
  @NonNull
  public final FrameLayout flCoupon;

  /**
   * Bound to the view with id game_list_label_container.
   */
  @NonNull
  public final FlowLayout flowTags;

  /**
   * Bound to the view with id iv_legend_game_download.
   */
  @NonNull
  public final ImageView ivDownload;

  /**
   * Bound to the view with id legend_game_sub_list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGameName;

  /**
   * Bound to the view with id tv_legend_game_coupon_desc.
   */
  @NonNull
  public final TextView tvSuitable;

  /**
   * Bound to the view with id tv_legend_game_coupon_name.
   */
  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvRankNum;

  /**
   * Takes the views in the same order bind looks them up, with parameters named after the layout
   * ids; several are stored under field names that differ from those ids.
   */
  public DialogLegendGameAdBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCloseGameListAd, @NonNull ImageView btnLegendGameOnePressDownload,
      @NonNull CommonImageView ciGameIcon, @NonNull FrameLayout flLegendGameCoupon,
      @NonNull FlowLayout gameListLabelContainer, @NonNull ImageView ivLegendGameBottom,
      @NonNull ImageView ivLegendGameCenter, @NonNull ImageView ivLegendGameDownload,
      @NonNull ImageView ivLegendGameTop,
      @NonNull RecyclerView legendGameSubList, @NonNull TextView tvGameName,
      @NonNull TextView tvLegendGameCouponDesc, @NonNull TextView tvLegendGameCouponName,
      @NonNull TextView tvRankNum) {
    this.rootView = rootView;
    this.ivClose = btnCloseGameListAd;
    this.ivDownloadAll = btnLegendGameOnePressDownload;
    this.ivGameIcon = ciGameIcon;
    this.flCoupon = flLegendGameCoupon;
    this.flowTags = gameListLabelContainer;
    this.ivDownload = ivLegendGameDownload;
    this.recyclerView = legendGameSubList;
    this.tvGameName = tvGameName;
    this.tvSuitable = tvLegendGameCouponDesc;
    this.tvCoupon = tvLegendGameCouponName;
    this.tvRankNum = tvRankNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the inflater uses parent only to build layout parameters,
   * then adds the view itself when asked. If attachToParent is true, parent must not be null,
   * because addView is called on it.
   */
  @NonNull
  public static DialogLegendGameAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_legend_game_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Casts rootView to FrameLayout once all lookups succeed, so a root of another type fails with
   * ClassCastException at that point.
   */
  @NonNull
  public static DialogLegendGameAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names. If both ci_game_icon and tv_rank_num
      // are absent, the exception reports ci_game_icon.
      id = R.id.btn_close_game_list_ad;
      // Assigning findViewById to a typed local is an implicit cast. A view that has the right id
      // but the wrong class throws ClassCastException here instead of being reported as missing.
      ImageView btnCloseGameListAd = rootView.findViewById(id);
      if (btnCloseGameListAd == null) {
        break missingId;
      }

      id = R.id.btn_legend_game_one_press_download;
      ImageView btnLegendGameOnePressDownload = rootView.findViewById(id);
      if (btnLegendGameOnePressDownload == null) {
        break missingId;
      }

      id = R.id.ci_game_icon;
      CommonImageView ciGameIcon = rootView.findViewById(id);
      if (ciGameIcon == null) {
        break missingId;
      }

      id = R.id.fl_legend_game_coupon;
      FrameLayout flLegendGameCoupon = rootView.findViewById(id);
      if (flLegendGameCoupon == null) {
        break missingId;
      }

      id = R.id.game_list_label_container;
      FlowLayout gameListLabelContainer = rootView.findViewById(id);
      if (gameListLabelContainer == null) {
        break missingId;
      }

      // iv_legend_game_bottom, iv_legend_game_center and iv_legend_game_top must also be present
      // for bind to succeed.
      id = R.id.iv_legend_game_bottom;
      ImageView ivLegendGameBottom = rootView.findViewById(id);
      if (ivLegendGameBottom == null) {
        break missingId;
      }

      id = R.id.iv_legend_game_center;
      ImageView ivLegendGameCenter = rootView.findViewById(id);
      if (ivLegendGameCenter == null) {
        break missingId;
      }

      id = R.id.iv_legend_game_download;
      ImageView ivLegendGameDownload = rootView.findViewById(id);
      if (ivLegendGameDownload == null) {
        break missingId;
      }

      id = R.id.iv_legend_game_top;
      ImageView ivLegendGameTop = rootView.findViewById(id);
      if (ivLegendGameTop == null) {
        break missingId;
      }

      id = R.id.legend_game_sub_list;
      RecyclerView legendGameSubList = rootView.findViewById(id);
      if (legendGameSubList == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_legend_game_coupon_desc;
      TextView tvLegendGameCouponDesc = rootView.findViewById(id);
      if (tvLegendGameCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_legend_game_coupon_name;
      TextView tvLegendGameCouponName = rootView.findViewById(id);
      if (tvLegendGameCouponName == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = rootView.findViewById(id);
      if (tvRankNum == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new DialogLegendGameAdBinding((FrameLayout) rootView, btnCloseGameListAd,
          btnLegendGameOnePressDownload, ciGameIcon, flLegendGameCoupon, gameListLabelContainer,
          ivLegendGameBottom, ivLegendGameCenter, ivLegendGameDownload, ivLegendGameTop,
          legendGameSubList, tvGameName, tvLegendGameCouponDesc,
          tvLegendGameCouponName, tvRankNum);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces immediately as a NullPointerException that carries the id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
