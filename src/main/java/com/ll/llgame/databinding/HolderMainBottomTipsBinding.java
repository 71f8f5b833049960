/*
 * Wraps the end-of-list tip text and its FrameLayout root. inflate builds the layout and hands the
 * root to bind, which finds the single text view by id and throws a NullPointerException naming
 * bottom_view_text if it is absent.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds holder_main_bottom_tips: the text at the end of a list.
 */
public final class HolderMainBottomTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView bottomViewText;

  public HolderMainBottomTipsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomViewText) {
    this.rootView = rootView;
    this.bottomViewText = bottomViewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws.
   */
  @NonNull
  public static HolderMainBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root suitable layout params. The
    // return value is then the root, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.holder_main_bottom_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMainBottomTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_view_text;
      TextView bottomViewText = rootView.findViewById(id);
      if (bottomViewText == null) {
        break missingId;
      }

      return new HolderMainBottomTipsBinding((FrameLayout) rootView, bottomViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
