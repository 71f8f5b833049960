package app.gamedetail.callback;

import app.core.game.module.recommend.data.GuessYouLikeData;
import com.ll.llgame.module.game_detail.model.bean.GameDescriptionData;
import com.ll.llgame.module.game_detail.model.bean.GameParamData;

/**
 * Hands over the description, parameter and guess-you-like sections of a game together in one call.
 */
public interface AttachCallback {

  void onAttach(GameDescriptionData description, GameParamData param, GuessYouLikeData guessYouLike);
}
