/*
 * Keeps an in-memory view of the reservations the signed-in user holds and refreshes it from the
 * server. The singleton registers itself with ChatNavigator and the EventBus when it is first
 * built, so login changes and refresh events drive reloads on their own. A reload pages through
 * the whole list, replaces the kept ids, products and count in one step, then posts
 * ReservationChangeEvent. reserve adds the id at once, so isReserved is true before the reload
 * lands. Loads are numbered, so an older load that finishes last cannot overwrite a newer one.
 */
package app.client.core.module.user.manager;

import android.app.Dialog;
import android.content.Context;

import com.ll.llgame.core.login.LoginStateListener;
import com.quanquanyouxi.apk.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.base.util.AppContext;
import app.client.core.common.navigator.ChatNavigator;
import app.client.core.module.data.model.RefreshUserDataEvent;
import app.client.core.module.data.model.ReservationChangeEvent;
import app.config.UrlConfig;
import app.data.model.TimeStateStub;
import app.game.core.request.RequestHelper;
import app.init.UserInfoManager;
import app.login.ActionCallback;
import app.main.game.net.BaseRequestSender;
import app.model.ReservationProto;
import app.model.SoftItem;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.proto.model.NetRequest;
import app.view.dialog.DialogHelper;
import app.widget.dialog.CommonDialog;
import shared.proto.model.ServerResponse;

/**
 * The signed-in user's reservations. The reservation list (each entry says whether the user
 * reserved it) is loaded when a user signs in, on RefreshUserDataEvent and after a reservation, its
 * reserved products kept, and dropped on logout.
 * reserve() signs the user in first, then reserves on the server; on success the id counts as
 * reserved, a TimeStateStub carrying the id is posted for the buttons of that game and the
 * callback gets 1 (any failure gets 0). The reservation count is what the reminder dialog shows.
 */
public final class UserInfoSubscriber implements LoginStateListener {

    /** Result of reserve(): reserved, or not. */
    private static final int RESULT_RESERVED = 1;
    /**
     * Passed to the callback on a failed login, on a request that was not sent, and on a server
     * failure.
     */
    private static final int RESULT_FAILED = 0;

    /** Page-API command of reserving a game (stub.server.LoginService). */
    private static final int CMD_RESERVE = 211;
    /**
     * A page this full means more may follow; a shorter one ends the list.
     */
    private static final int PAGE_SIZE = 20;

    public interface ReserveCallback {
        void onResult(int result);
    }

    /**
     * Lets callers write UserInfoSubscriber.Companion.getInstance(), which hands out the same
     * singleton as getInstance.
     */
    public static final Companion Companion = new Companion();

    /** Kotlin-style holder of the instance, as the Java callers reach it. */
    public static final class Companion {
        private Companion() {
        }

        public UserInfoSubscriber getInstance() {
            return UserInfoSubscriber.getInstance();
        }
    }

    private static UserInfoSubscriber instance;

    /**
     * Ids the user holds; filled from a finished list load, and added to by a successful reserve
     * before the reload ends.
     */
    private final Set<Long> reservedIds = new HashSet<>();
    /** The number of the list load started last; an earlier load's answer is dropped. */
    private int latestLoad;
    /**
     * Last state each reservation's button reported, compared by setReservationState to detect a
     * change.
     */
    private final Map<Long, Integer> states = new HashMap<>();
    /**
     * Replaced with a new list rather than cleared, so a list handed out earlier by
     * getReservations is not changed under its holder.
     */
    private List<SoftItem> reservations = new ArrayList<>();
    /**
     * Normally the size of reservedIds, but setReservationCount can set any value until the next
     * load or logout.
     */
    private int reservationCount;

    /**
     * Registration happens here, so the first getInstance call is what subscribes the manager; if
     * a user is already signed in, a load starts at once instead of waiting for the next login.
     */
    private UserInfoSubscriber() {
        ChatNavigator.getInstance().addListener(this);
        EventBus.getDefault().register(this);
        if (UserInfoManager.getUserInfo().isLogined()) {
            loadReservations();
        }
    }

