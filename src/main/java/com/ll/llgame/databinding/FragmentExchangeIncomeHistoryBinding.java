/*
 * Holds a FrameLayout root and the RecyclerView under it for one inflated layout. A caller either
 * inflates through inflate, which attaches to parent only on request and then calls bind, or hands
 * an existing view to bind. bind resolves the single RecyclerView id and constructs the binding,
 * or throws a NullPointerException naming the id it could not find.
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
 * Binds fragment_exchange_income_history: the list of income records.
 */
public final class FragmentExchangeIncomeHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentExchangeIncomeHistoryRcyView;

  public FragmentExchangeIncomeHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentExchangeIncomeHistoryRcyView) {
    this.rootView = rootView;
    this.fragmentExchangeIncomeHistoryRcyView = fragmentExchangeIncomeHistoryRcyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeIncomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here stops the inflater from adding the view, so attaching on the next lines happens
    // at most once.
    View root = inflater.inflate(R.layout.fragment_exchange_income_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeIncomeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_exchange_income_history_rcy_view;
      RecyclerView fragmentExchangeIncomeHistoryRcyView = rootView.findViewById(id);
      if (fragmentExchangeIncomeHistoryRcyView == null) {
        break missingId;
      }

      // Only reached when the lookup above returned a view; the FrameLayout cast fails with
      // ClassCastException if the layout root type differs.
      return new FragmentExchangeIncomeHistoryBinding((FrameLayout) rootView,
          fragmentExchangeIncomeHistoryRcyView);
    }
    // For example, if the RecyclerView id were absent, id still holds that value here and the
    // message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
