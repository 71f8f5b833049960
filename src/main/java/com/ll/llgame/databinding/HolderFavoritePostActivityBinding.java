/*
 * Holds the views of a favourited activity post: the game icon and name, a time text, a cancel
 * button, a title, an expandable body text and a rounded-corner picture. There is only bind, so
 * the caller must pass a view already inflated from holder_favorite_post_activity. bind checks
 * seven ids in a fixed order, and each lookup must succeed before the next one runs. The first
 * failure ends the lookups and raises an exception that names that id.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.xxlib.widget.RoundAngleImageView;

/**
 * Views of holder_favorite_post_activity: a favourited activity post with game icon, name, time,
 * cancel button, title, expandable text and first picture.
 */
public final class HolderFavoritePostActivityBinding implements ViewBinding {
  /**
   * The root of the item view as passed to bind. getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Typed as ExpandableTextView from basic_lib. The view found under this id must be that class,
   * or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final ExpandableTextView communityPostActivityContent;

  /**
   * A RoundAngleImageView from xxlib. It follows the same type rule as the other typed lookups in
   * bind.
   */
  @NonNull
  public final RoundAngleImageView communityPostActivityContentImage;

  @NonNull
  public final TextView communityPostActivityContentTitle;

  @NonNull
  public final CommonImageView communityPostGameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView time;

  /**
   * Assigns all seven views plus the root. Nothing is copied or checked, so a binding built
   * directly shares whatever views the caller hands in.
   */
  public HolderFavoritePostActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ExpandableTextView communityPostActivityContent,
      @NonNull RoundAngleImageView communityPostActivityContentImage,
      @NonNull TextView communityPostActivityContentTitle,
      @NonNull CommonImageView communityPostGameIcon, @NonNull TextView gameName,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.communityPostActivityContent = communityPostActivityContent;
    this.communityPostActivityContentImage = communityPostActivityContentImage;
    this.communityPostActivityContentTitle = communityPostActivityContentTitle;
    this.communityPostGameIcon = communityPostGameIcon;
    this.gameName = gameName;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFavoritePostActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    missingId: {
      // Lookups run in the order of the field names, not the order of the layout. When several
      // views are absent, only cancel_btn or the earliest failing one is reported.
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content;
      ExpandableTextView communityPostActivityContent = rootView.findViewById(id);
      if (communityPostActivityContent == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content_image;
      RoundAngleImageView communityPostActivityContentImage = rootView.findViewById(id);
      if (communityPostActivityContentImage == null) {
        break missingId;
      }

      id = R.id.community_post_activity_content_title;
      TextView communityPostActivityContentTitle = rootView.findViewById(id);
      if (communityPostActivityContentTitle == null) {
        break missingId;
      }

      id = R.id.community_post_game_icon;
      CommonImageView communityPostGameIcon = rootView.findViewById(id);
      if (communityPostGameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      // time is looked up last. It only matters once the six earlier ids have all been found.
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new HolderFavoritePostActivityBinding((LinearLayout) rootView, cancelBtn,
          communityPostActivityContent, communityPostActivityContentImage,
          communityPostActivityContentTitle, communityPostGameIcon, gameName, time);
    }
    // getResourceName turns the stored id into its package:id/name form. For example, if the
    // picture is absent, the message ends with id/community_post_activity_content_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
