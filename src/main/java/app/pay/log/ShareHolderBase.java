package app.pay.log;

import app.share.contract.ShareCallback;
import app.share.contract.ShareInfo;
import app.model.net.PageView;
import kotlin.jvm.internal.Intrinsics;

public abstract class ShareHolderBase implements ShareCallback {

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

    /**
     * Always builds a fresh Holder; info is not null-checked here, so a null fails only on
     * getShareData.
     */
    public ShareHolderBase(ShareInfo info) {
        holder = new Holder();
        holder.setInfo(info);
    }

}