    /**
     * Synchronized so that two threads cannot both see null and build two instances that would
     * each register with ChatNavigator and the EventBus.
     */
    public static synchronized UserInfoSubscriber getInstance() {
        if (instance == null) {
            instance = new UserInfoSubscriber();
        }
        return instance;
    }

    @Override
    public void onLoginStateChanged(int state) {
        // State 1 (login) reloads and 2 (logout) forgets everything; any other state, such as 3,
        // changes nothing.
        if (state == 1) {
            loadReservations();
        } else if (state == 2) {
            reservedIds.clear();
            reservations = new ArrayList<>();
            reservationCount = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserData(RefreshUserDataEvent event) {
        if (UserInfoManager.getUserInfo().isLogined()) {
            loadReservations();
        }
    }

    public boolean isReserved(long reservationId) {
        return reservedIds.contains(reservationId);
    }

    public List<SoftItem> getReservations() {
        return reservations;
    }

    public int getReservationCount() {
        return reservationCount;
    }

    public void setReservationCount(int count) {
        reservationCount = count;
    }

    /**
     * Reserves the game of this reservation for the signed-in user (signing in first); remind
     * turns the launch reminder on with it. The callback may be null.
     */
    public void reserve(final long reservationId, final boolean remind, final long gameId,
                        final ReserveCallback callback) {
        ChatNavigator.getInstance().requireLogin(AppContext.getTopContext(), new ActionCallback() {
            @Override
            public void onLoginResult(int code) {
                // A login that did not answer 0 fails the reservation without sending any request.
                if (code != 0) {
                    answer(callback, RESULT_FAILED);
                    return;
                }
                // id = reservation, value = its game (0 not known), flag = turn the reminder on.
                NetRequest request = NetRequest.newBuilder().setCmd(CMD_RESERVE).setId(reservationId)
                        .setValue(gameId).setFlag(remind).build();
                // BaseRequestSender wraps the request bytes in a packet tagged 1501 before it goes
                // to the reservation center.
                byte[] packet = BaseRequestSender.createPacket(1501, request.toByteArray()).toByteArray();
                boolean sent = RequestManager.getInstance().sendRequest(UrlConfig.instance.getReservationCenterUrl(),
                        packet, ServerResponse.parser(), new ResponseCallback() {
                            @Override
                            public void onSuccess(ResponseWrapper response) {
                                // Counts the id only if it was new: with 3 reserved and id 7 new,
                                // the count becomes 4, and a second success for 7 keeps it at 4.
                                if (reservedIds.add(reservationId)) {
                                    reservationCount++;
                                }
                                // The list is loaded again to take the reserved product in.
                                loadReservations();
                                // TimeStateStub's time field carries the reservation id here, for
                                // the buttons of that game to match on.
                                TimeStateStub event = new TimeStateStub();
                                event.setTime(reservationId);
                                EventBus.getDefault().post(event);
                                answer(callback, RESULT_RESERVED);
                            }

                            @Override
                            public void onFailure(ResponseWrapper response) {
                                answer(callback, RESULT_FAILED);
                            }
                        });
                // When sendRequest returns false, the caller is still answered from this path.
                if (!sent) {
                    answer(callback, RESULT_FAILED);
                }
            }
        });
    }

    /** reserve() with defaults: mask bit 8 leaves out the callback. */
    public static void subscribeReservationWithDefaults(UserInfoSubscriber subscriber, long reservationId,
                                                        boolean remind, long gameId, ReserveCallback callback,
                                                        int mask, Object unused) {
        // Bit 8 of mask drops the callback: mask 8 or 9 reserves with a null callback, while mask
        // 1 keeps it.
        if ((mask & 8) != 0) {
            callback = null;
        }
        subscriber.reserve(reservationId, remind, gameId, callback);
    }

    /**
     * Tells the user about a game they reserved. Without the launch reminder the dialog offers to
     * turn it on; with it, the dialog says the user will be reminded.
     */
    public void showReservationDialog(final long reservationId, String title, String appName, long gameId,
                                      final boolean hasSubscribe) {
        Context context = AppContext.getTopContext();
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(title);
        // Already reminded: one confirm button only. Not reminded: confirm turns the reminder on
        // and the negative button closes the dialog.
        if (hasSubscribe) {
            dialog.setContent(appName + "\n" + context.getString(R.string.remind_success_content));
            dialog.setPositiveText(context.getString(R.string.reservation_remind_dialog_pos));
            dialog.setShowNegative(false);
        } else {
            dialog.setContent(appName);
            dialog.setPositiveText(context.getString(R.string.remind));
            dialog.setNegativeText(context.getString(R.string.close));
        }
        dialog.setClickListener(new CommonDialog.DialogClickListener() {
            @Override
            public void onConfirm(Dialog d, Context c) {
                d.dismiss();
                // Only the not-yet-reminded dialog sends anything; in the other, confirm just
                // closes it.
                if (!hasSubscribe) {
                    ArrayList<Long> ids = new ArrayList<>();
                    ids.add(reservationId);
                    RequestHelper.updateReservationRemind(true, ids, new ResponseCallback() {
                        @Override
                        public void onSuccess(ResponseWrapper response) {
                        }
                    });
                }
            }

            @Override
            public void onCancel(Dialog d, Context c) {
                d.dismiss();
            }
        });
        DialogHelper.show(context, dialog);
    }

    /**
     * Keeps the state a button last saw for this reservation; a change is posted as
     * ReservationChangeEvent so that the other buttons of the game redraw.
     */
    public void setReservationState(long reservationId, int state) {
        // put returns the state seen before, or null on the first report. So a first 1 posts
        // nothing, a second 1 posts nothing, and a following 2 posts one ReservationChangeEvent.
        Integer old = states.put(reservationId, state);
        if (old != null && old != state) {
            EventBus.getDefault().post(new ReservationChangeEvent());
        }
    }

    private void loadReservations() {
        // Bumps latestLoad before starting, so this load gets the newest number and any load
        // already running becomes stale.
        loadReservations(0, new ArrayList<SoftItem>(), ++latestLoad);
    }

    /** Pages through the reservation list from this offset, then keeps what it got. */
    private void loadReservations(final int offset, final List<SoftItem> loaded, final int load) {
        RequestHelper.requestPage(offset, PAGE_SIZE, new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper response) {
                // Pages accumulate in the one list passed down the recursion, so the final step
                // sees every page.
                List<SoftItem> softs = ((ReservationProto) response.data).getSoftListRes().getSoftsList();
                loaded.addAll(softs);
                // A full page asks for the next offset: 45 items in all come as pages of 20
                // (offset 0), 20 (offset 20) and 5 (offset 40), and the short last page ends the
                // loop.
                if (softs.size() == PAGE_SIZE) {
                    loadReservations(offset + softs.size(), loaded, load);
                    return;
                }
                // Checked only after the last page, so a stale load still fetches all its pages
                // but then changes nothing.
                if (load != latestLoad) {
                    // A reservation made while this list was loading started a later load.
                    return;
                }
                // Only reserved products are listed. The ids are replaced by those of the list.
                reservations = new ArrayList<>();
                reservedIds.clear();
                for (SoftItem soft : loaded) {
                    if (soft.getIsReserved()) {
                        reservedIds.add(soft.getId());
                        reservations.add(soft);
                    }
                }
                // The count comes from the ids, which are a set, so a product listed twice counts
                // once.
                reservationCount = reservedIds.size();
                // Posted after every load that is kept, even when nothing changed, so buttons
                // redraw from the fresh ids.
                EventBus.getDefault().post(new ReservationChangeEvent());
            }
        });
    }

    private static void answer(ReserveCallback callback, int result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
