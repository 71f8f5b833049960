/*
 * Declares a presenter lifecycle of attaching to a LoaderHolder and later disposing. It also
 * declares a paged voucher list request by type, id, page and row.
 */
package app.support.view;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

public interface VoucherPresenter {

    void attach(LoaderHolder loaderHolder);

    void dispose();

    void requestVoucherList(int type, long id, int page, int row, DataCallback<ItemData> callback);

}
