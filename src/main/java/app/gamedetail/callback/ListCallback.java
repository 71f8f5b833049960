/*
 * Delivers a whole list of guess-you-like data items in one call.
 */
package app.gamedetail.callback;

import app.core.game.module.recommend.data.GuessYouLikeData;

import java.util.ArrayList;

public interface ListCallback {

  void onList(ArrayList<GuessYouLikeData> dataList);
}
