/*
 * Base for banner rows of a kou-ling red packet; each subclass supplies the listener that receives
 * the row's kou-ling when its send button is tapped.
 */
package app.chat.sdk.module.main.redpackage.data;

import app.chat.core.ui.main.banner.item.BannerMessageItem;

/**
 * A kou-ling red packet as its banner row shows it: the kou-ling, and who is told when the user
 * taps the row's send button.
 */
public abstract class KouLingRedPackageData extends BannerMessageItem {

    /** Told the kou-ling of the row whose send button was tapped. */
    public interface KouLingClickListener {
        void onKouLingClick(String kouLing);
    }

    protected KouLingRedPackageData(int type) {
        super(type);
    }

    public abstract KouLingClickListener getKouLingClickListener();
}
