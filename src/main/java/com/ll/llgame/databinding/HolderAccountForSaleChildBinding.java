/*
 * Inflates or binds a ConstraintLayout row with consume, name and sell-button text views. inflate
 * builds the layout, attaches it to the parent on request, then runs bind on the new row. bind
 * looks up three ids and throws a NullPointerException naming the first one that is absent.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

public final class HolderAccountForSaleChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView consume;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sellButton;

  public HolderAccountForSaleChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consume, @NonNull TextView name, @NonNull TextView sellButton) {
    this.rootView = rootView;
    this.consume = consume;
    this.name = name;
    this.sellButton = sellButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAccountForSaleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters. It
    // also returns the inflated row itself rather than the parent, which is what bind needs as its
    // root.
    View root = inflater.inflate(R.layout.holder_account_for_sale_child, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child is reported only after the row has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static HolderAccountForSaleChildBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.child_consume;
      TextView consume = rootView.findViewById(id);
      if (consume == null) {
        break missingId;
      }

      id = R.id.child_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.child_sell_btn;
      TextView sellButton = rootView.findViewById(id);
      if (sellButton == null) {
        break missingId;
      }

      return new HolderAccountForSaleChildBinding((ConstraintLayout) rootView, consume, name,
          sellButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
