/*
 * Gives a tab page activity typed handles to its title bar, tab strip and pager under a
 * LinearLayout root. inflate builds the tree without a parent, and bind resolves the three
 * required ids in order. bind returns the binding only when all three exist; otherwise it throws
 * with the missing id's resource name. The class only holds the references and connects nothing to
 * anything.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;

/**
 * Views of activity_common_tab_indicator_viewpager: a title bar over a tab strip and the pager
 * it drives.
 */
public final class ActivityCommonTabIndicatorViewpagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three view fields are found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabIndicator activityCommonTabIndicator;

  @NonNull
  public final GPGameTitleBar activityCommonTitleBar;

  @NonNull
  public final ViewPager activityCommonViewPager;

  /**
   * Stores the references as given, with no checks; bind is the path that guarantees they are
   * non-null.
   */
  public ActivityCommonTabIndicatorViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabIndicator activityCommonTabIndicator,
      @NonNull GPGameTitleBar activityCommonTitleBar, @NonNull ViewPager activityCommonViewPager) {
    this.rootView = rootView;
    this.activityCommonTabIndicator = activityCommonTabIndicator;
    this.activityCommonTitleBar = activityCommonTitleBar;
    this.activityCommonViewPager = activityCommonViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonTabIndicatorViewpagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root gets its layout params where the caller adds it.
    View root = inflater.inflate(R.layout.activity_common_tab_indicator_viewpager, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCommonTabIndicatorViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    // A failed lookup breaks out here with id naming that view; all three must be found for the
    // return to run.
    missingId: {
      id = R.id.activity_common_tab_indicator;
      TabIndicator activityCommonTabIndicator = rootView.findViewById(id);
      if (activityCommonTabIndicator == null) {
        break missingId;
      }

      id = R.id.activity_common_title_bar;
      GPGameTitleBar activityCommonTitleBar = rootView.findViewById(id);
      if (activityCommonTitleBar == null) {
        break missingId;
      }

      id = R.id.activity_common_view_pager;
      ViewPager activityCommonViewPager = rootView.findViewById(id);
      if (activityCommonViewPager == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCommonTabIndicatorViewpagerBinding((LinearLayout) rootView,
          activityCommonTabIndicator, activityCommonTitleBar, activityCommonViewPager);
    }
    // Turns the id into its full resource name, e.g. one ending in id/activity_common_view_pager
    // when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
