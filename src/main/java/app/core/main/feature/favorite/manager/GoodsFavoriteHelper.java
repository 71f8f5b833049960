/*
 * Turns favourite, unfavourite and toggle calls into one request each. All of them go through the
 * private send to the favourite-list URL, and answers are parsed as AccountExchangeProto. No
 * result is returned to the caller: a success posts a CountTimeHolder, an off-shelf failure posts
 * a CountTimeN, code 1001 opens the login dialog on the current activity, and any other failure or
 * an unsent request shows the no-network toast. getInstance and Companion.getInstance return the
 * same object.
 */
package app.core.main.feature.favorite.manager;

import org.greenrobot.eventbus.EventBus;

import app.config.UrlConfig;
import app.data.model.CountTimeHolder;
import app.data.model.CountTimeN;
import app.init.ActivityHolder;
import app.main.game.net.BaseRequestSender;
import app.model.AccountExchangeProto;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.proto.model.NetRequest;
import app.util.ToastUtils;
import app.view.dialog.DialogHelper;
import com.quanquanyouxi.apk.R;

/**
 * Sends the user's favourite changes (type 1 game, 2 goods, 5 post) to the server. When the
 * server has taken a change, a CountTimeHolder event (count = type, time = id) tells the
 * favourite buttons and lists; when the item went off the shelf, a CountTimeN event (the same
 * fields) tells its detail page; without a login the login dialog is shown.
 */
public final class GoodsFavoriteHelper extends BaseRequestSender {

    /** Favourite or unfavourite: id = item id, type = item type, flag = true to favourite. */
    private static final int CMD_SET_FAVORITE = 187;
    /** Toggle the favourite: id = item id, type = item type. */
    private static final int CMD_TOGGLE_FAVORITE = 188;
    /** The server's answer when the item went off the shelf (as for a goods detail). */
    private static final int CODE_OFF_SHELF = 1012;

    private static final GoodsFavoriteHelper INSTANCE = new GoodsFavoriteHelper();

    /** For callers written as Kotlin companion access (GoodsFavoriteHelper.Companion.getInstance()). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public GoodsFavoriteHelper getInstance() {
            return INSTANCE;
        }
    }

    private GoodsFavoriteHelper() {
    }

    public static GoodsFavoriteHelper getInstance() {
        return INSTANCE;
    }

    public void favorite(long id, int type) {
        // favorite and unfavorite share one command and differ only in the flag, so the server is
        // told the state wanted. toggleFavorite sends no flag and leaves the choice to the server.
        send(NetRequest.newBuilder().setCmd(CMD_SET_FAVORITE).setId(id).setType(type).setFlag(true), id, type);
    }

    public void unfavorite(long id, int type) {
        send(NetRequest.newBuilder().setCmd(CMD_SET_FAVORITE).setId(id).setType(type).setFlag(false), id, type);
    }

    public void toggleFavorite(long id, int type) {
        send(NetRequest.newBuilder().setCmd(CMD_TOGGLE_FAVORITE).setId(id).setType(type), id, type);
    }

    private void send(NetRequest.Builder request, final long id, final int type) {
        byte[] packet = createPacket(1501, request.build().toByteArray()).toByteArray();
        boolean sent = RequestManager.getInstance().sendRequest(UrlConfig.instance.getFavoriteListUrl(), packet,
                AccountExchangeProto.parser(), new ResponseCallback() {
                    @Override
                    public void onSuccess(ResponseWrapper result) {
                        // The event says only which item changed, not whether it is now a
                        // favourite, so after a toggle a receiver cannot tell the new state from
                        // it.
                        CountTimeHolder event = new CountTimeHolder();
                        event.setCount(type);
                        event.setTime(id);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onFailure(ResponseWrapper result) {
                        // Codes are checked in order, first 1001 and then the off-shelf code;
                        // every other code falls through to the toast.
                        if (result.code == 1001) {
                            DialogHelper.showLoginDialog(ActivityHolder.getInstance().getActivity());
                        } else if (result.code == CODE_OFF_SHELF) {
                            CountTimeN event = new CountTimeN();
                            event.setCount(type);
                            event.setTime(id);
                            EventBus.getDefault().post(event);
                        } else {
                            ToastUtils.show(R.string.gp_game_no_net);
                        }
                    }
                });
        // A request that could not be sent gets the same toast as a failed one, shown straight
        // away on the calling thread.
        if (!sent) {
            ToastUtils.show(R.string.gp_game_no_net);
        }
    }
}
