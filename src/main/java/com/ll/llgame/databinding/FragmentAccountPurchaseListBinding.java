/*
 * Wraps a layout whose root is a FrameLayout and keeps a direct reference to its single
 * RecyclerView. There are two ways to get a binding: inflate builds the view tree and then calls
 * bind, or an already inflated view goes straight to bind. Both routes end in the constructor.
 * bind throws rather than return a binding with a null field, so every field can be used without a
 * null check.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds fragment_account_purchase_list: the list of accounts on sale for one sort order.
 */
public final class FragmentAccountPurchaseListBinding implements ViewBinding {
  /**
   * The same object getRoot returns; it is the view to hand back from a fragment's onCreateView.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAccountPurchase;

  public FragmentAccountPurchaseListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewAccountPurchase) {
    this.rootView = rootView;
    this.recyclerViewAccountPurchase = recyclerViewAccountPurchase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies the layout params. Attaching is then done by hand, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPurchaseListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view_account_purchase;
      RecyclerView recyclerViewAccountPurchase = rootView.findViewById(id);
      if (recyclerViewAccountPurchase == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException rather than a NullPointerException.
      return new FragmentAccountPurchaseListBinding((FrameLayout) rootView,
          recyclerViewAccountPurchase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
