/*
 * CommonRecyclerView calls onLoadData with the row offset and page size; offset 0 goes to
 * loadVouchers, and any later offset goes to loadMoreVouchers.
 */
package app.ui.view.loader;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.view.widget.pager.CommonRecyclerView;

/**
 * Loader of a voucher list: the first page comes from loadVouchers, later ones from
 * loadMoreVouchers with the number of rows so far (position) as the offset of the page.
 */
public abstract class BaseVoucherItem implements CommonRecyclerView.Loader {

    public abstract void loadVouchers(int page, DataCallback<ItemData> callback);

    public abstract void loadMoreVouchers(int position, int page, DataCallback<ItemData> callback);

    @Override
    public void onLoadData(int start, int count, DataCallback<ItemData> callback) {
        if (start == 0) {
            loadVouchers(0, callback);
        } else {
            // Both arguments get start, so after 15 rows the call is loadMoreVouchers(15, 15,
            // callback).
            loadMoreVouchers(start, start, callback);
        }
    }
}
