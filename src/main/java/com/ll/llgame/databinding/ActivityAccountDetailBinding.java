/*
 * Gives the account detail activity typed, non-null handles to its views, found once under the
 * inflated root. Either inflate overload creates the tree from activity_account_detail and passes
 * it to bind. bind checks every required id, in order of the field names, and builds the binding
 * only when all of them are present. getRoot hands back the same FrameLayout that the lookups
 * searched.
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

import com.ll.llgame.module.favorite.view.FavoriteBtn;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.quanquanyouxi.apk.R;

/**
 * Binds activity_account_detail: the title bar, the detail rows, and the bottom bar with the
 * service, favorite, download and buy buttons. The container is the root, so the buyers notice
 * can be laid over the whole page.
 */
public final class ActivityAccountDetailBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the view it is given to FrameLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout accountDetailBottomLayout;

  @NonNull
  public final TextView accountDetailBuyBtn;

  /**
   * Found by id like the other views; findViewById also matches the root itself, so this may be
   * the same object as rootView if the root carries this id.
   */
  @NonNull
  public final FrameLayout accountDetailContainer;

  @NonNull
  public final DownloadProgressBar accountDetailDownloadBtn;

  @NonNull
  public final FavoriteBtn accountDetailFavoriteBtn;

  @NonNull
  public final RecyclerView accountDetailRecyclerView;

  @NonNull
  public final TextView accountDetailServiceBtn;

  @NonNull
  public final GPGameTitleBar accountDetailTitleBar;

  public ActivityAccountDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout accountDetailBottomLayout, @NonNull TextView accountDetailBuyBtn,
      @NonNull FrameLayout accountDetailContainer,
      @NonNull DownloadProgressBar accountDetailDownloadBtn,
      @NonNull FavoriteBtn accountDetailFavoriteBtn,
      @NonNull RecyclerView accountDetailRecyclerView, @NonNull TextView accountDetailServiceBtn,
      @NonNull GPGameTitleBar accountDetailTitleBar) {
    this.rootView = rootView;
    this.accountDetailBottomLayout = accountDetailBottomLayout;
    this.accountDetailBuyBtn = accountDetailBuyBtn;
    this.accountDetailContainer = accountDetailContainer;
    this.accountDetailDownloadBtn = accountDetailDownloadBtn;
    this.accountDetailFavoriteBtn = accountDetailFavoriteBtn;
    this.accountDetailRecyclerView = accountDetailRecyclerView;
    this.accountDetailServiceBtn = accountDetailServiceBtn;
    this.accountDetailTitleBar = accountDetailTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which never attaches and so never touches the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToParent false lets the inflater build layout params
    // from the parent without adding the view yet.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      // Adding happens here, after inflation; with attachToParent true the parent must be non-null
      // or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each found view lives only inside this block; a break skips the return and leaves id holding
    // the missing view's id for the error below.
    missingId: {
      id = R.id.account_detail_bottom_layout;
      LinearLayout accountDetailBottomLayout = rootView.findViewById(id);
      if (accountDetailBottomLayout == null) {
        break missingId;
      }

      id = R.id.account_detail_buy_btn;
      TextView accountDetailBuyBtn = rootView.findViewById(id);
      if (accountDetailBuyBtn == null) {
        break missingId;
      }

      id = R.id.account_detail_container;
      FrameLayout accountDetailContainer = rootView.findViewById(id);
      if (accountDetailContainer == null) {
        break missingId;
      }

      id = R.id.account_detail_download_btn;
      DownloadProgressBar accountDetailDownloadBtn = rootView.findViewById(id);
      if (accountDetailDownloadBtn == null) {
        break missingId;
      }

      id = R.id.account_detail_favorite_btn;
      FavoriteBtn accountDetailFavoriteBtn = rootView.findViewById(id);
      if (accountDetailFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.account_detail_recycler_view;
      RecyclerView accountDetailRecyclerView = rootView.findViewById(id);
      if (accountDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.account_detail_service_btn;
      TextView accountDetailServiceBtn = rootView.findViewById(id);
      if (accountDetailServiceBtn == null) {
        break missingId;
      }

      id = R.id.account_detail_title_bar;
      GPGameTitleBar accountDetailTitleBar = rootView.findViewById(id);
      if (accountDetailTitleBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new ActivityAccountDetailBinding((FrameLayout) rootView, accountDetailBottomLayout,
          accountDetailBuyBtn, accountDetailContainer, accountDetailDownloadBtn,
          accountDetailFavoriteBtn, accountDetailRecyclerView, accountDetailServiceBtn,
          accountDetailTitleBar);
    }
    // getResourceName gives the full resource name for id, e.g. a name ending in
    // id/account_detail_buy_btn when the buy button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends construction with this exception, so a binding never exists half filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
