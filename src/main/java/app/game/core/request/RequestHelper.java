package app.game.core.request;

import java.util.ArrayList;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.net.proto.CommentProto;
import com.net.proto.CommentRequest;
import com.protocol.message.GoodsListData;

import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.GameInfo;
import app.model.ReservationProto;
import app.model.TaskOperationArgs;
import app.model.TaskOperationType;
import app.model.TaskResponse;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.proto.model.NetRequest;
import app.proto.model.SoftDataEx;
import shared.proto.model.ServerResponse;

/**
 * Page-API requests of the try-play tasks, the reservation list and reminders, game comments, and
 * the game detail page (the game, its extra data, joining a test, voucher deals, open-server
 * contact).
 * Each method sends one command in packet 1501 and returns whether it was sent; the callback gets
 * the reply message named beside the command.
 */
public final class RequestHelper extends BaseRequestSender {

    /** Try-play task list: page, type = tab (0 all), id = task searched for (0 none). Reply TaskResponse. */
    private static final int CMD_TRY_PLAY_LIST = 130;
    /** Try-play task operation: id = task, type = TaskOperationType, value = TaskOperationArgs. Reply TaskResponse. */
    private static final int CMD_TASK_OPERATION = 131;
    /** Reservation list, first page (games on reservation or in test): no parameters. Reply ReservationProto. */
    private static final int CMD_RESERVATION_FIRST_PAGE = 132;
    /** Reservation list, reservable games: page, size. Reply ReservationProto. */
    private static final int CMD_RESERVATION_PAGE = 133;
    /** Post a comment: id = game, text = content, params userName. Reply CommentProto. */
    private static final int CMD_POST_COMMENT = 134;
    /** The user's reservation reminders not yet read: no parameters. Reply ServerResponse. */
    private static final int CMD_RESERVATION_REMIND = 135;
    /** Set the remind state of reminders: flag = remind, ids = reservation ids. Reply ServerResponse. */
    private static final int CMD_UPDATE_RESERVATION_REMIND = 136;
    /** A game for its detail page: id = game, or text = package name when id is 0. Reply GameInfo. */
    private static final int CMD_GAME_DETAIL = 230;
    /** Extra data of a game's detail page (welfare, test, reservation, gifts): id = game. Reply SoftDataEx. */
    private static final int CMD_GAME_DETAIL_EX = 231;
    /** Join a game's test (login needed): id = test. Reply ServerResponse. */
    private static final int CMD_JOIN_TEST_FLIGHT = 232;
    /** A game's voucher deals: id = game. Reply GoodsListData. */
    private static final int CMD_VOUCHER_DISCOUNT = 233;
    /** Leave a contact to be told when a game opens a server (login needed): id = game, text = contact. Reply ServerResponse. */
    private static final int CMD_OPEN_SERVER_CONTACT = 234;

    private RequestHelper() {
    }

    public static boolean requestTaskOperation(long taskId, TaskOperationType operationType, TaskOperationArgs args,
                                               ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder()
                .setId(taskId)
                .setType(operationType.getNumber())
                .setValue(args.getNumber());
        return send(UrlConfig.instance.getTaskUrl(), CMD_TASK_OPERATION, request, TaskResponse.parser(), callback);
    }

    public static boolean requestTryPlayList(int page, int tabType, long searchId, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder()
                .setPage(page)
                .setType(tabType)
                .setId(searchId);
        return send(UrlConfig.instance.getTaskUrl(), CMD_TRY_PLAY_LIST, request, TaskResponse.parser(), callback);
    }

    public static boolean requestFirstPage(ResponseCallback callback) {
        return send(UrlConfig.instance.getReservationCenterUrl(), CMD_RESERVATION_FIRST_PAGE, NetRequest.newBuilder(),
                ReservationProto.parser(), callback);
    }

    public static boolean requestPage(int page, int pageSize, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder()
                .setPage(page)
                .setSize(pageSize);
        return send(UrlConfig.instance.getReservationCenterUrl(), CMD_RESERVATION_PAGE, request,
                ReservationProto.parser(), callback);
    }

    public static boolean postComment(CommentRequest comment, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder()
                .setId(comment.getGameId())
                .setText(comment.getContent())
                .setValue(comment.getBoardId())
                .putParams("userName", comment.getUserName());
        return send(UrlConfig.gameCommentUrl, CMD_POST_COMMENT, request, CommentProto.parser(), callback);
    }

    public static boolean requestReservationRemind(ResponseCallback callback) {
        return send(UrlConfig.instance.getReservationCenterUrl(), CMD_RESERVATION_REMIND, NetRequest.newBuilder(),
                ServerResponse.parser(), callback);
    }

    /** remind false marks the reminders of these reservations as read. */
    public static boolean updateReservationRemind(boolean remind, ArrayList<Long> ids, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder()
                .setFlag(remind)
                .addAllIds(ids);
        return send(UrlConfig.instance.getReservationCenterUrl(), CMD_UPDATE_RESERVATION_REMIND, request,
                ServerResponse.parser(), callback);
    }

    public static boolean requestGameDetail(long gameId, String pkgName, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder().setId(gameId);
        if (gameId == 0 && pkgName != null) {
            request.setText(pkgName);
        }
        return send(UrlConfig.instance.getGameDetailUrl(), CMD_GAME_DETAIL, request, GameInfo.parser(), callback);
    }

    public static boolean requestGameDetailEx(long gameId, ResponseCallback callback) {
        return send(UrlConfig.instance.getGameDetailUrl(), CMD_GAME_DETAIL_EX, NetRequest.newBuilder().setId(gameId),
                SoftDataEx.parser(), callback);
    }

    public static boolean joinTestFlight(long testFlightId, ResponseCallback callback) {
        return send(UrlConfig.instance.getGameDetailUrl(), CMD_JOIN_TEST_FLIGHT, NetRequest.newBuilder().setId(testFlightId),
                ServerResponse.parser(), callback);
    }

    public static boolean requestVoucherDiscount(long gameId, ResponseCallback callback) {
        return send(UrlConfig.instance.getGameDetailUrl(), CMD_VOUCHER_DISCOUNT, NetRequest.newBuilder().setId(gameId),
                GoodsListData.parser(), callback);
    }

    public static boolean submitOpenServerContact(long gameId, String contact, ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder()
                .setId(gameId)
                .setText(contact);
        return send(UrlConfig.instance.getGameDetailUrl(), CMD_OPEN_SERVER_CONTACT, request, ServerResponse.parser(),
                callback);
    }

    private static boolean send(String url, int cmd, NetRequest.Builder request, Parser<? extends MessageLite> parser,
                                ResponseCallback callback) {
        byte[] body = createPacket(1501, request.setCmd(cmd).build().toByteArray()).toByteArray();
        return RequestManager.getInstance().sendRequest(url, body, parser, callback);
    }
}
