/*
 * Runs submitted tasks one at a time, in submission order, on a single shared thread reached
 * through getInstance and execute.
 */
package com.meizu.cloud.pushsdk.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MessageExecutor implements Executor {

    private final ThreadPoolExecutor executor;

    private MessageExecutor() {
        // With one core and one maximum thread over an unbounded queue, later tasks wait in FIFO
        // order, and the queue can grow without limit if tasks arrive faster than they finish.
        executor = new ThreadPoolExecutor(
                1,
                1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(),
                new ThreadFactoryBuilder().setPriority(Thread.MAX_PRIORITY).setNameFormat("message-pool-%d").build()
        );
    }

    private static class InstanceHolder {
        private static MessageExecutor instance = new MessageExecutor();
    }

    public static MessageExecutor getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        executor.execute(runnable);
    }
}
