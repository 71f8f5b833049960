/*
 * Lets the share-to-group dialog fill in the account card's icon, names, spent amount and price
 * through typed fields. inflate creates the card, adds it to a parent if asked, and calls bind.
 * bind resolves the five ids in the order shown and builds the binding only when all are found;
 * otherwise it throws with the name of the first missing id. getRoot returns the LinearLayout that
 * the dialog places.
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
import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Typed view references for view_account_share_center, the account card shown in the share-to-group
 * dialog: icon, title, game name, spent amount and price.
 */
public final class ViewAccountShareCenterBinding implements ViewBinding {
  /**
   * The card's root, taken from the view passed to bind and cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView shareAccountPrice;

  @NonNull
  public final TextView shareAccountResumeDesc;

  @NonNull
  public final TextView shareGroupChatAccountGameName;

  /**
   * A CommonImageView from the shared widget library. A view of another class under this id makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CommonImageView shareGroupChatAccountIcon;

  @NonNull
  public final TextView shareGroupChatAccountName;

  /**
   * Only assigns fields. Going through inflate or bind is what guarantees that none of them is
   * null.
   */
  public ViewAccountShareCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareAccountPrice, @NonNull TextView shareAccountResumeDesc,
      @NonNull TextView shareGroupChatAccountGameName,
      @NonNull CommonImageView shareGroupChatAccountIcon,
      @NonNull TextView shareGroupChatAccountName) {
    this.rootView = rootView;
    this.shareAccountPrice = shareAccountPrice;
    this.shareAccountResumeDesc = shareAccountResumeDesc;
    this.shareGroupChatAccountGameName = shareGroupChatAccountGameName;
    this.shareGroupChatAccountIcon = shareGroupChatAccountIcon;
    this.shareGroupChatAccountName = shareGroupChatAccountName;
  }

  /**
   * Returns the concrete LinearLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountShareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root; a non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.view_account_share_center, parent, false);
    // Adding needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountShareCenterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A break jumps past the return to the throw below, keeping id at the lookup that failed. For
    // example, if share_account_resume_desc is missing, the price lookup succeeds, then id holds
    // share_account_resume_desc when the break fires.
    missingId: {
      id = R.id.share_account_price;
      TextView shareAccountPrice = rootView.findViewById(id);
      if (shareAccountPrice == null) {
        break missingId;
      }

      id = R.id.share_account_resume_desc;
      TextView shareAccountResumeDesc = rootView.findViewById(id);
      if (shareAccountResumeDesc == null) {
        break missingId;
      }

      id = R.id.share_group_chat_account_game_name;
      TextView shareGroupChatAccountGameName = rootView.findViewById(id);
      if (shareGroupChatAccountGameName == null) {
        break missingId;
      }

      id = R.id.share_group_chat_account_icon;
      CommonImageView shareGroupChatAccountIcon = rootView.findViewById(id);
      if (shareGroupChatAccountIcon == null) {
        break missingId;
      }

      id = R.id.share_group_chat_account_name;
      TextView shareGroupChatAccountName = rootView.findViewById(id);
      if (shareGroupChatAccountName == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ViewAccountShareCenterBinding((LinearLayout) rootView, shareAccountPrice,
          shareAccountResumeDesc, shareGroupChatAccountGameName, shareGroupChatAccountIcon,
          shareGroupChatAccountName);
    }
    // getResourceName maps the int id back to its package:type/entry name, so the message shows a
    // layout name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
