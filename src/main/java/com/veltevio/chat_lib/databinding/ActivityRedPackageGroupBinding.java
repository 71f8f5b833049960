/*
 * Gives typed access to the list and back-label views of the activity_red_package_group layout.
 * Either inflate overload builds the view tree and passes it to bind. bind finds both children by
 * ID and builds the binding, and it can also be called directly on a tree that is already
 * inflated. A tree missing either ID makes bind throw, so a returned binding never holds a null
 * field.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

public final class ActivityRedPackageGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView gameRedPackageGroup;

  @NonNull
  public final TextView gameRedPackageGroupBack;

  public ActivityRedPackageGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gameRedPackageGroup, @NonNull TextView gameRedPackageGroupBack) {
    this.rootView = rootView;
    this.gameRedPackageGroup = gameRedPackageGroup;
    this.gameRedPackageGroupBack = gameRedPackageGroupBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPackageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPackageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing false lets the inflater take layout parameters from parent
    // without attaching. addView then attaches only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_red_package_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPackageGroupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.game_red_package_group;
      RecyclerView gameRedPackageGroup = rootView.findViewById(id);
      if (gameRedPackageGroup == null) {
        break missingId;
      }

      id = R.id.game_red_package_group_back;
      TextView gameRedPackageGroupBack = rootView.findViewById(id);
      if (gameRedPackageGroupBack == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root type fails here with
      // ClassCastException rather than with the missing-ID message.
      return new ActivityRedPackageGroupBinding((LinearLayout) rootView, gameRedPackageGroup,
          gameRedPackageGroupBack);
    }
    // id still holds the ID whose lookup failed. For example, a tree lacking
    // game_red_package_group_back yields that view's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
