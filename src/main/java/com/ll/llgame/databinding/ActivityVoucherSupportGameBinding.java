/*
 * Holds the one child view that activity_voucher_support_game exposes, a RecyclerView, together
 * with the LinearLayout root. inflate creates the layout without a parent and passes it to bind.
 * bind either returns the holder or throws with the name of the missing id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Views of activity_voucher_support_game: the game list. The title bar above it is looked up by
 * id (activity_common_title_bar) by the activity.
 */
public final class ActivityVoucherSupportGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The id fragment_common_list is shared by name with other layouts. In any tree, this field only
   * ever points to the list under this root.
   */
  @NonNull
  public final RecyclerView fragmentCommonList;

  public ActivityVoucherSupportGameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentCommonList) {
    this.rootView = rootView;
    this.fragmentCommonList = fragmentCommonList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherSupportGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets its layout params where the caller adds it.
    View root = inflater.inflate(R.layout.activity_voucher_support_game, null, false);
    return bind(root);
  }

  /**
   * There is only one lookup, so the id reported on failure is always fragment_common_list.
   */
  @NonNull
  public static ActivityVoucherSupportGameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    missingId: {
      id = R.id.fragment_common_list;
      RecyclerView fragmentCommonList = rootView.findViewById(id);
      if (fragmentCommonList == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityVoucherSupportGameBinding((LinearLayout) rootView, fragmentCommonList);
    }
    // This runs only after the lookup returns null, and it turns fragment_common_list into its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
