/*
 * Runs background tasks on one process-wide cached pool behind an eagerly built singleton. The
 * pool reuses idle threads and creates new ones when all are busy.
 */
package com.obdera.framework.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程管理：在共享的线程池中执行后台任务。
 */
public class ThreadManager {

    private static final ThreadManager INSTANCE = new ThreadManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
