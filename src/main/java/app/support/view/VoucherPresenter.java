package app.support.view;

import lib.adapter.LoadDataCallback;
import lib.adapter.entity.ItemData;

/**
 * Voucher list source: attach gives it a loader, then it requests pages.
 */
public interface VoucherPresenter {

    void attach(LoaderHolder loaderHolder);

    void dispose();

    void requestVoucherList(int type, long id, int page, int row, LoadDataCallback<ItemData> callback);

}
