package chat.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.business.session.viewholder.MsgHolderFactoryManager;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderShareAccount;
import com.veltevio.chat_lib.business.session.viewholder.app.MsgViewHolderText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.chat.attachment.AttachmentParser;
import app.chat.demo.DemoChat;
import app.chat.demo.transfer.base.TransferUtils;
import app.chat.attachment.RedPacketAttachment2;
import app.chat.attachment.ShareAccountAttachment;
import app.chat.history.HistoryLoader;
import app.chat.history.MessageCache;
import app.client.core.common.navigator.ChatNavigator;
import app.init.UserInfoManager;
import app.chat.listener.MessageListener;
import app.chat.message2.MessageHolder;
import app.chat.message2.PositionedMessage;
import chat.message.sender.MessageSender;
import stub.server.LocalServer;
import stub.server.StandIn;

/**
 * The chat SDK with the app-server stand-in and the IM SDK stand-in: started after sign-in, a
 * message sent to a group comes back from the IM service to its observers and its history, and a
 * custom attachment travels through the app's parser; after sign-out the chat's gate is shut.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSdkTest {

    /** The stand-in's group 1101 and its IM team. */
    private static final long GROUP_ID = 1101;
    private static final String TEAM_ID = "71101";

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        UserInfoManager.logout();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void signInAndStartChat() throws InterruptedException {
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
        assertTrue(holders.contains(MsgViewHolderText.class));
        IMMessage share = MessageBuilder.createCustomMessage(TEAM_ID, SessionTypeEnum.Team, new ShareAccountAttachment());
        assertEquals(MsgViewHolderShareAccount.class, MsgHolderFactoryManager.getInstance().getViewHolderByType(share));
    }

    @Test
    public void aSentMessageComesBackToTheObserverAndFromHistory() throws Exception {
        signInAndStartChat();
        List<IMMessage> received = new ArrayList<>();
        Observer<List<IMMessage>> observer = messages -> received.addAll(messages);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, true);
        List<PositionedMessage> sent = new ArrayList<>();
        MessageSender.Companion.getInstance().sendTextMessage(GROUP_ID, TEAM_ID, "大家好", new MessageListener() {
            @Override
            public void onHolderUpdated(MessageHolder holder, int code) {
            }

            @Override
            public void onMessageDeleted(IMMessage message) {
            }

            @Override
            public void onMessageSelected(PositionedMessage message) {
                sent.add(message);
            }

            @Override
            public void onMessageStatusChanged(IMMessage message, int first, int second) {
            }
        });
        await(() -> !sent.isEmpty() && containsText(received, "大家好"));
        assertEquals(1, sent.size());
        IMMessage relayed = received.get(received.size() - 1);
        assertEquals("大家好", relayed.getContent());
        assertEquals(MsgDirectionEnum.Out, relayed.getDirect());
        assertEquals(sent.get(0).message.getUuid(), relayed.getRemoteExtension().get("MsgId"));

        MessageCache cache = new MessageCache();
        cache.getMessages();
        List<IMMessage> history = new ArrayList<>();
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
            public void onMessageUpdated(IMMessage message, boolean isReal) {
            }

            @Override
            public void onRefresh() {
            }

            @Override
            public void onItemChanged(IMMessage message, int idx) {
            }
        });
        new HistoryLoader(TEAM_ID, cache, 20);
        await(() -> !history.isEmpty());
        assertTrue(containsText(history, "大家好"));
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, false);
    }

    @Test
    public void afterSignOutTheChatDemoIsRefused() throws Exception {
        signInAndStartChat();
        String path = RuntimeEnvironment.getApplication().getCacheDir() + "/demo/1.txt";
        DemoChat.sendDemo(path, 0);
        // The gate sendDemo put on the transfers lets a write through while signed in.
        assertTrue(TransferUtils.getManager().write("demo", path));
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
        Object parsed = new AttachmentParser().parse(sent.toJson(true));
        assertTrue(parsed instanceof RedPacketAttachment2);
        RedPacketAttachment2 back = (RedPacketAttachment2) parsed;
        assertEquals("舰长老K", back.getNickname());
        assertEquals("恭喜发财", back.getGreetings());
        assertEquals(2, back.getType());
        assertEquals(1, back.getStatus());
    }

    private static boolean containsText(List<IMMessage> messages, String text) {
        for (IMMessage message : messages) {
            if (text.equals(message.getContent())) {
                return true;
            }
        }
        return false;
    }
}
