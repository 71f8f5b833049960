/*
 * Holds typed references to the views of view_video_title, whose root is a ConstraintLayout.
 * inflate creates the tree and passes its root to bind, which finds the exit button and the title
 * or throws naming the first one absent.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds view_video_title: the exit-fullscreen button and the title over a fullscreen video.
 */
public final class ViewVideoTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStopFullscreen;

  @NonNull
  public final TextView tvTitle;

  public ViewVideoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStopFullscreen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStopFullscreen = ivStopFullscreen;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns ConstraintLayout instead of View, so constraint-specific calls need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching, if requested, is done by the
    // addView call that follows.
    View root = inflater.inflate(R.layout.view_video_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoTitleBinding bind(@NonNull View rootView) {
    int id;
    // iv_stop_fullscreen is checked before tv_title; if both are absent, only iv_stop_fullscreen
    // is named.
    missingId: {
      id = R.id.iv_stop_fullscreen;
      ImageView ivStopFullscreen = rootView.findViewById(id);
      if (ivStopFullscreen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout's root is any other
      // view group.
      return new ViewVideoTitleBinding((ConstraintLayout) rootView, ivStopFullscreen, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
