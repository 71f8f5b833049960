/*
 * Wraps the gift detail pop-up so callers can fill the detail list and switch the bottom bar
 * between the get-gift texts and the download bar. inflate inflates under an optional parent,
 * attaches on request, and then calls bind. bind resolves the five ids and either builds the
 * binding or throws with the name of the first missing id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.quanquanyouxi.apk.R;

/**
 * Binds view_gift_detail_pop_up: the gift detail rows and the bottom bar with either the get-gift
 * button or the game's download button.
 */
public final class ViewGiftDetailPopUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * A download widget from this app. bind needs this id to resolve to a DownloadProgressBar, or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final DownloadProgressBar downloadBar;

  /**
   * Only the reference is bound; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGetDesc;

  @NonNull
  public final TextView tvGetGift;

  public ViewGiftDetailPopUpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull DownloadProgressBar downloadBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGetDesc,
      @NonNull TextView tvGetGift) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.downloadBar = downloadBar;
    this.recyclerView = recyclerView;
    this.tvGetDesc = tvGetDesc;
    this.tvGetGift = tvGetGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftDetailPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.view_gift_detail_pop_up, parent, false);
    // A null parent with this flag set throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftDetailPopUpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.download_bar;
      DownloadProgressBar downloadBar = rootView.findViewById(id);
      if (downloadBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_get_desc;
      TextView tvGetDesc = rootView.findViewById(id);
      if (tvGetDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_gift;
      TextView tvGetGift = rootView.findViewById(id);
      if (tvGetGift == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout root is
      // another type.
      return new ViewGiftDetailPopUpBinding((LinearLayout) rootView, bottomLayout, downloadBar,
          recyclerView, tvGetDesc, tvGetGift);
    }
    // Uses the id from the lookup that failed. For example, download_bar is reported if the bottom
    // layout was found but the download bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
