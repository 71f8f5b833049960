/*
 * A widget on the game detail page: it supplies its view and layout params and receives the game
 * record, the extra data and its host.
 */
package app.gamedetail.view;

import android.view.View;
import android.view.ViewGroup;

import app.model.GameInfo;
import app.proto.model.SoftDataEx;

public interface DetailView {

  View getView();

  void setSoftData(GameInfo softData);

  void setSoftDataEx(SoftDataEx softDataEx);

  void setHost(HostActivityProvider host);

  ViewGroup.LayoutParams getViewLayoutParams();

  final class ViewHelper {

    public static void bindHost(DetailView o, HostActivityProvider host) {
      // 默认空实现
    }
  }
}
