/*
 * Binds a LinearLayout root to its title text, a custom report view and a WebView. inflate, with
 * or without a parent, ends in bind. bind takes the root as one of the fields without a lookup,
 * then resolves the three children by id in order and throws on the first missing one. The WebView
 * is exposed as is; loading content into it is left to the caller.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.game_detail.widget.GameDetailDiscountReportView;
import com.quanquanyouxi.apk.R;

/**
 * Binds game_detail_dialog_price_protect_introduction: the title, the rules page and the
 * report-a-lower-price link.
 */
public final class GameDetailDialogPriceProtectIntroductionBinding implements ViewBinding {
  /**
   * Same object as gameDetailDialogPriceProtectIntroductionRoot; bind casts the root once for each
   * of the two.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the root itself, not from findViewById, so this field can never be the cause of
   * the missing-view exception.
   */
  @NonNull
  public final LinearLayout gameDetailDialogPriceProtectIntroductionRoot;

  @NonNull
  public final TextView gameDetailDialogPriceProtectIntroductionTitle;

  @NonNull
  public final GameDetailDiscountReportView gameDetailDiscountReport;

  @NonNull
  public final WebView gameDetailPriceProtectWebView;

  public GameDetailDialogPriceProtectIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gameDetailDialogPriceProtectIntroductionRoot,
      @NonNull TextView gameDetailDialogPriceProtectIntroductionTitle,
      @NonNull GameDetailDiscountReportView gameDetailDiscountReport,
      @NonNull WebView gameDetailPriceProtectWebView) {
    this.rootView = rootView;
    this.gameDetailDialogPriceProtectIntroductionRoot = gameDetailDialogPriceProtectIntroductionRoot;
    this.gameDetailDialogPriceProtectIntroductionTitle = gameDetailDialogPriceProtectIntroductionTitle;
    this.gameDetailDiscountReport = gameDetailDiscountReport;
    this.gameDetailPriceProtectWebView = gameDetailPriceProtectWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root comes back detached, without parent-derived layout params,
   * ready for a dialog to take as its content view.
   */
  @NonNull
  public static GameDetailDialogPriceProtectIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailDialogPriceProtectIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView call below is the only place the root
    // joins parent.
    View root = inflater.inflate(R.layout.game_detail_dialog_price_protect_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailDialogPriceProtectIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a layout whose root is not a LinearLayout throws
      // ClassCastException before id is ever read.
      LinearLayout gameDetailDialogPriceProtectIntroductionRoot = (LinearLayout) rootView;

      // The title is resolved first, then the report view, then the WebView; that order decides
      // which id the exception names when more than one is absent.
      id = R.id.game_detail_dialog_price_protect_introduction_title;
      TextView gameDetailDialogPriceProtectIntroductionTitle = rootView.findViewById(id);
      if (gameDetailDialogPriceProtectIntroductionTitle == null) {
        break missingId;
      }

      id = R.id.game_detail_discount_report;
      GameDetailDiscountReportView gameDetailDiscountReport = rootView.findViewById(id);
      if (gameDetailDiscountReport == null) {
        break missingId;
      }

      id = R.id.game_detail_price_protect_web_view;
      WebView gameDetailPriceProtectWebView = rootView.findViewById(id);
      if (gameDetailPriceProtectWebView == null) {
        break missingId;
      }

      // The root is cast twice and passed twice, once as rootView and once as the named root
      // field.
      return new GameDetailDialogPriceProtectIntroductionBinding((LinearLayout) rootView,
          gameDetailDialogPriceProtectIntroductionRoot,
          gameDetailDialogPriceProtectIntroductionTitle, gameDetailDiscountReport,
          gameDetailPriceProtectWebView);
    }
    // getResourceName maps the numeric id to its entry name; an id with no resource entry would
    // make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
