package app.gamedetail.callback;

import app.model.GameInfo;
import app.model.GoodsItem;
import app.proto.model.SoftDataEx;

import java.util.List;

/**
 * The game detail page as its presenters see it: shown / hidden, the game record and its extra
 * data to bind, the page's content and error states, network changes and the voucher deals.
 */
public interface DetailActionCallback {
  void onShow();

  void onHide();

  void setSoftData(GameInfo softData);

  void bindSoftData(GameInfo softData, SoftDataEx softDataEx);

  void bindExtraInfo(SoftDataEx softDataEx);

  void showContent();

  void showStatusError();

  void onNetworkChanged(int networkType);

  void showVoucherDiscountSuccessView(String tips, List<GoodsItem> list);
}
