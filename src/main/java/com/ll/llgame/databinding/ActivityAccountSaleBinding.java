/*
 * Gives the account sale activity typed handles to its list, guide and button views beneath the
 * inflated root. The inflate overloads create the tree and pass it to bind. bind checks each
 * required id, stops at the first missing one and throws with its resource name. The fields
 * rootView and rootLayout end up holding the same FrameLayout object.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.quanquanyouxi.apk.R;

/**
 * Binds activity_account_sale: the title bar, the list of accounts that can be sold, the intro
 * and record buttons and the first-time guide. The root frame is also the layer the sellers
 * notice is added to.
 */
public final class ActivityAccountSaleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout accountForSaleGuideLayout;

  @NonNull
  public final RecyclerView accountForSaleRecyclerView;

  @NonNull
  public final TextView guideButton;

  @NonNull
  public final TextView introButton;

  @NonNull
  public final TextView recordButton;

  /**
   * Not found by id: bind sets it from the cast root, so any change made through either field
   * affects the same layout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final GPGameTitleBar titleBar;

  public ActivityAccountSaleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout accountForSaleGuideLayout,
      @NonNull RecyclerView accountForSaleRecyclerView, @NonNull TextView guideButton,
      @NonNull TextView introButton, @NonNull TextView recordButton,
      @NonNull FrameLayout rootLayout, @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.accountForSaleGuideLayout = accountForSaleGuideLayout;
    this.accountForSaleRecyclerView = accountForSaleRecyclerView;
    this.guideButton = guideButton;
    this.introButton = introButton;
    this.recordButton = recordButton;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; attachToParent is false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the inflater only uses parent for layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_account_sale, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSaleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this block with id set to the view that was missing; the return is reachable
    // only when every lookup found its view.
    missingId: {
      id = R.id.account_for_sale_guide_layout;
      LinearLayout accountForSaleGuideLayout = rootView.findViewById(id);
      if (accountForSaleGuideLayout == null) {
        break missingId;
      }

      id = R.id.account_for_sale_recycler_view;
      RecyclerView accountForSaleRecyclerView = rootView.findViewById(id);
      if (accountForSaleRecyclerView == null) {
        break missingId;
      }

      id = R.id.guide_button;
      TextView guideButton = rootView.findViewById(id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.intro_button;
      TextView introButton = rootView.findViewById(id);
      if (introButton == null) {
        break missingId;
      }

      id = R.id.record_button;
      TextView recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      // This cast runs before the title bar lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when title_bar is missing.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAccountSaleBinding((FrameLayout) rootView, accountForSaleGuideLayout,
          accountForSaleRecyclerView, guideButton, introButton, recordButton, rootLayout, titleBar);
    }
    // Converts id into its full resource name for the message, e.g. one ending in id/record_button
    // when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
