package app.gamedetail.callback;

import app.main.game.module.recommend.model.GuessYouLikeData;

import java.util.ArrayList;

/**
 * Delivers the guess-you-like entries as a single ArrayList.
 */
public interface ListCallback {

  void onList(ArrayList<GuessYouLikeData> dataList);
}
