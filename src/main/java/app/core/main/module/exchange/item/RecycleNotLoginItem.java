/*
 * Holds the tip, button text and click action of the account-recycle list's empty-state row,
 * always type 3113. Callers fill the public fields directly, and the row reads them back through
 * the getters.
 */
package app.core.main.module.exchange.item;

import android.view.View;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Row of the account-recycle list shown instead of games when the user is logged out or has
 * nothing to recycle (type 3113): a tip and an optional button (login, for one) with its action.
 */
public final class RecycleNotLoginItem extends ItemData {

    public String tipText = "";
    public String buttonText = "";
    /**
     * Null until set, so by default the button has no action.
     */
    public View.OnClickListener onClickListener;

    public String getTipText() {
        return tipText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public int getItemType() {
        return 3113;
    }
}
