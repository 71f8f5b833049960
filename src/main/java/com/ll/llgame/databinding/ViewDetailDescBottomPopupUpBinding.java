/*
 * Provides the title and content TextViews of the bottom description pop-up. inflate builds the
 * layout with an optional parent, adds it only if asked, and passes the root to bind. bind finds
 * both views and casts the root to LinearLayout, or throws naming the missing id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds view_detail_desc_bottom_popup_up: the title and the content text of the bottom
 * description pop-up.
 */
public final class ViewDetailDescBottomPopupUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public ViewDetailDescBottomPopupUpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailDescBottomPopupUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root that bind expects. A
    // null parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.view_detail_desc_bottom_popup_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailDescBottomPopupUpBinding bind(@NonNull View rootView) {
    int id;
    // tv_content is checked before tv_title, so when both are missing the message names
    // tv_content. A break skips the return and leads to the throw below.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewDetailDescBottomPopupUpBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
