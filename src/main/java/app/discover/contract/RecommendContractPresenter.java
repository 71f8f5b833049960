/*
 * Presenter contract of the recommend page: attach a view, load rows into a callback, then detach.
 */
package app.discover.contract;

import com.chad.library.adapter.base.DataCallback;

/**
 * Loads the discover recommend page's list for the attached view.
 */
public interface RecommendContractPresenter {

    void attachView(RecommendContractView view);

    void detachView();

    void loadRecommend(DataCallback<?> callback);
}
