/*
 * Presenter contract for the sell-account screen: a view is attached with attachView, and the rows
 * or a failure come back through the DataCallback given to each request, not as return values.
 */
package app.game.main.module.exchange.contract;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

/**
 * Loads the user's games whose accounts can be put up for sale, each with its accounts.
 */
public interface AccountSalePresenter {

    void attachView(AccountSaleView view);

    void detachView();

    /** The user's games from offset page, pageSize of them. */
    void requestSaleAccountList(int page, int pageSize, DataCallback<ItemData> callback);

    /** Only the game with this id, with its accounts. */
    void requestSaleAccount(long gameId, DataCallback<ItemData> callback);
}
