package app.main.core.module.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.store.app.module.download.entity.TaskEntity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.base.util.FileMd5Utils;
import app.client.core.service.download.listener.TaskObserver;
import app.game.client.service.download.manager.DownloadCenter;
import app.main.core.module.download.record.TaskGroupRecord;
import app.main.core.module.download.record.TaskRecordDto;
import app.main.core.module.download.task.DownloadTask;
import app.main.core.module.download.task.TaskGroup;
import download.persist.DownloadPersister;
import download.persist.TaskConverter;
import stub.server.LocalServer;
import stub.server.StandIn;

/**
 * The download engine against the server stand-in: a game package downloads into the download
 * directory, and a paused download stays paused until it is resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {

    private LocalServer server;
    /**
     * The state of each change in the order observed. The first test compares the exact sequence.
     */
    private final List<Integer> states = new ArrayList<>();
    private final TaskObserver observer = new TaskObserver() {
        @Override
        public void onTaskChanged(TaskGroupRecord record) {
            states.add(record.getState());
        }
    };

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        DownloadCenter.getInstance().addObserver(observer);
    }

    @After
    public void stopServer() {
        DownloadCenter.getInstance().removeObserver(observer);
        server.stop();
    }

    private String url(long gameId) {
        return server.getData().gameJson(gameId).optString("apk");
    }

    /** Queues the package of the game the way DownloadUtils does (key = MD5 of the URL). */
    private DownloadTask add(long gameId) {
        JSONObject game = server.getData().gameJson(gameId);
        // The key is both the task id in TaskGroup and the file name under downloads/, so the same
        // URL always maps to the same task and save path.
        String key = FileMd5Utils.md5(url(gameId));
        TaskEntity entity = new TaskEntity();
        entity.setKey(key);
        entity.setSavePath(new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads/" + key).getPath());
        entity.setUrl(url(gameId));
        entity.setSize(game.optLong("size"));
        DownloadCenter.getInstance().addTask(entity);
        // getTask returns the engine's own task object, so its status reflects the running
        // download.
        return TaskGroup.getInstance().getTask(key);
    }

    private static void idle(long millis) throws InterruptedException {
        // The loop sleeps in 20 ms steps and idles the main looper each time, so posted updates
        // run while time passes. A 500 ms call makes about 25 rounds.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void awaitStatus(DownloadTask task, int status) throws InterruptedException {
        // It polls at most 500 times 20 ms, about 10 seconds, then idles once and asserts. A task
        // that never reaches the status fails showing its last status.
        for (int i = 0; i < 500 && task.getStatus() != status; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(status, task.getStatus());
    }

    /** The package as the server serves it in one piece. */
    private static byte[] fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // It reads until read returns -1, so the whole body is collected whatever the chunk
            // sizes.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    @Test
    public void downloadReachesFinishedWithTheFileOnDisk() throws Exception {
        DownloadTask task = add(101);
        // Status 1 right after add: the task is queued but not started.
        assertEquals(1, task.getStatus());

        TaskGroup.getInstance().startTask(task.getEntity().getKey());
        awaitStatus(task, 6);
        // This short idle lets the last observer update reach the main looper before the states
        // list is compared.
        idle(100);

        File file = new File(task.getEntity().getSavePath());
        assertTrue(file.exists());
        assertArrayEquals(fetch(url(101)), Files.readAllBytes(file.toPath()));
        assertEquals(64 * 1024, file.length());
        assertEquals(file.length(), task.getSize());
        assertEquals(task.getTotalBytes(), task.getDownloadedBytes());
        assertFalse(new File(task.getTempDir()).exists());
        // added, waiting, downloading, finished
        assertEquals(List.of(7, 4, 2, 6), states);

        // The store keeps the finished task with its parts, and a task restored from it is the same.
        TaskRecordDto stored = null;
        // The store is written apart from the status change, so this polls up to 100 times for the
        // record in state 6. If several records share the key, the last one wins.
        for (int i = 0; i < 100 && (stored == null || stored.getState() != 6); i++) {
            Thread.sleep(20);
            for (TaskRecordDto dto : DownloadPersister.getInstance().store.loadTasks()) {
                if (dto.getTaskId().equals(task.getEntity().getKey())) {
                    stored = dto;
                }
            }
        }
        assertEquals(6, stored.getState());
        assertEquals(url(101), stored.getUrl());
        // The stored sub-task count must equal the task's getMode.
        assertEquals(task.getMode(), stored.getSubTasks().size());
        // fromDto rebuilds a task from the record alone. Its status, path, size and downloaded
        // bytes must match the live task.
        DownloadTask restored = TaskConverter.fromDto(stored);
        assertEquals(6, restored.getStatus());
        assertEquals(task.getEntity().getSavePath(), restored.getEntity().getSavePath());
        assertEquals(file.length(), restored.getSize());
        assertEquals(task.getDownloadedBytes(), restored.getDownloadedBytes());
    }

    @Test
    public void pausedDownloadStaysPausedUntilResumed() throws Exception {
        DownloadTask task = add(102);
        String key = task.getEntity().getKey();
        // While the test holds the server's data the server can't answer, so the pause comes
        // in the middle of the download.
        synchronized (server.getData()) {
            TaskGroup.getInstance().startTask(key);
            // startTask sets status 2 at once, before any bytes arrive. restartTask(key, true) on
            // the running task takes it back to 1.
            assertEquals(2, task.getStatus());
            TaskGroup.getInstance().restartTask(key, true);
            assertEquals(1, task.getStatus());
        }
        // Half a second after the server is released, the paused task must still be at 1 and have
        // written no file.
        idle(500);
        assertEquals(1, task.getStatus());
        assertFalse(new File(task.getEntity().getSavePath()).exists());

        // The same call on a paused task resumes it, and the download then runs to 6 with the full
        // package.
        TaskGroup.getInstance().restartTask(key, true);
        awaitStatus(task, 6);
        assertArrayEquals(fetch(url(102)), Files.readAllBytes(new File(task.getEntity().getSavePath()).toPath()));
    }

    @Test
    public void waitingTaskCanBePausedAndOnlyStartsWhenResumed() throws Exception {
        // The concurrency limit is static, so it is saved and restored in finally. Otherwise later
        // tests would run with a limit of 1.
        int concurrent = TaskEntity.downloadConcurrentCount;
        TaskEntity.downloadConcurrentCount = 1;
        try {
            DownloadTask first = add(103);
            DownloadTask second = add(104);
            synchronized (server.getData()) {
                TaskGroup.getInstance().startTask(first.getEntity().getKey());
                TaskGroup.getInstance().startTask(second.getEntity().getKey());
                assertEquals(2, first.getStatus());
                // With a limit of 1, the second task waits at 4 while the first downloads.
                assertEquals(4, second.getStatus());
                TaskGroup.getInstance().restartTask(second.getEntity().getKey(), true);
                // Pausing a waiting task also takes it to 1.
                assertEquals(1, second.getStatus());
            }
            awaitStatus(first, 6);
            // After the first task finishes, the freed slot must not start the paused second one.
            idle(300);
            assertEquals(1, second.getStatus());

            // Here startTask, not restartTask, brings the paused task back into the queue.
            TaskGroup.getInstance().startTask(second.getEntity().getKey());
            awaitStatus(second, 6);
            assertArrayEquals(fetch(url(104)), Files.readAllBytes(new File(second.getEntity().getSavePath()).toPath()));
        } finally {
            TaskEntity.downloadConcurrentCount = concurrent;
        }
    }
}
