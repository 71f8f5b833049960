/*
 * Wraps the views of the withdraw-item layout. `inflate` builds the view tree and passes its root
 * to `bind`, which looks up the money and tag text views by id and stores them with the root in
 * final fields.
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

public final class WidgetWithdrawItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView withdrawItemMoney;

  @NonNull
  public final TextView withdrawItemTag;

  public WidgetWithdrawItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView withdrawItemMoney, @NonNull TextView withdrawItemTag) {
    this.rootView = rootView;
    this.withdrawItemMoney = withdrawItemMoney;
    this.withdrawItemTag = withdrawItemTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWithdrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root rather than the
    // parent, which `bind` needs; `parent` still supplies layout params, and attaching is done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.widget_withdraw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWithdrawItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with `id` still holding the id it just
    // searched for, so the exception names the first view that was not found.
    missingId: {
      id = R.id.withdraw_item_money;
      TextView withdrawItemMoney = rootView.findViewById(id);
      if (withdrawItemMoney == null) {
        break missingId;
      }

      id = R.id.withdraw_item_tag;
      TextView withdrawItemTag = rootView.findViewById(id);
      if (withdrawItemTag == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a `ConstraintLayout`; any other root
      // type throws `ClassCastException` here.
      return new WidgetWithdrawItemBinding((ConstraintLayout) rootView, withdrawItemMoney,
          withdrawItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
