/*
 * Holds the views of one download manager row: name, description, finished size, progress bar,
 * bottom text, close icon, game icon and a DownloadProgressBar action button. inflate builds the
 * row under a parent and then runs bind. bind finds each child by id in turn and stops at the
 * first absent one, reporting it through a NullPointerException. The container field is not looked
 * up. It is the row's root itself, so rootView and container always refer to the same
 * RelativeLayout.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Binds gp_game_download_man_item, one row of the download manager. The root (container)
 * opens the game; the close button, action button, progress and size texts sit inside.
 */
public final class GpGameDownloadManItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the app's DownloadProgressBar. The view with id action_button must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DownloadProgressBar actionButton;

  /**
   * This is the same object as rootView, set from the root in bind rather than found by id, so it
   * can never be the cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView downloadManItemBottomDesc;

  /**
   * The field name says Main where the other fields say Man. It matches the id
   * gp_game_download_main_item_close, so any rename must change both.
   */
  @NonNull
  public final ImageView gpGameDownloadMainItemClose;

  @NonNull
  public final TextView gpGameDownloadManItemDesc;

  @NonNull
  public final TextView gpGameDownloadManItemFinishSize;

  @NonNull
  public final TextView gpGameDownloadManItemName;

  @NonNull
  public final ProgressBar gpGameDownloadManItemProgress;

  @NonNull
  public final CommonImageView icon;

  public GpGameDownloadManItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DownloadProgressBar actionButton, @NonNull RelativeLayout container,
      @NonNull TextView downloadManItemBottomDesc, @NonNull ImageView gpGameDownloadMainItemClose,
      @NonNull TextView gpGameDownloadManItemDesc,
      @NonNull TextView gpGameDownloadManItemFinishSize,
      @NonNull TextView gpGameDownloadManItemName,
      @NonNull ProgressBar gpGameDownloadManItemProgress, @NonNull CommonImageView icon) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.downloadManItemBottomDesc = downloadManItemBottomDesc;
    this.gpGameDownloadMainItemClose = gpGameDownloadMainItemClose;
    this.gpGameDownloadManItemDesc = gpGameDownloadManItemDesc;
    this.gpGameDownloadManItemFinishSize = gpGameDownloadManItemFinishSize;
    this.gpGameDownloadManItemName = gpGameDownloadManItemName;
    this.gpGameDownloadManItemProgress = gpGameDownloadManItemProgress;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is only this three-argument form. Passing a parent lets the inflater apply its layout
   * params, and attachToParent true requires that parent to be non-null.
   */
  @NonNull
  public static GpGameDownloadManItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gp_game_download_man_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpGameDownloadManItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching. A break therefore leaves id pointing at the view
    // that was not found, which the code after the block reports.
    missingId: {
      id = R.id.action_button;
      DownloadProgressBar actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast directly with no lookup. A layout whose root is not a RelativeLayout
      // fails here with ClassCastException, after the action button check has passed.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.download_man_item_bottom_desc;
      TextView downloadManItemBottomDesc = rootView.findViewById(id);
      if (downloadManItemBottomDesc == null) {
        break missingId;
      }

      id = R.id.gp_game_download_main_item_close;
      ImageView gpGameDownloadMainItemClose = rootView.findViewById(id);
      if (gpGameDownloadMainItemClose == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item_desc;
      TextView gpGameDownloadManItemDesc = rootView.findViewById(id);
      if (gpGameDownloadManItemDesc == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item_finish_size;
      TextView gpGameDownloadManItemFinishSize = rootView.findViewById(id);
      if (gpGameDownloadManItemFinishSize == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item_name;
      TextView gpGameDownloadManItemName = rootView.findViewById(id);
      if (gpGameDownloadManItemName == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item_progress;
      ProgressBar gpGameDownloadManItemProgress = rootView.findViewById(id);
      if (gpGameDownloadManItemProgress == null) {
        break missingId;
      }

      id = R.id.icon;
      CommonImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. This cannot fail once the cast for container
      // has succeeded.
      return new GpGameDownloadManItemBinding((RelativeLayout) rootView, actionButton, container,
          downloadManItemBottomDesc, gpGameDownloadMainItemClose, gpGameDownloadManItemDesc,
          gpGameDownloadManItemFinishSize, gpGameDownloadManItemName, gpGameDownloadManItemProgress,
          icon);
    }
    // Runs only after a break. For example, if the progress bar is absent, id is
    // R.id.gp_game_download_man_item_progress and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
