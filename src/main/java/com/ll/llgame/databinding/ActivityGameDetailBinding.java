/*
 * Gives the game detail activity typed handles to its scrolling content, list, containers and
 * floating button under a FrameLayout root. The inflate overloads create the tree from
 * activity_game_detail and hand it to bind. bind resolves seven required ids in order and returns
 * a binding only when every one is found. Any missing view ends with a NullPointerException naming
 * it, so a returned binding has no null field.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.quanquanyouxi.apk.R;

/**
 * Binds activity_game_detail: the title bar, the scrolling page with the detail widgets and the
 * community list, the bottom download bar and the back-to-top button.
 */
public final class ActivityGameDetailBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView communityRecyclerView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView ivGameDetailFloatingBackToTop;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout statusContainer;

  @NonNull
  public final GPGameTitleBar titleBarGameDetail;

  /**
   * Stores the arguments without checks; bind is the path that ensures none is null.
   */
  public ActivityGameDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView communityRecyclerView, @NonNull LinearLayout contentContainer,
      @NonNull ImageView ivGameDetailFloatingBackToTop, @NonNull FrameLayout layoutBottom,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout statusContainer,
      @NonNull GPGameTitleBar titleBarGameDetail) {
    this.rootView = rootView;
    this.communityRecyclerView = communityRecyclerView;
    this.contentContainer = contentContainer;
    this.ivGameDetailFloatingBackToTop = ivGameDetailFloatingBackToTop;
    this.layoutBottom = layoutBottom;
    this.scrollView = scrollView;
    this.statusContainer = statusContainer;
    this.titleBarGameDetail = titleBarGameDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; attachToParent is false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: attaching during inflation would make inflate return the
    // parent, so attaching is done below and bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id set to the first missing view and skips the return.
    missingId: {
      id = R.id.community_recycler_view;
      RecyclerView communityRecyclerView = rootView.findViewById(id);
      if (communityRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_floating_back_to_top;
      ImageView ivGameDetailFloatingBackToTop = rootView.findViewById(id);
      if (ivGameDetailFloatingBackToTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_container;
      FrameLayout statusContainer = rootView.findViewById(id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_game_detail;
      GPGameTitleBar titleBarGameDetail = rootView.findViewById(id);
      if (titleBarGameDetail == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ActivityGameDetailBinding((FrameLayout) rootView, communityRecyclerView,
          contentContainer, ivGameDetailFloatingBackToTop, layoutBottom, scrollView,
          statusContainer, titleBarGameDetail);
    }
    // For example, a name ending in id/scroll_view when the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
