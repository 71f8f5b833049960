package app.gamedetail.callback;

import app.model.GameInfo;
import app.proto.model.SoftDataEx;

/**
 * Page lifecycle events, plus the game record and its extra data to bind.
 */
public interface DetailActionCallback {
  void onShow();

  void onHide();

  void onResume();

  void onPause2();

  void onDestroy2();

  void setSoftData(GameInfo softData);

  void bindSoftData(GameInfo softData, SoftDataEx softDataEx);

  void bindExtraInfo(SoftDataEx softDataEx);
}
