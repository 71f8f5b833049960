/*
 * Binds a one-label row, tv_ait_search_no_data, from an already-inflated tree. It either returns a
 * binding with that label set or throws naming the missing ID.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

public final class HolderAitSearchNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAitSearchNoData;

  public HolderAitSearchNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.tvAitSearchNoData = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAitSearchNoDataBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early when the lookup fails. The label and the later String share a
    // name without conflict, because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.tv_ait_search_no_data;
      TextView noDataText = rootView.findViewById(id);
      if (noDataText == null) {
        break missingId;
      }

      return new HolderAitSearchNoDataBinding((LinearLayout) rootView, noDataText);
    }
    // Only one ID is checked, so the message always names tv_ait_search_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
