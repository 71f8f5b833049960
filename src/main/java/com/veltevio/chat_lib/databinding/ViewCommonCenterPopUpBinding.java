/*
 * Gives typed access to a centered dialog body with a title, message, negative and positive
 * buttons, and the divider between them. inflate creates it unattached, adds it to the parent only
 * if asked, and passes the root to bind. bind checks five ids in a fixed order and then casts the
 * root to LinearLayout. Texts and click handling are left to whoever holds the binding.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

/**
 * Binds view_common_center_pop_up: title, message, the two buttons and the line between them.
 */
public final class ViewCommonCenterPopUpBinding implements ViewBinding {
  /**
   * Root of view_common_center_pop_up, returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class at the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views unchecked; bind is the path that verifies all five exist.
   */
  public ViewCommonCenterPopUpBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvMessage, @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonCenterPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.view_common_center_pop_up, parent, false);
    // Needs a non-null parent; a null one with this flag true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonCenterPopUpBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout; it is reached only after
      // all five lookups succeed.
      return new ViewCommonCenterPopUpBinding((LinearLayout) rootView, divider, tvMessage,
          tvNegative, tvPositive, tvTitle);
    }
    // Example: a layout without tv_positive or tv_title fails at tv_positive, since that id is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
