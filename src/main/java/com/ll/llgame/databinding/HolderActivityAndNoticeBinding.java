/*
 * Binds an activity or notice row with time and title text views under a ConstraintLayout root.
 * bind looks up the time first, then the title, and throws a NullPointerException naming whichever
 * id is missing first. When both are found, it casts the root and builds the binding.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

public final class HolderActivityAndNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Both view parameters are TextView, so swapping time and title in a call still compiles and
   * puts each text view into the other's field.
   */
  public HolderActivityAndNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderActivityAndNoticeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.holder_activity_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.holder_activity_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HolderActivityAndNoticeBinding((ConstraintLayout) rootView, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
