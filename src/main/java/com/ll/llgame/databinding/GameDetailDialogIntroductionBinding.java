/*
 * Binds an inflated LinearLayout to three custom game-detail views placed inside it. The
 * one-argument inflate passes no parent and does not attach, which suits a dialog that supplies
 * its own container. bind looks up the description, guess-you-like and parameter views in that
 * order, and returns a binding only when all three are found.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.game_detail.widget.GameDetailDescriptionView;
import com.ll.llgame.module.game_detail.widget.GameDetailGuessYouLikeView;
import com.ll.llgame.module.game_detail.widget.GameDetailParamView;
import com.quanquanyouxi.apk.R;

/**
 * Binds game_detail_dialog_introduction: the game description, its parameters and the
 * guess-you-like section.
 */
public final class GameDetailDialogIntroductionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameDetailDescriptionView gameDescriptionHolder;

  @NonNull
  public final GameDetailGuessYouLikeView gameGuessYouLike;

  @NonNull
  public final GameDetailParamView gameParamHolder;

  public GameDetailDialogIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull GameDetailDescriptionView gameDescriptionHolder,
      @NonNull GameDetailGuessYouLikeView gameGuessYouLike,
      @NonNull GameDetailParamView gameParamHolder) {
    this.rootView = rootView;
    this.gameDescriptionHolder = gameDescriptionHolder;
    this.gameGuessYouLike = gameGuessYouLike;
    this.gameParamHolder = gameParamHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot create layout params for the root, so the root's own
   * layout width and height attributes are dropped until a container assigns new params.
   */
  @NonNull
  public static GameDetailDialogIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailDialogIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the returned root equal
    // to the layout's root instead of the parent.
    View root = inflater.inflate(R.layout.game_detail_dialog_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailDialogIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup sets id before any break can happen, so the failure message never reads
      // an unassigned value.
      id = R.id.game_description_holder;
      GameDetailDescriptionView gameDescriptionHolder = rootView.findViewById(id);
      if (gameDescriptionHolder == null) {
        break missingId;
      }

      id = R.id.game_guess_you_like;
      GameDetailGuessYouLikeView gameGuessYouLike = rootView.findViewById(id);
      if (gameGuessYouLike == null) {
        break missingId;
      }

      id = R.id.game_param_holder;
      GameDetailParamView gameParamHolder = rootView.findViewById(id);
      if (gameParamHolder == null) {
        break missingId;
      }

      // The LinearLayout cast follows the three lookups, so a wrong root type only shows up once
      // all children were found.
      return new GameDetailDialogIntroductionBinding((LinearLayout) rootView, gameDescriptionHolder,
          gameGuessYouLike, gameParamHolder);
    }
    // Reached only by a break inside the block; the message names the first absent view in
    // description, guess-you-like, parameter order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
