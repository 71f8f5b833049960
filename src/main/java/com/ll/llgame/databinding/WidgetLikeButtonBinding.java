/*
 * Binds widget_like_button, a LinearLayout holding the like icon and the count text. inflate
 * builds the tree and defers to bind, which fetches both children once and fails fast with the id
 * of whichever is absent first.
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

/**
 * Binds widget_like_button: the like icon and count.
 */
public final class WidgetLikeButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNum;

  public WidgetLikeButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView likeIcon,
      @NonNull TextView likeNum) {
    this.rootView = rootView;
    this.likeIcon = likeIcon;
    this.likeNum = likeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated against parent but never attached by the inflater, so bind always sees
   * this layout's own root.
   */
  @NonNull
  public static WidgetLikeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_like_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLikeButtonBinding bind(@NonNull View rootView) {
    int id;
    // like_icon is looked up before like_num; when both are gone, the message names like_icon.
    missingId: {
      id = R.id.like_icon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another class.
      return new WidgetLikeButtonBinding((LinearLayout) rootView, likeIcon, likeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
