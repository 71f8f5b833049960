/*
 * Lazily created singleton that runs submitted Runnables on one background thread, one at a time,
 * in the order they were submitted. getInstance is synchronized so only one instance is made.
 */
package app.concurrent;

import android.os.Handler;

import app.im.chat.core.AppContext;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskRunner {
    public Executor executor;
    public static TaskRunner instance = null;


    public TaskRunner() {
        // The first creation needs AppContext.getContext() to be available.
        new Handler(AppContext.getContext().getMainLooper());
        this.executor = Executors.newSingleThreadExecutor();

    }

    public static synchronized TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        if(executor != null) {
            this.executor.execute(runnable);
        }
    }
}
