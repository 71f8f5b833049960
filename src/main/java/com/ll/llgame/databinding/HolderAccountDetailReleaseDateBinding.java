/*
 * Binds a LinearLayout-rooted row that holds a single release-date text view. bind looks up that
 * one child and throws a NullPointerException naming its id if it is absent. Otherwise it casts
 * the root to LinearLayout and builds the binding, and getRoot returns that root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

public final class HolderAccountDetailReleaseDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView releaseDateText;

  public HolderAccountDetailReleaseDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView releaseDateText) {
    this.rootView = rootView;
    this.releaseDateText = releaseDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAccountDetailReleaseDateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_detail_release_date_text;
      TextView releaseDateText = rootView.findViewById(id);
      if (releaseDateText == null) {
        break missingId;
      }

      // Because of this cast, a root of any other class fails with ClassCastException even when
      // the text view exists.
      return new HolderAccountDetailReleaseDateBinding((LinearLayout) rootView, releaseDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
