/*
 * Declares view callbacks for loading state and toasts, for reporting a task error by item index
 * and name, and for receiving a TaskListAdapterView.
 */
package app.search.presenter;

public interface TaskListView {

    void setPresenter(TaskListAdapterView adapterView);

    void showLoading();

    void showToast(String msg);

    void hideLoading();

    void showTaskError(int itemIndex, String taskName);
}
