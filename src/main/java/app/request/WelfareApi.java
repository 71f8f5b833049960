/*
 * Builds one NetRequest with command 145, the game id and paging, then serializes it and wraps it
 * in packet 1501. It sends the result to the game-post url and returns RequestManager's boolean.
 */
package app.request;

import java.util.List;

import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.CommunityResponse;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.proto.model.NetRequest;

/**
 * Page-API request of a game's community (welfare) posts, answered with a CommunityResponse.
 */
public final class WelfareApi extends BaseRequestSender {

    /** Community posts of a game: id = game, page, size, types = post types (none: all). */
    private static final int CMD_COMMUNITY_LIST = 145;

    private WelfareApi() {
    }

    /** Returns false when the request was not sent. */
    public static boolean requestCommunityList(long id, int page, int size, List<Integer> types,
                                               ResponseCallback callback) {
        NetRequest.Builder request = NetRequest.newBuilder()
                .setCmd(CMD_COMMUNITY_LIST)
                .setId(id)
                .setPage(page)
                .setSize(size);
        // A null list is skipped because protobuf's addAll would throw on it; an empty list adds
        // nothing either, so in both cases no types are sent.
        if (types != null) {
            request.addAllTypes(types);
        }
        byte[] body = createPacket(1501, request.build().toByteArray()).toByteArray();
        return RequestManager.getInstance().sendRequest(UrlConfig.instance.getGamePostUrl(), body,
                CommunityResponse.parser(), callback);
    }
}
