/*
 * Gives typed access to a header row's views: bind looks up tv_index_title beneath the given root
 * and returns it with the root as non-null fields, or throws when the id is absent.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

/**
 * Binds the section header row of the @-member list: the index letter under a LinearLayout root.
 */
public final class HolderAitIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvIndexTitle;

  public HolderAitIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIndexTitle) {
    this.rootView = rootView;
    this.tvIndexTitle = tvIndexTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAitIndexBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_index_title;
      // findViewById searches the root itself and all its descendants, and its result is cast to
      // TextView at this assignment, so a view of another class under that id throws
      // ClassCastException.
      TextView tvIndexTitle = rootView.findViewById(id);
      if (tvIndexTitle == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new HolderAitIndexBinding((LinearLayout) rootView, tvIndexTitle);
    }
    // Reached only through the break, with id still holding the id that failed, which here can
    // only be tv_index_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
