/*
 * Wraps an already inflated red packet card so callers reach its icon, sender name, wish text,
 * divider and open text through fields instead of repeated lookups. There is no inflate method; a
 * card inflated by its owner is passed to bind, which checks every required id and builds the
 * binding. The binding is then kept alongside the view. The rootView and container fields are one
 * and the same LinearLayout, so a change through either shows on the other.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

/**
 * Binds the content of a user red packet message: the card (container) with packet icon, sender
 * name, wish text, a divider and the open / opened text. The root is the card itself.
 */
public final class HolderUserRedPackageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, since bind casts the root into this field rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView redPackageUserDesc;

  @NonNull
  public final TextView redPackageUserName;

  /**
   * Stores the views as given, without checks; only bind guarantees that none is null and that
   * container equals rootView.
   */
  public HolderUserRedPackageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull ImageView icon,
      @NonNull TextView openText, @NonNull TextView redPackageUserDesc,
      @NonNull TextView redPackageUserName) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.icon = icon;
    this.openText = openText;
    this.redPackageUserDesc = redPackageUserDesc;
    this.redPackageUserName = redPackageUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a new binding on every call and runs five id searches across the card each time.
   */
  @NonNull
  public static HolderUserRedPackageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.open_text;
      TextView openText = rootView.findViewById(id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.red_package_user_desc;
      TextView redPackageUserDesc = rootView.findViewById(id);
      if (redPackageUserDesc == null) {
        break missingId;
      }

      id = R.id.red_package_user_name;
      TextView redPackageUserName = rootView.findViewById(id);
      if (redPackageUserName == null) {
        break missingId;
      }

      // The root itself carries this id.
      LinearLayout container = (LinearLayout) rootView;

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new HolderUserRedPackageBinding((LinearLayout) rootView, container, divider, icon,
          openText, redPackageUserDesc, redPackageUserName);
    }
    // Reached only through a break, so id still holds the id that failed. For a card lacking the
    // icon, the message ends with the resource name of R.id.icon, in the form package:id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
