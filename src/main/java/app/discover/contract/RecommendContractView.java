package app.discover.contract;

import java.util.ArrayList;

import app.core.game.module.recommend.data.GuessYouLikeData;
import app.model.net.PageView;
import app.video.listener.VideoClickListener;

/**
 * The discover recommend page as its presenter sees it.
 */
public interface RecommendContractView {

    /** The list was filled with the loaded rows. */
    void showContent();

    /** A recommended game was placed on the page. */
    void showFooter();

    /** The page whose life the requests follow. */
    PageView getLifeFul();

    /** A new batch of "guess you like" games for the AI module. */
    void showModules(ArrayList<GuessYouLikeData> list);

    /** Plays a row's video in the page's player. */
    VideoClickListener getVideoClickListener();
}
