/*
 * Gives typed access to the list and back-label views of the activity_red_package_list layout.
 * Both inflate overloads end in bind, which can also wrap an existing tree. bind resolves the two
 * children by ID in a fixed order and either returns a binding whose fields are all non-null or
 * throws naming the absent view.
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

public final class ActivityRedPackageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView gameRedPackageList;

  @NonNull
  public final TextView gameRedPackageListBack;

  public ActivityRedPackageListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gameRedPackageList, @NonNull TextView gameRedPackageListBack) {
    this.rootView = rootView;
    this.gameRedPackageList = gameRedPackageList;
    this.gameRedPackageListBack = gameRedPackageListBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root has no
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size the root's layout parameters. Attachment is done
    // separately below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_red_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPackageListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.game_red_package_list;
      RecyclerView gameRedPackageList = rootView.findViewById(id);
      if (gameRedPackageList == null) {
        break missingId;
      }

      id = R.id.game_red_package_list_back;
      TextView gameRedPackageListBack = rootView.findViewById(id);
      if (gameRedPackageListBack == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityRedPackageListBinding((LinearLayout) rootView, gameRedPackageList,
          gameRedPackageListBack);
    }
    // Because game_red_package_list is checked first, a tree lacking both IDs reports
    // game_red_package_list, not the back label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
