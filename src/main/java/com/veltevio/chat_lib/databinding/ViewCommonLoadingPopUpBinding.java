/*
 * Wraps the loading pop-up root so it can be inflated and held like the other bindings. No child
 * is looked up, so inflate and bind cannot fail over a missing id, only over the type of the root.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

/**
 * Binds view_common_loading_pop_up, a spinner with its text; no view is read by id.
 */
public final class ViewCommonLoadingPopUpBinding implements ViewBinding {
  /**
   * The only field; the spinner and its text have no fields in this binding.
   */
  @NonNull
  public final LinearLayout rootView;

  public ViewCommonLoadingPopUpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonLoadingPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_common_loading_pop_up, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonLoadingPopUpBinding bind(@NonNull View rootView) {
    // No id check here; a root that is not a LinearLayout throws ClassCastException.
    return new ViewCommonLoadingPopUpBinding((LinearLayout) rootView);
  }
}
