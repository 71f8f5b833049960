/*
 * Binds a layout whose entire content is one TextView, so no child lookup is needed. inflate
 * creates that view and passes it to bind, which casts it and returns a binding whose two fields
 * refer to the same object.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds holder_simple_indicator_text: a text tab of SimpleIndicator, the root itself.
 */
public final class HolderSimpleIndicatorTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final TextView indicatorItem;

  public HolderSimpleIndicatorTextBinding(@NonNull TextView rootView,
      @NonNull TextView indicatorItem) {
    this.rootView = rootView;
    this.indicatorItem = indicatorItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSimpleIndicatorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.holder_simple_indicator_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSimpleIndicatorTextBinding bind(@NonNull View rootView) {
    // There is no id lookup and no missing-view error here. A root that is not a TextView throws
    // ClassCastException instead.
    TextView indicatorItem = (TextView) rootView;
    return new HolderSimpleIndicatorTextBinding((TextView) rootView, indicatorItem);
  }
}
