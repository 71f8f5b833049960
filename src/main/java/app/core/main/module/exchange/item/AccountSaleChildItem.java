/*
 * Pairs a game with one of its accounts so a sell-account row can show both. AccountSaleGroupItem
 * builds one of these per account, and each always reports type 3202.
 */
package app.core.main.module.exchange.item;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.AccountGameUin;
import app.model.GameInfo;

/**
 * One account of a game in the sell-account list (type 3202), shown under its game.
 */
public final class AccountSaleChildItem extends ItemData {

    private final GameInfo soft;
    private final AccountGameUin account;

    public AccountSaleChildItem(GameInfo soft, AccountGameUin account) {
        this.soft = soft;
        this.account = account;
    }

    public GameInfo getSoft() {
        return soft;
    }

    public AccountGameUin getAccount() {
        return account;
    }

    @Override
    public int getItemType() {
        return 3202;
    }
}
