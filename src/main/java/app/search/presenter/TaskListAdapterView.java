/*
 * Declares what a list host offers: a PageView, a BaseQuickAdapter, a refresh, and three ways to
 * put ItemData rows into the list: replace, append or insert.
 */
package app.search.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.model.net.PageView;
import com.chad.library.adapter.base.entity.ItemData;

import java.util.List;

public interface TaskListAdapterView{

    PageView getPresenter();

    BaseQuickAdapter<?, ?> getSearchKeyAdapter();

    void refresh();

    void setItems(List<? extends ItemData> dataList);

    void appendItems(List<? extends ItemData> dataList);

    void insertItems(List<? extends ItemData> dataList);
}
