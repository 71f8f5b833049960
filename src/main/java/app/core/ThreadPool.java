/*
 * Wraps one cached thread pool made when the class loads. The singleton's execute and the static
 * getExecutor both reach that same executor.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared executor for background work such as network requests and file deletion. Threads
 * are created as tasks come and reused while they are idle.
 */
public final class ThreadPool {

    /**
     * A cached pool has no thread limit, so a burst of tasks gets one thread each until earlier
     * threads go idle.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private static final ThreadPool INSTANCE = new ThreadPool();

    private ThreadPool() {
    }

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    /** Runs the task on the shared executor. */
    public void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
