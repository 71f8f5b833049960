/*
 * Sends gift lookups to the server, picking a gift by id when the id is positive and otherwise by
 * a non-empty code. Both methods wrap their request message in a NetRequest with from set to 0,
 * pack it with 1501 and send it through the shared RequestManager. Each returns the manager's
 * boolean result, while the response goes to the callback. The two methods differ in request
 * message type, cmd value (7 versus 31) and endpoint URL.
 */
package app.gamedetail.request;

import android.text.TextUtils;

import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.network.packet.Packet;
import app.proto.model.GiftQueryRequest;
import app.proto.model.GiftSelector;
import app.proto.model.NetRequest;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;

public final class GiftRequests extends BaseRequestSender {

  /* 根据礼包id或者code拉取礼包信息 */
  public static boolean queryGiftByCode(String giftCode, long giftId, ResponseCallback callback) {
    GiftSelector.Builder s = GiftSelector.newBuilder();
    // The id wins over the code. If the id is 0 or negative and the code is empty, the selector
    // goes out with neither field set.
    if (giftId > 0L) {
      s.setGiftId(giftId);
    } else if (!TextUtils.isEmpty(giftCode)) {
      s.setGiftCode(giftCode);
    }

    NetRequest.Builder n = NetRequest.newBuilder();
    n.setFrom(0);
    n.setCmd(7);
    n.setGiftSelector(s);

    Packet packet = createPacket(1501,
        n.build().toByteArray());
    return RequestManager.getInstance()
        .sendRequest(UrlConfig.instance.getGameListV3Url(), packet.toByteArray(), callback);
  }

  /* 根据礼包id或者code拉取礼包信息 */
  public static boolean queryGiftById(String giftCode, long giftId, ResponseCallback callback) {
    GiftQueryRequest.Builder req = GiftQueryRequest.newBuilder();
    // Same id-over-code choice as above, applied to a GiftQueryRequest instead of a selector.
    if (giftId > 0L) {
      req.setGiftId(giftId);
    } else if (!TextUtils.isEmpty(giftCode)) {
      req.setGiftCode(giftCode);
    }
    NetRequest.Builder n = NetRequest.newBuilder();
    n.setFrom(0);
    n.setCmd(31);
    n.setGiftQueryRequest(req);
    Packet packet = createPacket(1501, n.build().toByteArray());
    return RequestManager.getInstance().sendRequest(UrlConfig.instance.getGamePageUrl(), packet.toByteArray(), callback);
  }
}
