/*
 * Wraps the single button of the show-all row together with its FrameLayout root, found once by
 * bind so callers can reach it without searching the tree.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds holder_gift_more: the "show all gifts" button row.
 */
public final class HolderGiftMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btGiftListMore;

  public HolderGiftMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView btGiftListMore) {
    this.rootView = rootView;
    this.btGiftListMore = btGiftListMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGiftMoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With only one lookup, the exception can only ever name bt_gift_list_more. A root of a type
    // other than FrameLayout fails the cast instead.
    missingId: {
      id = R.id.bt_gift_list_more;
      TextView btGiftListMore = rootView.findViewById(id);
      if (btGiftListMore == null) {
        break missingId;
      }

      return new HolderGiftMoreBinding((FrameLayout) rootView, btGiftListMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
