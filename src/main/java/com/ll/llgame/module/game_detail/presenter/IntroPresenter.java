/*
 * bind builds the description and parameter sections at once from the game, then asks for one
 * recommended game. attach runs only when that request succeeds, fails or cannot be sent, so the
 * callback always gets all three sections together. Any section may be null: the description when
 * both the summary and the description are empty, the parameters when none apply, and
 * guess-you-like when no game comes back. release clears the callback, and attach then drops late
 * replies.
 */
package com.ll.llgame.module.game_detail.presenter;

import android.text.TextUtils;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

import app.base.util.AppContext;
import app.core.game.module.recommend.data.GuessYouLikeData;
import app.gamedetail.callback.AttachCallback;
import app.init.ViewJumpManager;
import app.model.AiRecommendResponse;
import app.model.CategoryInfo;
import app.model.GameInfo;
import app.model.TagInfo;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.net.NetRequest;
import app.client.core.module.data.model.CloseBottomDialogEvent;
import com.ll.llgame.module.game_detail.model.bean.GameDescriptionData;
import com.ll.llgame.module.game_detail.model.bean.GameParamData;

/**
 * Builds the sections of a game's introduction dialog: the description and the parameters from
 * the game itself, and one recommended game ("guess you like") from the recommend request; the
 * callback gets all three once the recommendation is known (null when there is none).
 */
public class IntroPresenter {

    /** Entry of the recommend request: the game detail page. */
    private static final int RECOMMEND_ENTRY_GAME_DETAIL = 4;

    /**
     * Null before setCallback and after release; attach checks it before every call.
     */
    private AttachCallback callback;

    public void setCallback(AttachCallback callback) {
        this.callback = callback;
    }

    public void bind(GameInfo game) {
        final GameDescriptionData description = description(game);
        final GameParamData param = param(game);
        // Asks for offset 0 and count 1, because only the first recommended game is ever used.
        boolean sent = NetRequest.requestAiRecommend(RECOMMEND_ENTRY_GAME_DETAIL, game.getId(), 0, 1, new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                AiRecommendResponse response = (AiRecommendResponse) result.data;
                // A null response or any code other than 0 counts as having no recommendation.
                List<GameInfo> games = response == null || response.getCode() != 0 ? null
                        : response.getAiRecommendRes().getGameList();
                // Only the first game is wrapped; a null or empty list passes null for the
                // guess-you-like section.
                attach(description, param, games == null || games.isEmpty() ? null : guessYouLike(games.get(0)));
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                attach(description, param, null);
            }
        });
        if (!sent) {
            attach(description, param, null);
        }
    }

    /** Drops the callback, so a reply that comes later is not shown. */
    public void release() {
        callback = null;
    }

    private void attach(GameDescriptionData description, GameParamData param, GuessYouLikeData guessYouLike) {
        if (callback != null) {
            callback.onAttach(description, param, guessYouLike);
        }
    }

    private static GameDescriptionData description(GameInfo game) {
        // Tags alone do not make a section: when the summary and the description are both empty,
        // the result is null even if the game has tags.
        if (TextUtils.isEmpty(game.getBase().getDescription()) && TextUtils.isEmpty(game.getSummary())) {
            return null;
        }
        GameDescriptionData data = new GameDescriptionData();
        data.setSummary(game.getSummary());
        data.setDescription(game.getBase().getDescription());
        for (TagInfo tag : game.getTagsList()) {
            data.getTags().add(tag.getName());
        }
        return data;
    }

    /**
     * Adds parameters in a fixed order (version, size, categories, package name), and each one
     * only when its value is present.
     */
    private static GameParamData param(GameInfo game) {
        GameParamData data = new GameParamData();
        if (!TextUtils.isEmpty(game.getBase().getVersionName())) {
            data.add("版本", game.getBase().getVersionName());
        }
        if (game.getBase().getPackageFile().getSize() > 0) {
            // Divides the size by 1024 twice and prints one decimal with a dot separator. For
            // example, 5242880 gives "5.0M" and 1572864 gives "1.5M".
            data.add("大小", String.format(Locale.CHINA, "%.1fM", game.getBase().getPackageFile().getSize() / 1024f / 1024f));
        }
        StringBuilder categories = new StringBuilder();
        // Joins the category names with " · " and no separator at the ends; two categories A and B
        // give "A · B".
        for (CategoryInfo category : game.getCategorysList()) {
            if (categories.length() > 0) {
                categories.append(" · ");
            }
            categories.append(category.getName());
        }
        if (categories.length() > 0) {
            data.add("类型", categories.toString());
        }
        if (!TextUtils.isEmpty(game.getBase().getPkgName())) {
            data.add("包名", game.getBase().getPkgName());
        }
        // Returns null rather than an empty object when no parameter applied.
        return data.getParams().isEmpty() ? null : data;
    }

    private static GuessYouLikeData guessYouLike(final GameInfo game) {
        GuessYouLikeData item = new GuessYouLikeData();
        item.setGameItem(game);
        item.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the bottom dialog first, then opens the recommended game's detail page by
                // its name, package and id.
                EventBus.getDefault().post(new CloseBottomDialogEvent());
                ViewJumpManager.openGameDetail(AppContext.getContext(), game.getBase().getAppName(),
                        game.getBase().getPkgName(), game.getId());
            }
        });
        return item;
    }
}
