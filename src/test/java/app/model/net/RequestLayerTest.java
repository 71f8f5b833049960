package app.model.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.model.CommRes;
import app.model.GameInfo;
import app.model.SoftBase;
import app.model.TagInfo;
import app.tryplay.request.TaskRequests;
import stub.server.LocalServer;
import stub.server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    private LocalServer server;
    private final List<ResponseWrapper> successes = new ArrayList<>();
    private final List<ResponseWrapper> failures = new ArrayList<>();
    /**
     * The callback only records. Each test reads which list got the reply and checks its code.
     */
    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onSuccess(ResponseWrapper result) {
            successes.add(result);
        }

        @Override
        public void onFailure(ResponseWrapper result) {
            failures.add(result);
        }
    };

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void awaitAnswer() throws InterruptedException {
        // At most 200 rounds of 20 ms, about 4 seconds, idling the main looper each time so
        // replies posted there get delivered.
        for (int i = 0; i < 200 && successes.isEmpty() && failures.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void replyIsParsedAndDeliveredOnSuccess() throws Exception {
        // sendGetTaskList returns whether the request went out: true here, false without a
        // network.
        assertTrue(TaskRequests.instance.sendGetTaskList(callback));
        awaitAnswer();
        assertEquals(1, successes.size());
        assertEquals(0, successes.get(0).code);
        assertTrue(successes.get(0).data instanceof CommRes);
    }

    @Test
    public void serverErrorCodeReachesOnFailure() throws Exception {
        byte[] unknown = app.main.game.net.BaseRequestSender.createPacket(4242, new byte[0]).toByteArray();
        assertTrue(RequestManager.getInstance().sendRequest("http://page.api.testing.testsite.example/x", unknown, callback));
        awaitAnswer();
        assertEquals(1, failures.size());
        assertEquals(LocalServer.CODE_UNKNOWN_REQUEST, failures.get(0).code);
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the send is refused at once, so there is no wait and no callback.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(TaskRequests.instance.sendGetTaskList(callback));
    }

    @Test
    public void noReplyIsANetworkError() throws Exception {
        // The server is stopped before the send. The send still starts, and the missing reply
        // arrives through onFailure as NETWORK_ERROR.
        server.stop();
        assertTrue(TaskRequests.instance.sendGetTaskList(callback));
        awaitAnswer();
        assertEquals(1, failures.size());
        assertEquals(ResponseWrapper.NETWORK_ERROR, failures.get(0).code);
    }

    @Test
    public void gameRecordSurvivesSerialisation() throws Exception {
        GameInfo game = GameInfo.newBuilder().setId(4242)
                .setBase(SoftBase.newBuilder().setPkgName("com.example.x").setAppName("X"))
                .addTags(TagInfo.newBuilder().setName("策略")).setSummary("概要").build();
        // A parse of the serialised bytes must keep the nested base, the repeated tags and the
        // summary.
        GameInfo back = GameInfo.parseFrom(game.toByteArray());
        assertEquals(4242, back.getId());
        assertEquals("com.example.x", back.getBase().getPkgName());
        assertEquals("策略", back.getTags(0).getName());
        assertEquals("概要", back.getSummary());
        assertNotNull(back);
    }
}
