/*
 * Declares a view that takes AnchorIndicator builders as its items, moves to an index, and exposes
 * a PageView.
 */
package app.support.view;

import app.model.net.PageView;
import com.ll.llgame.view.widget.AnchorIndicator;

import java.util.List;

public interface AnchorIndicatorView {

    void setIndicatorItems(List<AnchorIndicator.Builder> indicatorItems);

    void moveToPosition(int index);

    PageView getLoader();
}
