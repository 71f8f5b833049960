/*
 * attach hands over the view and detach releases it; loadFirstPage takes no callback, so its
 * results can reach the page only through that view, while loadPage returns rows through its
 * callback.
 */
package app.reservation.contract;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

/**
 * The reservation page's presenter: the games on reservation or in test, then the reservable
 * products page by page.
 */
public interface PresenterContract {

    void attach(ReservationView view);

    void detach();

    void loadFirstPage();

    void loadPage(int page, int pageSize, DataCallback<ItemData> onLoadDataCompleteCallback);
}
