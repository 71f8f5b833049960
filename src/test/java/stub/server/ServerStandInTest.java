package stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.api.AccountApi;
import app.api.GameApi;
import app.eventbus.Analytics;
import app.game.core.request.RequestHelper;
import app.model.TaskOperationArgs;
import app.model.TaskOperationType;
import app.model.TaskResponse;
import app.model.TryPlayTaskInfo;
import app.model.XGameProto;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.net.NetRequest;

/**
 * Robolectric tests that send requests through the app's request helpers to a LocalServer from
 * StandIn.start() and wait on stub.server.Answer. They check paging of list data, that taking a
 * task lowers its remaining count in the next list, refusals without a login or for unknown ids,
 * and that analytics reports reach the server's kept reports.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerStandInTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        // Clears the request layer's login so no session carries into the next test.
        RequestManager.setLogin(0, null);
        server.stop();
    }


    /**
     * Searches only the featured list of the try-play groups and throws an AssertionError naming
     * the id when the task is absent.
     */
    private static TryPlayTaskInfo task(TaskResponse response, long id) {
        for (TryPlayTaskInfo task : response.getTryPlayGroups().getFeaturedList()) {
            if (task.getId() == id) {
                return task;
            }
        }
        throw new AssertionError("no task " + id);
    }

    @Test
    public void listsPageThroughTheData() throws Exception {
        Answer first = new Answer();
        Answer second = new Answer();
        // The two calls differ only in the second argument, 0 then 2, and their first games are
        // expected to differ.
        assertTrue(NetRequest.requestAiRecommend(1, 0, 2, first));
        first.await();
        assertTrue(NetRequest.requestAiRecommend(1, 2, 2, second));
        second.await();
        XGameProto page1 = (XGameProto) first.success.data;
        XGameProto page2 = (XGameProto) second.success.data;
        assertEquals(2, page1.getAiRecommendRes().getGameCount());
        assertNotEquals(page1.getAiRecommendRes().getGame(0).getId(), page2.getAiRecommendRes().getGame(0).getId());
    }

    @Test
    public void gettingATaskChangesTheNextList() throws Exception {
        StandIn.login(server);
        Answer before = new Answer();
        RequestHelper.requestTryPlayList(0, 0, 0L, before);
        // The remaining count of task 1 is read before the task is taken.
        int remain = task((TaskResponse) before.await().success.data, 1).getRemainNum();
        Answer got = new Answer();
        RequestHelper.requestTaskOperation(1, TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask,
                TaskOperationArgs.values()[0], got);
        assertEquals(0, ((TaskResponse) got.await().success.data).getRetCode());
        Answer after = new Answer();
        RequestHelper.requestTryPlayList(0, 0, 0L, after);
        // One successful take is expected to lower the remaining count by exactly one.
        assertEquals(remain - 1, task((TaskResponse) after.await().success.data, 1).getRemainNum());
    }

    @Test
    public void userDataNeedsALoginAndUnknownIdsAreRefused() throws Exception {
        Answer mine = new Answer();
        GameApi.myGames(1, 10, mine);
        // Before StandIn.login the server refuses user data with CODE_NEED_LOGIN.
        assertEquals(LocalServer.CODE_NEED_LOGIN, mine.await().failure.code);
        StandIn.login(server);
        Answer unknown = new Answer();
        AccountApi.fetchAccountDetail(987654321L, unknown);
        // After login, an account id the server does not know is refused with CODE_NOT_FOUND.
        assertEquals(LocalServer.CODE_NOT_FOUND, unknown.await().failure.code);
    }

    @Test
    public void dataReportsAreKept() throws Exception {
        // The value 4321 tags the report so it can be picked out from the server's kept reports.
        Analytics.getInstance().newEvent().put("source", "test").report(4321);
        app.proto.model.NetRequest kept = null;
        // Polls the kept reports for about four seconds without idling the looper; if none
        // arrives, kept stays null and the final line throws.
        for (int i = 0; i < 200 && kept == null; i++) {
            Thread.sleep(20);
            for (app.proto.model.NetRequest report : server.getReports()) {
                if (report.getValue() == 4321) {
                    kept = report;
                }
            }
        }
        assertEquals("test", kept.getParamsMap().get("source"));
    }
}
