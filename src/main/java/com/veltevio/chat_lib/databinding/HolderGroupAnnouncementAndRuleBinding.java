/*
 * Gives typed access to an announcement or rule row: bind looks up content, post, title and
 * title_icon in that order beneath the root and returns them, with the root, as non-null fields.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

/**
 * Binds an announcement or rule row: title with its icon, content text and the link button.
 */
public final class HolderGroupAnnouncementAndRuleBinding implements ViewBinding {
  /**
   * The LinearLayout that bind was given; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView post;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  public HolderGroupAnnouncementAndRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView post, @NonNull TextView title,
      @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.content = content;
    this.post = post;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGroupAnnouncementAndRuleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.content;
      // findViewById covers the root and every descendant, and its generic result is cast at this
      // assignment, so a view of another class under the id throws ClassCastException.
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = rootView.findViewById(id);
      if (post == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only an ImageView is accepted here; the three ids before it must be TextViews.
      id = R.id.title_icon;
      ImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new HolderGroupAnnouncementAndRuleBinding((LinearLayout) rootView, content, post,
          title, titleIcon);
    }
    // Example: with post and title both absent, the break comes right after the post lookup, so
    // the message names post only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
