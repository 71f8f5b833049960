/*
 * Turns the fragment_common_list layout into a binding that holds its FrameLayout root and one
 * RecyclerView. inflate creates the views and delegates to bind. bind looks up the list by id and
 * either builds the binding or throws, naming the missing id. Callers own the returned views and
 * must not keep the binding past the life of its view tree.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds fragment_common_list: a page holding one list.
 */
public final class FragmentCommonListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentCommonList;

  public FragmentCommonListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentCommonList) {
    this.rootView = rootView;
    this.fragmentCommonList = fragmentCommonList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; attaching happens on the next line only
    // when asked, which keeps inflate and bind on one path.
    View root = inflater.inflate(R.layout.fragment_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_common_list;
      RecyclerView fragmentCommonList = rootView.findViewById(id);
      if (fragmentCommonList == null) {
        break missingId;
      }

      // Reaching this line means the lookup succeeded, so the constructor never receives a null
      // list.
      return new FragmentCommonListBinding((FrameLayout) rootView, fragmentCommonList);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string, so the
    // message names the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
