/*
 * Holds the views of one ad row in a game list: the game icon, a title text and a download image.
 * inflate builds the row under an optional parent and passes it to bind. bind resolves the three
 * ids in order and either returns the binding or throws, naming the first id it could not find.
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

/**
 * Binds holder_game_list_ad_item: game icon, description and download button.
 */
public final class HolderGameListAdItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A plain ImageView for the download action. Its click handling is not set here.
   */
  @NonNull
  public final ImageView ivDownload;

  /**
   * The icon is a CommonImageView. Its lookup in bind casts to that class, so a plain ImageView
   * under iv_game_icon throws ClassCastException.
   */
  @NonNull
  public final CommonImageView ivGameIcon;

  @NonNull
  public final TextView tvChildTitle;

  public HolderGameListAdItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownload,
      @NonNull CommonImageView ivGameIcon, @NonNull TextView tvChildTitle) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivGameIcon = ivGameIcon;
    this.tvChildTitle = tvChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameListAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_game_list_ad_item, parent, false);
    // This is the only place the row is attached, and only on request. Otherwise the caller, for
    // example a list adapter, attaches it later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameListAdItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The download image is checked first. Its id is the one reported if it and later views are
      // both absent.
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

      id = R.id.tv_child_title;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. That cast is the last thing that can fail before the
      // binding is returned.
      return new HolderGameListAdItemBinding((LinearLayout) rootView, ivDownload, ivGameIcon,
          tvChildTitle);
    }
    // The message ends with the name of the failed id, such as iv_download, tv_child_title or
    // iv_game_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
