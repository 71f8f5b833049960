/*
 * Chat tab page that shows either a login prompt or the chat list, depending on whether the user
 * is logged in. onCreateView inflates the binding. onViewCreated then registers the fragment with
 * ChatNavigator as a login listener, wires the login button, and picks the first view from
 * UserInfoManager, loading the list only when the user is already logged in. Later changes arrive
 * through onLoginStateChanged, and onDestroyView unregisters the listener, so registration lasts
 * as long as the view. Each show method sets both groups, so one is visible and the other gone.
 */
package com.ll.llgame.module.chat.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ll.llgame.databinding.MainChatFragmentBinding;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;

import app.client.core.common.navigator.ChatNavigator;
import com.ll.llgame.core.login.LoginStateListener;
import app.init.UserInfoManager;
import app.eventbus.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class MainChatFragment extends BasePageFragment implements
    LoginStateListener {

  /**
   * Set in onCreateView. Every method here that reads it throws
   * UninitializedPropertyAccessException while it is still null, so none of them may run before
   * the view exists.
   */
  public MainChatFragmentBinding binding;

  /**
   * The button asks ChatNavigator for the login flow, passing no extra argument, then reports
   * event 2806. The visible group changes only when onLoginStateChanged is called later.
   */
  public final void initListeners() {
    MainChatFragmentBinding mainChatFragmentBinding = this.binding;
    if (mainChatFragmentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    mainChatFragmentBinding.loginButton.setOnClickListener(new View.OnClickListener() {
      @Override // android.view.View.OnClickListener
      public final void onClick(View view) {
        ChatNavigator.getInstance().requireLogin(MainChatFragment.this.getContext(), null);
        Analytics.getInstance().getReporter().report(2806);
      }
    });
  }

  /**
   * Hides the login prompt and shows the chat list container. It doesn't call loadData, so a login
   * reported through onLoginStateChanged switches the view without loading the list.
   */
  public final void showLoggedInView() {
    MainChatFragmentBinding mainChatFragmentBinding = this.binding;
    if (mainChatFragmentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    LinearLayout linearLayout = mainChatFragmentBinding.groupNoLoginLayout;
    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.groupNoLoginLayout");
    linearLayout.setVisibility(View.GONE);
    MainChatFragmentBinding mainChatFragmentBinding2 = this.binding;
    if (mainChatFragmentBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    FrameLayout frameLayout = mainChatFragmentBinding2.groupChatListView;
    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.groupChatListView");
    frameLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Mirror of showLoggedInView: the chat list container is hidden and the login prompt shown.
   */
  public final void showNotLoggedInView() {
    MainChatFragmentBinding mainChatFragmentBinding = this.binding;
    if (mainChatFragmentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    FrameLayout frameLayout = mainChatFragmentBinding.groupChatListView;
    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.groupChatListView");
    frameLayout.setVisibility(View.GONE);
    MainChatFragmentBinding mainChatFragmentBinding2 = this.binding;
    if (mainChatFragmentBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    LinearLayout linearLayout = mainChatFragmentBinding2.groupNoLoginLayout;
    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.groupNoLoginLayout");
    linearLayout.setVisibility(View.VISIBLE);
  }

  @Override // lib.game.app.account.login.LoginStateListener
  public void onLoginStateChanged(int state) {
    // State 1 shows the chat list and state 2 the login prompt. Any other value leaves both groups
    // as they are.
    if (state == 1) {
      showLoggedInView();
    } else if (state == 2) {
      showNotLoggedInView();
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // attachToParent is false because the fragment framework adds the returned root to the
    // container itself.
    MainChatFragmentBinding inflatedBinding = MainChatFragmentBinding.inflate(layoutInflater, viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(inflatedBinding, "MainChatFragmentBinding.\u2026flater, container, false)");
    this.binding = inflatedBinding;
    if (inflatedBinding != null) {
      return inflatedBinding.getRoot();
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Registered on every view creation so later login or logout events flip the views through
    // onLoginStateChanged.
    ChatNavigator.getInstance().addListener(this);
    initListeners();
    // Chooses the first view from the stored user info. loadData runs only on this logged-in path,
    // after the list container has been made visible.
    UserInfo userInfo = UserInfoManager.getUserInfo();
    Intrinsics.checkNotNullExpressionValue(userInfo, "UserInfoManager.getUserInfo()");
    if (userInfo.isLogined()) {
      showLoggedInView();
      MainChatFragmentBinding currentBinding = this.binding;
      if (currentBinding != null) {
        currentBinding.groupChatListView.loadData();
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    } else {
      showNotLoggedInView();
    }
  }

  @Override
  public void onDestroyView() {
    // Pairs with addListener in onViewCreated, so each view lifetime registers once and
    // unregisters once.
    ChatNavigator.getInstance().removeListener(this);
    super.onDestroyView();
  }
}
