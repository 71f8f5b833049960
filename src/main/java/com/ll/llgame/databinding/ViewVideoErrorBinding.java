/*
 * Binds the view_video_error layout, whose only required child is the retry button, to a binding
 * object. inflate builds the tree and always finishes in bind, so both paths share the same check
 * and failure message.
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

import com.quanquanyouxi.apk.R;

/**
 * Binds view_video_error: the retry button shown over a video that failed to play.
 */
public final class ViewVideoErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView retryButton;

  public ViewVideoErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding for the new root, never for parent, even when attachToParent is true and the
   * root has been added to it.
   */
  @NonNull
  public static ViewVideoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoErrorBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, this block either returns or exits with id set to retry_button, the
    // only name the message can carry.
    missingId: {
      id = R.id.retry_button;
      TextView retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException here.
      return new ViewVideoErrorBinding((LinearLayout) rootView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
