/*
 * Binds a FrameLayout-rooted layout to its single RecyclerView. inflate is the usual entry: it
 * inflates without attaching, attaches by hand if asked, then calls bind. bind resolves the list
 * by id and returns a binding whose fields are never null, or throws.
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
 * Binds fragment_discover_bt: the list of the BT discover page.
 */
public final class FragmentDiscoverBtBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentBtPage;

  public FragmentDiscoverBtBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentBtPage) {
    this.rootView = rootView;
    this.fragmentBtPage = fragmentBtPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and a null parent leaves the root without layout params
    // until something adds it to a container.
    View root = inflater.inflate(R.layout.fragment_discover_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBtBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the code below knows which view was
    // absent.
    int id;
    missingId: {
      id = R.id.fragment_bt_page;
      RecyclerView fragmentBtPage = rootView.findViewById(id);
      if (fragmentBtPage == null) {
        break missingId;
      }

      return new FragmentDiscoverBtBinding((FrameLayout) rootView, fragmentBtPage);
    }
    // Only reached through the break above; the thrown message ends with the entry name of the id
    // that findViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
