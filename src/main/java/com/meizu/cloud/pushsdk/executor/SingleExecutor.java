/*
 * Runs submitted tasks on one shared background thread, reached through getInstance and execute,
 * so tasks sent here run one after another.
 */
package com.meizu.cloud.pushsdk.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SingleExecutor implements Executor {

    private final ThreadPoolExecutor executor;

    private SingleExecutor() {
        // The unbounded queue lets execute accept every task, and each one waits its turn. The
        // keep-alive of 0 has no effect because the lone thread is a core thread.
        executor = new ThreadPoolExecutor(
                1,
                1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(),
                new ThreadFactoryBuilder().setNameFormat("single-pool-%d").build()
        );
    }

    private static class InstanceHolder {
        private static SingleExecutor instance = new SingleExecutor();
    }

    public static SingleExecutor getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        executor.execute(runnable);
    }
}
