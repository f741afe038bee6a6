/*
 * Shares one growable thread pool across callers, obtained through getInstance, so submitted tasks
 * start at once rather than waiting behind each other.
 */
package com.meizu.cloud.pushsdk.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class IoExecutor implements Executor {
    private final ThreadPoolExecutor executor;

    private IoExecutor() {
        // With no core threads and a queue that holds nothing, each task goes to an idle thread or
        // a new one, and threads left idle for 60 seconds exit.
        executor = new ThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue<>(),
            new ThreadFactoryBuilder().setNameFormat("io-pool-%d").build()
        );
    }

    private static class InstanceHolder {
        private static IoExecutor instance = new IoExecutor();
    }

    public static IoExecutor getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        executor.execute(runnable);
    }

}
