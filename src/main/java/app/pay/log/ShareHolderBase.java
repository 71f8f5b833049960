package app.pay.log;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.LoadDataListener;
import com.chad.library.adapter.base.entity.ItemData;
import app.share.contract.ShareInfo;
import app.model.net.PageView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loader of one bill log (income or outlay) for a list's pages; the share info's page data is the
 * page the answers go to.
 */
public abstract class ShareHolderBase implements LoadDataListener<ItemData> {

    public Holder holder;

    // Forwards the share data of the wrapped share info.
    public static final class Holder implements ShareInfo {
        public final void setInfo(ShareInfo shareInfo) {
            info = shareInfo;
        }

        public ShareInfo info;

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public PageView getShareData() {
            ShareInfo current = info;
            // Fails fast when no info has been set, instead of a later null dereference.
            Intrinsics.checkNotNull(current);
            return current.getShareData();
        }
    }

    public final Holder getHolder() { return holder; }

    /** The log type (1 income, 2 outlay) the first-page CountHolder event carries. */
    public abstract int getLogType();

    /** Loads limit records from offset start into callback. */
    public abstract void load(int start, int limit, DataCallback<?> callback);

    @Override
    public void onLoadData(int start, int count, DataCallback<ItemData> callback) {
        load(start, count, callback);
    }

    /**
     * Always builds a fresh Holder; info is not null-checked here, so a null fails only on
     * getShareData.
     */
    public ShareHolderBase(ShareInfo info) {
        holder = new Holder();
        holder.setInfo(info);
    }

}
