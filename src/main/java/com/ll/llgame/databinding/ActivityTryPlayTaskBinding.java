/*
 * Holds typed references to three views of activity_try_play_task. inflate builds the tree with no
 * parent and passes it to bind. bind looks up price, the task list and the title bar in that order
 * and stops at the first one missing. Views that are not looked up here get no field.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.PriceTextView;
import com.quanquanyouxi.apk.R;

/**
 * Views of activity_try_play_task: title bar, the earned total and the task list. The list sits
 * in the scroll view try_play_task_scroll_view, which the activity looks up by id.
 */
public final class ActivityTryPlayTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * PriceTextView is a custom text widget, kept with its own type so callers can use its members
   * without a cast.
   */
  @NonNull
  public final PriceTextView price;

  @NonNull
  public final RecyclerView tryPlayTaskRecyclerView;

  @NonNull
  public final GPGameTitleBar tryPlayTaskTitleBar;

  /**
   * Stores the three views and the root as given, without any checks.
   */
  public ActivityTryPlayTaskBinding(@NonNull LinearLayout rootView, @NonNull PriceTextView price,
      @NonNull RecyclerView tryPlayTaskRecyclerView, @NonNull GPGameTitleBar tryPlayTaskTitleBar) {
    this.rootView = rootView;
    this.price = price;
    this.tryPlayTaskRecyclerView = tryPlayTaskRecyclerView;
    this.tryPlayTaskTitleBar = tryPlayTaskTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTryPlayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets its layout params where the caller adds it.
    View root = inflater.inflate(R.layout.activity_try_play_task, null, false);
    return bind(root);
  }

  /**
   * The order of the ids decides which one is reported: if both try_play_task_recycler_view and
   * try_play_task_title_bar are missing, the recycler view id is named.
   */
  @NonNull
  public static ActivityTryPlayTaskBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    missingId: {
      id = R.id.price;
      PriceTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.try_play_task_recycler_view;
      RecyclerView tryPlayTaskRecyclerView = rootView.findViewById(id);
      if (tryPlayTaskRecyclerView == null) {
        break missingId;
      }

      id = R.id.try_play_task_title_bar;
      GPGameTitleBar tryPlayTaskTitleBar = rootView.findViewById(id);
      if (tryPlayTaskTitleBar == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTryPlayTaskBinding((LinearLayout) rootView, price, tryPlayTaskRecyclerView,
          tryPlayTaskTitleBar);
    }
    // This path runs only when a lookup is null, and it produces the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
