/*
 * Holds the share row's channel listener and top margin. The listener is what a tapped channel
 * reports to, so the page learns which channel was picked.
 */
package app.account.holder;

import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.view.widget.share.ShareChannelLayout;

/**
 * Share row of the account-detail list (type 3106): the share channels, told to the listener
 * when one is tapped; its top margin in px.
 */
public final class ShareChannelItem extends ItemData {
    /**
     * Null until set, in which case a tapped channel reaches no one.
     */
    private ShareChannelLayout.OnShareChannelListener onChannelListener;
    /**
     * In pixels; 0 until setTopMargin.
     */
    private int topMargin;

    public ShareChannelLayout.OnShareChannelListener getOnChannelListener() {
        return onChannelListener;
    }

    public void setOnChannelListener(ShareChannelLayout.OnShareChannelListener listener) {
        this.onChannelListener = listener;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    @Override
    public int getItemType() {
        return 3106;
    }
}
