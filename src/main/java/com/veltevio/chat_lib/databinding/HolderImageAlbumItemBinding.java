/*
 * Creates or wraps an album row of the image picker. inflate builds the holder_image_album_item
 * layout and passes it to bind, which looks up iv_album, iv_yes, tv_count and tv_name in that
 * order beneath the root. The four views are returned with the root as non-null fields.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

/**
 * Binds an album row of the image picker: cover image, selected mark, image count and album name.
 */
public final class HolderImageAlbumItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivYes;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  public HolderImageAlbumItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivYes, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivYes = ivYes;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderImageAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the row gets its layout params from the view it is
    // added to.
    View root = inflater.inflate(R.layout.holder_image_album_item, null, false);
    // Binding right after inflating means a layout lacking one of the ids fails here, not later
    // when the row is filled.
    return bind(root);
  }

  @NonNull
  public static HolderImageAlbumItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_album;
      // findViewById covers the root and every descendant, and its generic result is cast at this
      // assignment, so a view of another class under the id throws ClassCastException.
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_yes;
      ImageView ivYes = rootView.findViewById(id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Example: if tv_count and tv_name are both missing, the break at tv_count stops the
      // lookups, so only tv_count is named.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new HolderImageAlbumItemBinding((LinearLayout) rootView, ivAlbum, ivYes, tvCount,
          tvName);
    }
    // id holds the failed id at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
