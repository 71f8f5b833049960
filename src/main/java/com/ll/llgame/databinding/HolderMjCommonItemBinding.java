/*
 * Gives typed access to the views of a list row that shows a game's icon, name, labels,
 * description and a follow control. inflate creates the row from its layout and passes it to bind.
 * bind can also wrap a row inflated elsewhere, such as by a list adapter. It searches the tree for
 * five children by id and takes the root itself as holderMjRoot, so holderMjRoot and rootView are
 * the same LinearLayout object. Construction happens only after every lookup has succeeded, so
 * each field is non-null.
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

import com.ll.llgame.module.main.view.widget.ViewFollowButton;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;

/**
 * Binds holder_mj_common_item: icon, name, tags or description, and the follow button. The
 * root (holderMjRoot) takes the row click and the outer margins.
 */
public final class HolderMjCommonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlowLayout flGameLabelContainer;

  /**
   * Same object as rootView. It is not looked up by id but taken from the cast root in bind.
   */
  @NonNull
  public final LinearLayout holderMjRoot;

  @NonNull
  public final CommonImageView ivGameIcon;

  @NonNull
  public final TextView tvGameDescription;

  @NonNull
  public final ViewFollowButton tvGameFollowButton;

  @NonNull
  public final TextView tvGameName;

  public HolderMjCommonItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flGameLabelContainer, @NonNull LinearLayout holderMjRoot,
      @NonNull CommonImageView ivGameIcon, @NonNull TextView tvGameDescription,
      @NonNull ViewFollowButton tvGameFollowButton, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.flGameLabelContainer = flGameLabelContainer;
    this.holderMjRoot = holderMjRoot;
    this.ivGameIcon = ivGameIcon;
    this.tvGameDescription = tvGameDescription;
    this.tvGameFollowButton = tvGameFollowButton;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMjCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned root as the row itself. Attaching is done separately
    // through addView only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_mj_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMjCommonItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so on a break the error path names exactly the view
    // that was not found.
    missingId: {
      id = R.id.fl_game_label_container;
      FlowLayout flGameLabelContainer = rootView.findViewById(id);
      if (flGameLabelContainer == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root is the row container. The cast runs after
      // the label container lookup, so a missing fl_game_label_container is reported first. A
      // non-LinearLayout root then throws ClassCastException before the remaining children are
      // searched.
      LinearLayout holderMjRoot = (LinearLayout) rootView;

      id = R.id.iv_game_icon;
      CommonImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_description;
      TextView tvGameDescription = rootView.findViewById(id);
      if (tvGameDescription == null) {
        break missingId;
      }

      id = R.id.tv_game_follow_button;
      ViewFollowButton tvGameFollowButton = rootView.findViewById(id);
      if (tvGameFollowButton == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      return new HolderMjCommonItemBinding((LinearLayout) rootView, flGameLabelContainer,
          holderMjRoot, ivGameIcon, tvGameDescription, tvGameFollowButton, tvGameName);
    }
    // Reached only through a break. getResourceName resolves the id stored last; for example, a
    // missing follow button yields the name of tv_game_follow_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
