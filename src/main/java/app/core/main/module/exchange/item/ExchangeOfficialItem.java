/*
 * Holds one AccountItem as an entry of the official-recommend strip; unlike the list rows, it has
 * no item type.
 */
package app.core.main.module.exchange.item;

import app.account.holder.AccountItem;

/**
 * One goods item of the exchange centre's official-recommend strip.
 */
public final class ExchangeOfficialItem {

    private final AccountItem goods;

    public ExchangeOfficialItem(AccountItem goods) {
        this.goods = goods;
    }

    public AccountItem getGoods() {
        return goods;
    }
}
