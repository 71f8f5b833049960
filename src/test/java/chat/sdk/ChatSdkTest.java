/*
 * Exercises the chat SDK end to end against the local server from StandIn.start() and the IM
 * client. Signing in through ChatNavigator starts the SDK. A message sent by MessageSender comes
 * back through MsgServiceObserve and HistoryLoader, custom attachments go through
 * AttachmentParser, and red packets open from GroupChatSessionActivity. Each test begins signed
 * out with a fresh server and moves asynchronous work along with await, which sleeps and runs the
 * main looper. Any session activity a test opened is torn down before the server stops. Two tests
 * replace the server's handler for packet type 11000 with empty replies to reach the failure
 * paths.
 */
package chat.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.business.session.viewholder.MsgHolderFactoryManager;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderShareAccount;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderText;
import com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity;
import com.quanquanyouxi.apk.R;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.chat.attachment.AttachmentParser;
import app.chat.attachment.KoulingRedPacketAttachment;
import app.chat.demo.DemoChat;
import app.chat.demo.transfer.base.TransferUtils;
import app.chat.attachment.RedPacketAttachment2;
import app.chat.attachment.ShareAccountAttachment;
import app.chat.history.HistoryLoader;
import app.chat.history.MessageCache;
import app.client.core.common.navigator.ChatNavigator;
import app.init.UserInfoManager;
import app.init.ViewJumpManager;
import app.chat.listener.MessageListener;
import app.chat.message.ChatItem;
import app.chat.message2.MessageHolder;
import app.chat.message2.PositionedMessage;
import chat.group.GroupInfoLoader;
import chat.group.callback.GroupInfoCallback;
import chat.message.sender.MessageSender;
import app.model.ChatDataProto;
import im.chat.session.request.ChatRequestSender;
import stub.server.Answer;
import stub.server.LocalServer;
import stub.server.StandIn;

