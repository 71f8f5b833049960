/*
 * Declares what the try-play presenter needs from its screen: an activity for dialogs, a PageView
 * loader, an empty state, a progress value, and the rows currently listed.
 */
package app.tryplay.presenter;

import app.model.net.PageView;
import com.ll.llgame.view.activity.BaseActivity;

import java.util.List;

public interface TryPlayTaskPageView {

    BaseActivity getActivity();

    PageView getLoader();

    void showEmpty();

    void setProgress(double progress);

    List<?> getData();
}
