/*
 * Both requests go through load. A list page passes gameId 0 and keeps every game with accounts,
 * while a single-game lookup fetches one page of ALL games from offset 0 and keeps only the
 * matching id. The rows go to the caller's DataCallback. The attached view supplies the PageView
 * for each request and receives showSaleGuide. The view lives in one field that attachView sets
 * and detachView clears, and a request made while no view is attached fails at once.
 */
package app.game.main.module.exchange.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

import java.util.ArrayList;
import java.util.List;

import app.api.GameApi;
import app.base.util.prefs.SpUtil;
import app.core.main.module.exchange.item.AccountSaleGroupItem;
import app.game.main.module.exchange.contract.AccountSalePresenter;
import app.game.main.module.exchange.contract.AccountSaleView;
import app.init.ActivityHolder;
import app.model.LiuLiuXGameProto;
import app.model.MySoftData;
import app.model.net.RequestCallbackWrapper2;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.util.ToastUtils;
import app.view.dialog.DialogHelper;

/**
 * Loads the user's games with accounts (the my-games request) as sell-account groups. A game
 * without accounts is left out. After the first page with games, the view shows the sale guide
 * once (KEY_OF_HAS_SHOW_GUIDE_SALE_ACCOUNT). Code 1001 shows the login dialog.
 */
public class AccountSalePresenterImpl implements AccountSalePresenter {

    /** Page size that asks for all of the user's games at once (far more than one user has). */
    private static final int ALL = 1000;

    /**
     * Null before attachView and after detachView; load and the response handler both check it,
     * because a response can arrive after the view has detached.
     */
    private AccountSaleView view;

    @Override
    public void attachView(AccountSaleView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void requestSaleAccountList(int page, int pageSize, DataCallback<ItemData> callback) {
        load(page, pageSize, 0, callback);
    }

    @Override
    public void requestSaleAccount(long gameId, DataCallback<ItemData> callback) {
        load(0, ALL, gameId, callback);
    }

    /** Loads a page of the user's games; with a gameId other than 0 only that game is kept. */
    private void load(final int page, int size, final long gameId, final DataCallback<ItemData> callback) {
        // With no view there is no PageView for the request, so the caller gets onLoadFailed at
        // once and nothing is sent.
        if (view == null) {
            callback.onLoadFailed();
            return;
        }
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                LiuLiuXGameProto proto = (LiuLiuXGameProto) result.data;
                // A missing body or a non-zero code is routed to onFailure, so the login prompt
                // and error toast are handled in one place.
                if (proto == null || proto.getCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ItemData> rows = new ArrayList<>();
                for (MySoftData game : proto.getMyGames().getListList()) {
                    // Example: gameId 0 keeps every game with at least one account; gameId 42
                    // keeps only the game whose soft id is 42, and only if it has accounts.
                    if (game.getAccountGameUinCount() > 0 && (gameId == 0 || game.getSoft().getId() == gameId)) {
                        rows.add(new AccountSaleGroupItem(game));
                    }
                }
                callback.onDataLoaded(rows);
                // The guide is considered only for offset 0 with at least one row and while the
                // preference is still false; the view is checked again because it may have
                // detached while the request was in flight.
                if (page == 0 && !rows.isEmpty() && view != null
                        && !SpUtil.getBoolean("KEY_OF_HAS_SHOW_GUIDE_SALE_ACCOUNT", false)) {
                    view.showSaleGuide();
                }
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                // Code 1001 opens the login dialog on the current activity; any error message in
                // the body is still shown as a toast, and the callback still fails.
                if (result.code == 1001) {
                    DialogHelper.showLoginDialog(ActivityHolder.getInstance().getActivity());
                }
                LiuLiuXGameProto proto = (LiuLiuXGameProto) result.data;
                if (proto != null && !TextUtils.isEmpty(proto.getErrorMsg())) {
                    ToastUtils.show(proto.getErrorMsg());
                }
                callback.onLoadFailed();
            }
        };
        // A false return from myGames is treated as a failure, so the caller still gets
        // onLoadFailed.
        if (!GameApi.myGames(page, size, new RequestCallbackWrapper2(responseCallback, view.getPageView()))) {
            callback.onLoadFailed();
        }
    }
}
