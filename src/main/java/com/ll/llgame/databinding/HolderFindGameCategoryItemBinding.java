/*
 * Holds the views of one category cell: a FrameLayout background, a plain view marking the
 * selected state, and the title text. inflate builds the cell under an optional parent and passes
 * it to bind. bind finds the three children in turn or throws, naming the first absent id.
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
 * Binds holder_find_game_category_item: a category cell with its background, selected mark
 * and title.
 */
public final class HolderFindGameCategoryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bgCategoryItem;

  /**
   * Declared as a plain View, so any view type under bg_category_selected is accepted and this
   * lookup never fails on type.
   */
  @NonNull
  public final View bgCategorySelected;

  @NonNull
  public final TextView categoryTitle;

  public HolderFindGameCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bgCategoryItem, @NonNull View bgCategorySelected,
      @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.bgCategoryItem = bgCategoryItem;
    this.bgCategorySelected = bgCategorySelected;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFindGameCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, because attach is always false here. Attaching
    // is done by the if that follows, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_find_game_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFindGameCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bg_category_item is a child lookup that is separate from the root. The root is itself a
      // FrameLayout, but it is not this field.
      id = R.id.bg_category_item;
      FrameLayout bgCategoryItem = rootView.findViewById(id);
      if (bgCategoryItem == null) {
        break missingId;
      }

      id = R.id.bg_category_selected;
      View bgCategorySelected = rootView.findViewById(id);
      if (bgCategorySelected == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout. A different root type throws ClassCastException here,
      // after all three children were found.
      return new HolderFindGameCategoryItemBinding((FrameLayout) rootView, bgCategoryItem,
          bgCategorySelected, categoryTitle);
    }
    // This runs only after a break, with id naming the view that returned null, such as
    // category_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
