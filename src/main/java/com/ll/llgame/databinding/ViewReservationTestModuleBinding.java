/*
 * Wraps the view_reservation_test_module tree so callers reach its banner, game row and module
 * container through typed final fields instead of repeated lookups. inflate creates the tree from
 * the layout resource, optionally adds it to a parent and hands the root to bind. bind finds seven
 * views by id and builds the binding, or throws NullPointerException naming the first one absent.
 * The binding keeps no other state and never resolves a view again after construction.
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
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.common.view.widget.LLCommonGameListItemView;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.xxlib.widget.RoundAngleImageView;

/**
 * Views of view_reservation_test_module: the banner (blurred background, banner image, state
 * and time texts, the game row) and the container of the group rows below it.
 */
public final class ViewReservationTestModuleBinding implements ViewBinding {
  /**
   * The same object bind received, so getRoot and rootView always return one instance.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView bannerBackground;

  @NonNull
  public final RoundAngleImageView bannerImage;

  /**
   * A custom list-item view found like any other; if the view under game_info_view is of another
   * class, bind fails with ClassCastException at this lookup instead of with the missing-view
   * message.
   */
  @NonNull
  public final LLCommonGameListItemView gameInfoView;

  /**
   * findViewById checks the root itself before its children, so if the root carried
   * reservation_test_module this field would be the root.
   */
  @NonNull
  public final LinearLayout reservationTestModule;

  @NonNull
  public final TextView widgetTestReservationBannerGameState;

  @NonNull
  public final FrameLayout widgetTestReservationBannerRoot;

  @NonNull
  public final TextView widgetTestReservationReleaseTime;

  /**
   * Public and unchecked; bind is the caller that guarantees every view is non-null and from one
   * tree.
   */
  public ViewReservationTestModuleBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView bannerBackground, @NonNull RoundAngleImageView bannerImage,
      @NonNull LLCommonGameListItemView gameInfoView, @NonNull LinearLayout reservationTestModule,
      @NonNull TextView widgetTestReservationBannerGameState,
      @NonNull FrameLayout widgetTestReservationBannerRoot,
      @NonNull TextView widgetTestReservationReleaseTime) {
    this.rootView = rootView;
    this.bannerBackground = bannerBackground;
    this.bannerImage = bannerImage;
    this.gameInfoView = gameInfoView;
    this.reservationTestModule = reservationTestModule;
    this.widgetTestReservationBannerGameState = widgetTestReservationBannerGameState;
    this.widgetTestReservationBannerRoot = widgetTestReservationBannerRoot;
    this.widgetTestReservationReleaseTime = widgetTestReservationReleaseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationTestModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; it is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_reservation_test_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup goes through rootView, so the tree must be fully built before the call; a tree
   * lacking any of the seven ids ends in the missing-view exception.
   */
  @NonNull
  public static ViewReservationTestModuleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    missingId: {
      id = R.id.banner_background;
      CommonImageView bannerBackground = rootView.findViewById(id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.banner_image;
      RoundAngleImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.game_info_view;
      LLCommonGameListItemView gameInfoView = rootView.findViewById(id);
      if (gameInfoView == null) {
        break missingId;
      }

      id = R.id.reservation_test_module;
      LinearLayout reservationTestModule = rootView.findViewById(id);
      if (reservationTestModule == null) {
        break missingId;
      }

      // The two banner texts are looked up after the module container, so a layout missing both
      // reservation_test_module and a banner text reports reservation_test_module.
      id = R.id.widget_test_reservation_banner_game_state;
      TextView widgetTestReservationBannerGameState = rootView.findViewById(id);
      if (widgetTestReservationBannerGameState == null) {
        break missingId;
      }

      id = R.id.widget_test_reservation_banner_root;
      FrameLayout widgetTestReservationBannerRoot = rootView.findViewById(id);
      if (widgetTestReservationBannerRoot == null) {
        break missingId;
      }

      id = R.id.widget_test_reservation_release_time;
      TextView widgetTestReservationReleaseTime = rootView.findViewById(id);
      if (widgetTestReservationReleaseTime == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewReservationTestModuleBinding((LinearLayout) rootView, bannerBackground,
          bannerImage, gameInfoView, reservationTestModule, widgetTestReservationBannerGameState,
          widgetTestReservationBannerRoot, widgetTestReservationReleaseTime);
    }
    // Converts the int id saved before the break into its resource name; after a banner_image
    // failure the message ends in id/banner_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