/**
 * The chat SDK with the app-server stand-in and the IM SDK stand-in: started after sign-in, a
 * message sent to a group comes back from the IM service to its observers and its history, a
 * custom attachment travels through the app's parser, and the group's red packets open from the
 * session screen; after sign-out the chat's gate is shut.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSdkTest {

    /** The stand-in's group 1101 and its IM team. */
    private static final long GROUP_ID = 1101;
    /**
     * The IM team id that goes with GROUP_ID; calls that address the group pass both.
     */
    private static final String TEAM_ID = "71101";

    private LocalServer server;
    /**
     * Only openGroup sets this, so stopServer can take the session activity through pause, stop
     * and destroy before the server stops.
     */
    private ActivityController<GroupChatSessionActivity> group;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        // Signs out before each test, so the login state only changes through the test's own
        // sign-in.
        UserInfoManager.logout();
    }

    @After
    public void stopServer() {
        // Stays null in tests that never call openGroup.
        if (group != null) {
            group.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Polls up to 300 times with a 20 ms sleep each time, about 6 seconds in all, and idles the
     * main looper every round so posted callbacks run. On timeout it returns quietly and leaves
     * the assertions that follow to fail.
     */
    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void signInAndStartChat() throws InterruptedException {
        // The result callback is ignored. Readiness is judged instead by the SDK's login state
        // reaching 1, the value the tests treat as started.
        ChatNavigator.getInstance().requireLogin(RuntimeEnvironment.getApplication(), code -> { });
        await(() -> ChatSdkManager.Companion.getInstance().getLoginStateValue() == 1);
    }

    @Test
    public void afterSignInTheChatSdkIsStartedWithItsHolders() throws Exception {
        signInAndStartChat();
        assertEquals(1, ChatSdkManager.Companion.getInstance().getLoginStateValue());
        assertEquals("ll10001", NIMClient.getCurrentAccount());
        List<?> holders = MsgHolderFactoryManager.getInstance().getAllHolder();
        assertNotNull(holders);
        // The holder registry must hold the plain text holder. A custom message carrying
        // ShareAccountAttachment must also map to the share-account holder, which shows the app's
        // holders were registered during start.
        assertTrue(holders.contains(MsgViewHolderText.class));
        IMMessage share = MessageBuilder.createCustomMessage(TEAM_ID, SessionTypeEnum.Team, new ShareAccountAttachment());
        assertEquals(MsgViewHolderShareAccount.class, MsgHolderFactoryManager.getInstance().getViewHolderByType(share));
    }

    @Test
    public void anotherUserWithNoGroupsGetsTheChatAndAnEmptyGroupList() throws Exception {
        // Changing the server's uin before sign-in makes the IM account follow it, as the next
        // assertion checks. This user has no groups on the server.
        server.getData().user().put("uin", 10009);
        signInAndStartChat();
        assertEquals(1, ChatSdkManager.Companion.getInstance().getLoginStateValue());
        assertEquals("ll10009", NIMClient.getCurrentAccount());
        Answer groups = new Answer();
        // Answer collects the asynchronous reply. Its await blocks until the reply arrives, and
        // success.data then holds the parsed ChatDataProto.
        ChatRequestSender.INSTANCE.getGroupChatList(0, groups);
        ChatDataProto list = (ChatDataProto) groups.await().success.data;
        assertEquals(0, list.getCode());
        assertEquals(0, list.getGroupChatListRes().getItemsCount());
    }

    @Test
    public void aSentMessageComesBackToTheObserverAndFromHistory() throws Exception {
        signInAndStartChat();
        List<IMMessage> received = new ArrayList<>();
        Observer<List<IMMessage>> observer = messages -> received.addAll(messages);
        // Registered with true before the send and removed with false at the end, so the observer
        // does not outlive this test.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, true);
        List<PositionedMessage> sent = new ArrayList<>();
        // Only onMessageSent records anything; the other callbacks are left empty.
        MessageSender.Companion.getInstance().sendTextMessage(GROUP_ID, TEAM_ID, "大家好", new MessageListener() {
            @Override
            public void onSendFailed(MessageHolder holder, int code) {
            }

            @Override
            public void onMessageQueued(IMMessage message) {
            }

            @Override
            public void onMessageSent(PositionedMessage message) {
                sent.add(message);
            }

            @Override
            public void onSendProgress(IMMessage message, int total, int current) {
            }
        });
        // Waits for both the sender's confirmation and the relayed copy, because they arrive by
        // different paths.
        await(() -> !sent.isEmpty() && containsText(received, "大家好"));
        assertEquals(1, sent.size());
        // The newest message received is taken as the relayed one.
        IMMessage relayed = received.get(received.size() - 1);
        assertEquals("大家好", relayed.getContent());
        assertEquals(MsgDirectionEnum.Out, relayed.getDirect());
        // The relayed message's remote extension carries the sent message's uuid under MsgId,
        // which ties the two together.
        assertEquals(sent.get(0).message.getUuid(), relayed.getRemoteExtension().get("MsgId"));

        MessageCache cache = new MessageCache();
        cache.getMessages();
        List<IMMessage> history = new ArrayList<>();
        // The listener is attached before the HistoryLoader exists, so every message added to the
        // cache from then on is collected.
        cache.setListener(new MessageCache.CacheListener() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onMessagesAdded(List<? extends IMMessage> messages, boolean firstLoad, boolean newMessage) {
                history.addAll(messages);
            }

            @Override
            public void onMessagesUpdated(List<? extends IMMessage> messages) {
            }

            @Override
            public void onMessageDeleted(IMMessage message, boolean isReal) {
            }

            @Override
            public void onRefresh() {
            }

            @Override
            public void onItemChanged(IMMessage message, int idx) {
            }
        });
        // Constructing the loader is the only call made on it. The wait below relies on the
        // constructor alone bringing the team's messages into the cache listener.
        new HistoryLoader(TEAM_ID, cache, 20);
        await(() -> !history.isEmpty());
        assertTrue(containsText(history, "大家好"));
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, false);
    }

    /** The group's session screen as the app opens it, once its messages show. */
    private View openGroup() throws Exception {
        signInAndStartChat();
        // Opens the group through ViewJumpManager, the way the app does, and then builds the
        // activity from the intent that call started, so the extras match real navigation.
        ViewJumpManager.openGroupChat(101, "星海远征玩家群", TEAM_ID, GROUP_ID);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Kept in group so that stopServer tears it down.
        group = Robolectric.buildActivity(GroupChatSessionActivity.class, intent).setup();
        View session = group.get().getWindow().getDecorView();
        // An open_text view appears once the group's red packet row is bound.
        await(() -> session.findViewById(R.id.open_text) != null);
        return session;
    }

    @Test
    public void aRedPacketMessageOpensOnceAndItsRecordsListMyShare() throws Exception {
        View session = openGroup();
        // The cover RedPacketObserver shows for the arriving red packet, then the one of its row.
        await(() -> lastView(session, R.id.red_package_cover_open) != null);
        // Keeps the first cover, so that a later click can ask for a packet that has already been
        // claimed.
        View arrivedCover = lastView(session, R.id.red_package_cover_open);
        ((View) session.findViewById(R.id.open_text).getParent().getParent()).performClick();
        // Clicking the packet's row brings up a second cover. Waiting until the last cover view is
        // a different one tells it apart from the first.
        await(() -> lastView(session, R.id.red_package_cover_open) != arrivedCover);
        // Opening the row's cover claims the packet. The result tip, the row's label, the records
        // list and the server's records all then show a 20-coin share.
        lastView(session, R.id.red_package_cover_open).performClick();
        await(() -> lastView(session, R.id.red_package_result_tip) != null);

        assertEquals("恭喜获得20金币", ((TextView) lastView(session, R.id.red_package_result_tip)).getText().toString());
        assertEquals("红包已打开", ((TextView) session.findViewById(R.id.open_text)).getText().toString());
        assertEquals("玩家一号", ((TextView) lastView(session, R.id.record_user_nick_name)).getText().toString());
        assertEquals("20金币", ((TextView) lastView(session, R.id.record_reward)).getText().toString());
        // Record 1 of the server's first red packet is the signed-in user's, listed after the
        // record that was already taken.
        JSONObject mine = server.getData().section("chat").optJSONArray("redPackets").optJSONObject(0)
                .optJSONArray("records").optJSONObject(1);
        assertEquals(10001, mine.optLong("uid"));
        assertEquals(20, mine.optInt("money"));

        // Clicking the first cover again asks for the same packet, which is now already claimed,
        // so the tip changes to the already-received text.
        arrivedCover.performClick();
        await(() -> ((TextView) lastView(session, R.id.red_package_result_tip)).getText().toString().startsWith("你已领取过"));
        assertEquals("你已领取过该红包，获得20金币", ((TextView) lastView(session, R.id.red_package_result_tip)).getText().toString());
    }

    @Test
    public void aKouLingSentInTheGroupClaimsItsRedPacket() throws Exception {
        View session = openGroup();
        // A member's kou-ling red packet arrives from the IM cloud while the group is open.
        KoulingRedPacketAttachment kouLing = new KoulingRedPacketAttachment();
        kouLing.packetId = 5002;
        kouLing.password = "星海启航";
        IMMessage arrived = new IMMessage("kouling-5002", TEAM_ID, SessionTypeEnum.Team, MsgTypeEnum.custom, "ll20002",
                System.currentTimeMillis());
        arrived.setAttachment(kouLing);
        // Passing the message to MsgService.receive makes it arrive from another account while the
        // session is open.
        NIMClient.getService(MsgService.class).receive(arrived);
        // The kou-ling button shows once the arriving packet is on screen.
        await(() -> session.findViewById(R.id.btn_send_kou_ling) != null);

        ((TextView) session.findViewById(R.id.chat_message_edit)).setText("星海启航");
        // Sending the password from the input box claims the packet, as the result tip shows.
        session.findViewById(R.id.chat_message_send_button).performClick();
        await(() -> lastView(session, R.id.red_package_result_tip) != null);
        assertEquals("你已领取了一个口令红包", ((TextView) lastView(session, R.id.red_package_result_tip)).getText().toString());
        assertEquals("30", ((TextView) lastView(session, R.id.red_package_result_money)).getText().toString());
        // The gain records list my share after the one taken before.
        assertEquals("玩家一号", ((TextView) lastView(session, R.id.record_user_nick_name)).getText().toString());
        assertEquals("30钻石", ((TextView) lastView(session, R.id.record_reward)).getText().toString());
        // Here index 1 is the server's second red packet, and its record 1 is the user's, after
        // the earlier record.
        JSONObject mine = server.getData().section("chat").optJSONArray("redPackets").optJSONObject(1)
                .optJSONArray("records").optJSONObject(1);
        assertEquals(10001, mine.optLong("uid"));
    }

    @Test
    public void aChatInitAnsweredWithoutDataEndsTheLoginSoItCanBeTriedAgain() throws Exception {
        // The chat packet type: every chat request is answered with code 0 and no message.
        server.handle(11000, request -> LocalServer.Reply.ok(null));
        List<Integer> told = new ArrayList<>();
        // Records every code it is told. It is added before login starts so the failure code
        // cannot be missed.
        LoginObserver observer = told::add;
        ChatSdkManager.Companion.getInstance().addObserver(observer);
        try {
            ChatNavigator.getInstance().requireLogin(RuntimeEnvironment.getApplication(), code -> { });
            await(() -> !told.isEmpty());
            // An empty chat-init reply ends the attempt with code 2 and returns the login state to
            // 0, so requireLogin can start again.
            assertEquals(List.of(2), told);
            assertEquals(0, ChatSdkManager.Companion.getInstance().getLoginStateValue());
        } finally {
            // Removed in finally, so a failed assertion does not leave the observer attached to
            // the SDK instance.
            ChatSdkManager.Companion.getInstance().getObservers().remove(observer);
        }
    }

    @Test
    public void groupAnnouncementsAnsweredWithoutDataFailWithTheNoNetworkCode() throws Exception {
        signInAndStartChat();
        // The empty-reply handler is installed only after sign-in, so the SDK starts normally and
        // only the announcement request gets no data.
        server.handle(11000, request -> LocalServer.Reply.ok(null));
        List<Integer> codes = new ArrayList<>();
        new GroupInfoLoader().fetchAnnouncement(GROUP_ID, new GroupInfoCallback() {
            @Override
            public void onSuccess(List<ChatItem> items) {
            }

            @Override
            public void onFailure(int code, String message) {
                codes.add(code);
            }
        });
        await(() -> !codes.isEmpty());
        // With no data in the reply, fetchAnnouncement calls onFailure with 1999 and never calls
        // onSuccess.
        assertEquals(List.of(1999), codes);
    }

    /** The last view with this id in the tree (the pop-up shown last). */
    private static View lastView(View view, int id) {
        View found = view.getId() == id ? view : null;
        // Searches depth-first, and a later match overwrites an earlier one, so the match latest
        // in child order wins. For example, if the root and two children all match, the second
        // child's match is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inChild = lastView(((ViewGroup) view).getChildAt(i), id);
            found = inChild != null ? inChild : found;
        }
        return found;
    }

    @Test
    public void afterSignOutTheChatDemoIsRefused() throws Exception {
        signInAndStartChat();
        // The path is only passed along; the test never creates the file.
        String path = RuntimeEnvironment.getApplication().getCacheDir() + "/demo/1.txt";
        DemoChat.sendDemo(path, 0);
        // The gate sendDemo put on the transfers lets a write through while signed in.
        assertTrue(TransferUtils.getManager().write("demo", path));
        // After logout and a second sendDemo, the same write returns false.
        UserInfoManager.logout();
        DemoChat.sendDemo(path, 0);
        assertFalse(TransferUtils.getManager().write("demo", path));
    }

    @Test
    public void aCustomAttachmentRoundTripsThroughTheParser() {
        RedPacketAttachment2 sent = new RedPacketAttachment2();
        sent.nickname = "舰长老K";
        sent.greetings = "恭喜发财";
        sent.type2 = 2;
        sent.setStatus(1);
        // The output of toJson(true) goes straight to the app's parser. The parser must choose
        // RedPacketAttachment2 from the JSON alone and restore every field set above.
        Object parsed = new AttachmentParser().parse(sent.toJson(true));
        assertTrue(parsed instanceof RedPacketAttachment2);
        RedPacketAttachment2 back = (RedPacketAttachment2) parsed;
        assertEquals("舰长老K", back.getNickname());
        assertEquals("恭喜发财", back.getGreetings());
        // type2 is read back through getType.
        assertEquals(2, back.getType());
        assertEquals(1, back.getStatus());
    }

    /**
     * Matches getContent exactly. A message whose content is different or null does not match.
     */
    private static boolean containsText(List<IMMessage> messages, String text) {
        for (IMMessage message : messages) {
            if (text.equals(message.getContent())) {
                return true;
            }
        }
        return false;
    }
}
