/*
 * Holds the AnchorIndicator and RecyclerView of common_anchor_list_view under a LinearLayout root.
 * Both inflate variants end in bind. bind looks up the indicator first, then the list, and throws
 * naming the first id it cannot find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.AnchorIndicator;
import com.quanquanyouxi.apk.R;

/**
 * Binds common_anchor_list_view: the anchor indicator above the list it follows.
 */
public final class CommonAnchorListViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * AnchorIndicator is a custom widget. This binding only holds it, so any link between it and
   * recycleList has to be made by the caller.
   */
  @NonNull
  public final AnchorIndicator anchorIndicator;

  @NonNull
  public final RecyclerView recycleList;

  public CommonAnchorListViewBinding(@NonNull LinearLayout rootView,
      @NonNull AnchorIndicator anchorIndicator, @NonNull RecyclerView recycleList) {
    this.rootView = rootView;
    this.anchorIndicator = anchorIndicator;
    this.recycleList = recycleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent with attach false leaves the root without layout params and avoids
   * addView entirely.
   */
  @NonNull
  public static CommonAnchorListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CommonAnchorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_anchor_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The anchor indicator is checked first, so if both views are missing, the message names
   * anchor_indicator.
   */
  @NonNull
  public static CommonAnchorListViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.anchor_indicator;
      AnchorIndicator anchorIndicator = rootView.findViewById(id);
      if (anchorIndicator == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      RecyclerView recycleList = rootView.findViewById(id);
      if (recycleList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new CommonAnchorListViewBinding((LinearLayout) rootView, anchorIndicator, recycleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
