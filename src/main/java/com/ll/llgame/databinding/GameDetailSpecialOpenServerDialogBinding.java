/*
 * Holds the three text views of the special open-server dialog so callers can set text and click
 * listeners without looking them up again. Both inflate overloads build the view tree and pass its
 * root to bind. bind either returns a filled binding or throws an exception that names the first
 * id it could not find.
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
 * Binds game_detail_special_open_server_dialog: the server text and the cancel and confirm
 * buttons.
 */
public final class GameDetailSpecialOpenServerDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns this same object, typed as LinearLayout so
   * callers need no cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gameDetailSpecialOpenServerDialogCancel;

  @NonNull
  public final TextView gameDetailSpecialOpenServerDialogConfirm;

  @NonNull
  public final TextView gameDetailSpecialOpenServerDialogContent;

  public GameDetailSpecialOpenServerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameDetailSpecialOpenServerDialogCancel,
      @NonNull TextView gameDetailSpecialOpenServerDialogConfirm,
      @NonNull TextView gameDetailSpecialOpenServerDialogContent) {
    // Stores the references as given. The @NonNull marks are not checked at run time, so a direct
    // caller that passes null gets a binding with a null field.
    this.rootView = rootView;
    this.gameDetailSpecialOpenServerDialogCancel = gameDetailSpecialOpenServerDialogCancel;
    this.gameDetailSpecialOpenServerDialogConfirm = gameDetailSpecialOpenServerDialogConfirm;
    this.gameDetailSpecialOpenServerDialogContent = gameDetailSpecialOpenServerDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailSpecialOpenServerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes take no effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailSpecialOpenServerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false. The parent is still passed so its layout params apply to
    // the root, and attaching is done by hand below. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.game_detail_special_open_server_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailSpecialOpenServerDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.game_detail_special_open_server_dialog_cancel;
      TextView gameDetailSpecialOpenServerDialogCancel = rootView.findViewById(id);
      if (gameDetailSpecialOpenServerDialogCancel == null) {
        break missingId;
      }

      id = R.id.game_detail_special_open_server_dialog_confirm;
      TextView gameDetailSpecialOpenServerDialogConfirm = rootView.findViewById(id);
      if (gameDetailSpecialOpenServerDialogConfirm == null) {
        break missingId;
      }

      id = R.id.game_detail_special_open_server_dialog_content;
      TextView gameDetailSpecialOpenServerDialogContent = rootView.findViewById(id);
      if (gameDetailSpecialOpenServerDialogContent == null) {
        break missingId;
      }

      return new GameDetailSpecialOpenServerDialogBinding((LinearLayout) rootView,
          gameDetailSpecialOpenServerDialogCancel, gameDetailSpecialOpenServerDialogConfirm,
          gameDetailSpecialOpenServerDialogContent);
    }
    // This line is reached only through a break, so id holds the id of the lookup that returned
    // null. getResourceName gives the package:id/name form, so a missing confirm view yields a
    // message ending in id/game_detail_special_open_server_dialog_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
