/*
 * Binds a LinearLayout root to a recommendation RecyclerView, a nested LinearLayout, a submit
 * TextView and an EditText. The usual path is inflate, which inflates unattached, optionally adds
 * the root to parent, and calls bind. bind resolves the four children in a fixed order and either
 * builds the binding or reports the first missing id. Reading the EditText and handling the submit
 * click are left to the code that holds the binding.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds game_detail_open_server_remind_me_dialog: the contact box and its submit button, above
 * the recommended games.
 */
public final class GameDetailOpenServerRemindMeDialogBinding implements ViewBinding {
  /**
   * Outer container returned by getRoot; the nested LinearLayout field is a separate view found
   * beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView openServerRemindMeAiRecommendList;

  @NonNull
  public final LinearLayout openServerRemindMeGameTitleNameRoot;

  @NonNull
  public final TextView openServerRemindMeSubmit;

  @NonNull
  public final EditText openServerRemindMeViewEdit;

  public GameDetailOpenServerRemindMeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView openServerRemindMeAiRecommendList,
      @NonNull LinearLayout openServerRemindMeGameTitleNameRoot,
      @NonNull TextView openServerRemindMeSubmit, @NonNull EditText openServerRemindMeViewEdit) {
    this.rootView = rootView;
    this.openServerRemindMeAiRecommendList = openServerRemindMeAiRecommendList;
    this.openServerRemindMeGameTitleNameRoot = openServerRemindMeGameTitleNameRoot;
    this.openServerRemindMeSubmit = openServerRemindMeSubmit;
    this.openServerRemindMeViewEdit = openServerRemindMeViewEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; attachToParent is false, so the null parent is never
   * touched.
   */
  @NonNull
  public static GameDetailOpenServerRemindMeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailOpenServerRemindMeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so that, when present, it can build layout params for the root
    // even though attaching happens later.
    View root = inflater.inflate(R.layout.game_detail_open_server_remind_me_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailOpenServerRemindMeDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The recommendation list is checked first, so its id is the one reported when several
      // children are missing at once.
      id = R.id.open_server_remind_me_ai_recommend_list;
      RecyclerView openServerRemindMeAiRecommendList = rootView.findViewById(id);
      if (openServerRemindMeAiRecommendList == null) {
        break missingId;
      }

      // A nested container found by id, unlike the root, which is taken by casting rootView.
      id = R.id.open_server_remind_me_game_title_name_root;
      LinearLayout openServerRemindMeGameTitleNameRoot = rootView.findViewById(id);
      if (openServerRemindMeGameTitleNameRoot == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_submit;
      TextView openServerRemindMeSubmit = rootView.findViewById(id);
      if (openServerRemindMeSubmit == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_view_edit;
      EditText openServerRemindMeViewEdit = rootView.findViewById(id);
      if (openServerRemindMeViewEdit == null) {
        break missingId;
      }

      // The constructor receives the children in field order, which differs from their order in
      // the layout.
      return new GameDetailOpenServerRemindMeDialogBinding((LinearLayout) rootView,
          openServerRemindMeAiRecommendList, openServerRemindMeGameTitleNameRoot,
          openServerRemindMeSubmit, openServerRemindMeViewEdit);
    }
    // The message is built from the id left by the failed lookup; every lookup after it in bind is
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
