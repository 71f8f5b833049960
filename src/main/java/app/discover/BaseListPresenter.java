/*
 * Base presenter for a paged list. requestData answers a logged-out user with a single placeholder
 * item from the subclass's createEmptyItem. For a logged-in user it starts three load hooks in
 * turn, all given the same arguments and callback. An AtomicBoolean blocks a second start while a
 * load is marked running. This class never clears that flag itself; subclasses reach it through
 * getLoadingFlag.
 */
package app.discover;

import app.init.UserInfoManager;
import com.client.app.ui.home.contract.ListDataView;
import com.client.app.ui.home.contract.ListPresenterContract;
import com.ll.llgame.model.UserInfo;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

import kotlin.collections.CollectionsKt;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseListPresenter implements ListPresenterContract {
    public ListDataView view;
    public AtomicBoolean loading;

    public BaseListPresenter() {
        this.loading = new AtomicBoolean(false);
    }

    @Override
    public void onInit(int start, int limit, final DataCallback<ItemData> callback) {
    }

    @Override
    public void requestData(int start, int limit, final DataCallback<?> callback) {
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (!userInfo.isLogined()) {
            // 未登录时只返回空数据项
            callback.onDataLoaded(CollectionsKt.arrayListOf(new ItemData[]{this.createEmptyItem()}));
        } else if (!this.loading.get()) {
            // The flag is set before the hooks run, so a repeat call during the load passes
            // neither branch and does nothing.
            this.loading.getAndSet(true);
            this.loadPrimary(start, limit, callback);
            this.loadSecondary(start, limit, callback);
            this.loadAdditional(start, limit, callback);
        }
    }

    /**
     * Must return the item shown when no user is logged in; it becomes the only element of the
     * list passed to onDataLoaded.
     */
    public abstract ItemData createEmptyItem();

    @Override
    public void attachView(final ListDataView view) {
        this.view = view;
    }

    public final ListDataView getView() {
        return this.view;
    }

    public final AtomicBoolean getLoadingFlag() {
        return this.loading;
    }

    /**
     * Empty by default; subclasses override whichever of the three hooks they need.
     */
    public void loadPrimary(int start, int limit, final DataCallback<?> callback) {
    }

    public void loadSecondary(int start, int limit, final DataCallback<?> callback) {
    }

    public void loadAdditional(int start, int limit, final DataCallback<?> callback) {
    }

}
