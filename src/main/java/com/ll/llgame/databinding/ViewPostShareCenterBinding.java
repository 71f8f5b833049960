/*
 * Wraps an inflated view_post_share_center tree in an object holding a typed, non-null reference
 * to each of eight named views plus the root. Callers either call inflate, which inflates the
 * layout and then delegates to bind, or call bind on a tree they already have. bind looks up every
 * view once, so later access is a plain field read. The fields are final, so they keep pointing at
 * the views found at bind time even if the tree changes later.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Typed view references for view_post_share_center, the post card shown in the share-to-group
 * dialog: label, title, content, cover image and the game the post belongs to.
 */
public final class ViewPostShareCenterBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind stores the same object it was given, cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSharePostImage;

  @NonNull
  public final FrameLayout ivSharePostImageRoot;

  @NonNull
  public final LinearLayout llContentRoot;

  /**
   * Declared as CommonImageView, so the view under share_post_game_icon must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final CommonImageView sharePostGameIcon;

  @NonNull
  public final TextView sharePostGameName;

  @NonNull
  public final TextView tvSharePostContent;

  @NonNull
  public final TextView tvSharePostLabel;

  @NonNull
  public final TextView tvSharePostTitle;

  /**
   * Stores the given views as they are, without checking them; bind is the path that guarantees
   * each one is non-null and came from the same tree.
   */
  public ViewPostShareCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSharePostImage, @NonNull FrameLayout ivSharePostImageRoot,
      @NonNull LinearLayout llContentRoot, @NonNull CommonImageView sharePostGameIcon,
      @NonNull TextView sharePostGameName, @NonNull TextView tvSharePostContent,
      @NonNull TextView tvSharePostLabel, @NonNull TextView tvSharePostTitle) {
    this.rootView = rootView;
    this.ivSharePostImage = ivSharePostImage;
    this.ivSharePostImageRoot = ivSharePostImageRoot;
    this.llContentRoot = llContentRoot;
    this.sharePostGameIcon = sharePostGameIcon;
    this.sharePostGameName = sharePostGameName;
    this.tvSharePostContent = tvSharePostContent;
    this.tvSharePostLabel = tvSharePostLabel;
    this.tvSharePostTitle = tvSharePostTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostShareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root; a non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.view_post_share_center, parent, false);
    // Adding needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views with findViewById, which searches rootView itself and then its descendants in
   * order and returns the first match, so a duplicated id binds whichever copy is reached first.
   */
  @NonNull
  public static ViewPostShareCenterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves this labeled block with id still holding the view that failed; only a full
    // pass reaches the return inside it. The ids are tried in name order, so if
    // tv_share_post_content and tv_share_post_title are both absent, the message names
    // tv_share_post_content.
    missingId: {
      id = R.id.iv_share_post_image;
      ImageView ivSharePostImage = rootView.findViewById(id);
      if (ivSharePostImage == null) {
        break missingId;
      }

      id = R.id.iv_share_post_image_root;
      FrameLayout ivSharePostImageRoot = rootView.findViewById(id);
      if (ivSharePostImageRoot == null) {
        break missingId;
      }

      id = R.id.ll_content_root;
      LinearLayout llContentRoot = rootView.findViewById(id);
      if (llContentRoot == null) {
        break missingId;
      }

      id = R.id.share_post_game_icon;
      CommonImageView sharePostGameIcon = rootView.findViewById(id);
      if (sharePostGameIcon == null) {
        break missingId;
      }

      id = R.id.share_post_game_name;
      TextView sharePostGameName = rootView.findViewById(id);
      if (sharePostGameName == null) {
        break missingId;
      }

      id = R.id.tv_share_post_content;
      TextView tvSharePostContent = rootView.findViewById(id);
      if (tvSharePostContent == null) {
        break missingId;
      }

      id = R.id.tv_share_post_label;
      TextView tvSharePostLabel = rootView.findViewById(id);
      if (tvSharePostLabel == null) {
        break missingId;
      }

      id = R.id.tv_share_post_title;
      TextView tvSharePostTitle = rootView.findViewById(id);
      if (tvSharePostTitle == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ViewPostShareCenterBinding((LinearLayout) rootView, ivSharePostImage,
          ivSharePostImageRoot, llContentRoot, sharePostGameIcon, sharePostGameName,
          tvSharePostContent, tvSharePostLabel, tvSharePostTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name for the
    // message; it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout's problem surfaces here at bind time, not later as a null field, because the
    // constructor is never reached with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
