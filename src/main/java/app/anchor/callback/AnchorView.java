/*
 * A view showing anchor indicators built from builders; it selects one by index and returns its
 * PageView.
 */
package app.anchor.callback;

import app.model.net.PageView;

import com.ll.llgame.view.widget.AnchorIndicator;

import java.util.List;

public interface AnchorView {

  void setSelected(int index);

  void setAnchors(List<AnchorIndicator.Builder> anchors);

  PageView getInfo();
}
