/*
 * Builds an expandable game row for the sell-account list. The constructor turns each account of
 * the MySoftData into an AccountSaleChildItem carrying the same game, and these are the children
 * shown while the row is expanded. The row starts collapsed.
 */
package app.core.main.module.exchange.item;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.ItemData;

import java.util.ArrayList;
import java.util.List;

import app.model.AccountGameUin;
import app.model.MySoftData;

/**
 * One game in the sell-account list (type 3203): a row that unfolds into the game's accounts.
 */
public final class AccountSaleGroupItem extends ItemData implements IExpandable<AccountSaleChildItem> {

    private final MySoftData softData;
    private final List<AccountSaleChildItem> accounts = new ArrayList<>();
    private boolean expanded;

    public AccountSaleGroupItem(MySoftData softData) {
        this.softData = softData;
        // Children are made once, in account order, so later changes to the account list are not
        // seen. No accounts gives a row with no children.
        for (AccountGameUin account : softData.getAccountGameUinList()) {
            accounts.add(new AccountSaleChildItem(softData.getSoft(), account));
        }
    }

    public MySoftData getSoftData() {
        return softData;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<AccountSaleChildItem> getSubItems() {
        return accounts;
    }

    @Override
    public int getItemType() {
        return 3203;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }
}
