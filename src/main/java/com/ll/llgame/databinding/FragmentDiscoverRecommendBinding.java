/*
 * Gives typed access to the views of a layout made of a FrameLayout root and one RecyclerView.
 * inflate creates the tree and passes it to bind. bind checks that the RecyclerView exists before
 * constructing the binding, so a layout that drops or renames that id fails at bind time instead
 * of later on first use.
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
 * Binds fragment_discover_recommend: the list of the recommend discover page.
 */
public final class FragmentDiscoverRecommendBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentHomePage;

  public FragmentDiscoverRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentHomePage) {
    this.rootView = rootView;
    this.fragmentHomePage = fragmentHomePage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because parent is passed even when not attaching, the root gets layout params that match the
    // parent type.
    View root = inflater.inflate(R.layout.fragment_discover_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverRecommendBinding bind(@NonNull View rootView) {
    // Written once before each lookup and read only after a break, when it still names the failed
    // lookup.
    int id;
    missingId: {
      id = R.id.fragment_home_page;
      RecyclerView fragmentHomePage = rootView.findViewById(id);
      if (fragmentHomePage == null) {
        break missingId;
      }

      // The root is cast rather than looked up; the binding keeps both the root and the list found
      // beneath it.
      return new FragmentDiscoverRecommendBinding((FrameLayout) rootView, fragmentHomePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
