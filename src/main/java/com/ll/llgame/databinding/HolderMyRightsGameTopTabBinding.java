/*
 * Wraps an already inflated header with two entrance text views and exposes them and the
 * LinearLayout root as typed fields. bind finds the exchange entrance first and then the report
 * entrance by id, building the binding once both are present. If either is absent, bind throws and
 * names it.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Views of holder_my_rights_game_top_tab: the exchange-record and my-report entrances.
 */
public final class HolderMyRightsGameTopTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView entranceOfExchange;

  @NonNull
  public final TextView entranceOfReport;

  /**
   * Stores the given views directly. No lookup happens here.
   */
  public HolderMyRightsGameTopTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView entranceOfExchange, @NonNull TextView entranceOfReport) {
    this.rootView = rootView;
    this.entranceOfExchange = entranceOfExchange;
    this.entranceOfReport = entranceOfReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMyRightsGameTopTabBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    // Leaving this block by break skips the constructor call and falls through to the exception
    // below.
    missingId: {
      id = R.id.entrance_of_exchange;
      TextView entranceOfExchange = rootView.findViewById(id);
      if (entranceOfExchange == null) {
        break missingId;
      }

      // Runs only after entrance_of_exchange was found, so when both are absent the exchange
      // entrance is the one reported.
      id = R.id.entrance_of_report;
      TextView entranceOfReport = rootView.findViewById(id);
      if (entranceOfReport == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new HolderMyRightsGameTopTabBinding((LinearLayout) rootView, entranceOfExchange,
          entranceOfReport);
    }
    // Example: a layout holding only entrance_of_exchange throws with the resource name of
    // entrance_of_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
