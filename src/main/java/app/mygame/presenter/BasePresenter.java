/*
 * CommonRecyclerView calls onLoadData with the row offset and page size, and onLoadData splits
 * paging between two abstract requests. Offset 0 goes to loadFirstRightsPage, and any later offset
 * goes to loadGamesByType. mView stays null until onAttachedToList runs.
 */
package app.mygame.presenter;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.view.widget.pager.CommonRecyclerView;

/**
 * Loader of a CommonRecyclerView list of games: the first page comes from loadFirstRightsPage,
 * later pages from loadGamesByType, whose page is the offset of the page's first row (the number
 * of rows so far), as the requests page. mView is the list it loads for.
 */
public abstract class BasePresenter<T extends ItemData> implements CommonRecyclerView.Loader {

    protected CommonRecyclerView<?> mView;

    public abstract void loadFirstRightsPage(int size, DataCallback<?> callBack);

    public abstract void loadGamesByType(int size, int page, DataCallback<?> callBack);

    @Override
    public void onAttachedToList(CommonRecyclerView<?> list) {
        mView = list;
    }

    @Override
    public void onLoadData(int start, int count, DataCallback<ItemData> callback) {
        // start doubles as the page argument: after ten rows with a page size of ten, the call is
        // loadGamesByType(10, 10, callback).
        if (start == 0) {
            loadFirstRightsPage(count, callback);
        } else {
            loadGamesByType(count, start, callback);
        }
    }
}
