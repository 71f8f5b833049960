/*
 * Binds one ranked row of the game list: rank text, icon, name, a flow layout for tags and a
 * download image. inflate builds the layout and passes its root to bind. bind resolves the five
 * children by id and stops at the first missing one with a NullPointerException naming it. The
 * fields are final and filled once, so the holder works on fixed references rather than repeated
 * searches.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;

/**
 * Binds holder_legend_game_item: rank number, icon, name, tags and download button.
 */
public final class HolderLegendGameItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowTags;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final CommonImageView ivGameIcon;

  @NonNull
  public final TextView tvGameItemName;

  @NonNull
  public final TextView tvItemRankNum;

  public HolderLegendGameItemBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowTags,
      @NonNull ImageView ivDownload, @NonNull CommonImageView ivGameIcon,
      @NonNull TextView tvGameItemName, @NonNull TextView tvItemRankNum) {
    this.rootView = rootView;
    this.flowTags = flowTags;
    this.ivDownload = ivDownload;
    this.ivGameIcon = ivGameIcon;
    this.tvGameItemName = tvGameItemName;
    this.tvItemRankNum = tvItemRankNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true with a null parent ends in a NullPointerException from parent.addView, so
   * the flag needs a parent.
   */
  @NonNull
  public static HolderLegendGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params for that parent while keeping the
    // attach step separate, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.holder_legend_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLegendGameItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is flow_tags, iv_download, iv_game_icon, tv_game_item_name, then tv_item_rank_num;
    // the first null ends the block with id still set to that view.
    missingId: {
      id = R.id.flow_tags;
      FlowLayout flowTags = rootView.findViewById(id);
      if (flowTags == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      CommonImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_item_name;
      TextView tvGameItemName = rootView.findViewById(id);
      if (tvGameItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_rank_num;
      TextView tvItemRankNum = rootView.findViewById(id);
      if (tvItemRankNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException after all
      // lookups pass.
      return new HolderLegendGameItemBinding((LinearLayout) rootView, flowTags, ivDownload,
          ivGameIcon, tvGameItemName, tvItemRankNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
