/*
 * Runs five tasks on each of three executor singletons and records the thread name, priority and
 * submission index of each task in the order they ran. IoExecutor tasks must run on io-pool
 * threads at priority 5, in any order. MessageExecutor tasks must all run on message-pool-0 at
 * priority 10, and SingleExecutor tasks on single-pool-0 at priority 5, both in submission order.
 */
package com.meizu.cloud.pushsdk.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ExecutorsTest {

    /** Runs five tasks; returns "name priority order" of each, in the order they ran. */
    private static List<String> runFive(Executor executor) throws InterruptedException {
        // Synchronized because tasks may add to the list from several pool threads at once.
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(5);
        for (int i = 0; i < 5; i++) {
            final int order = i;
            executor.execute(() -> {
                Thread thread = Thread.currentThread();
                ran.add(thread.getName() + " " + thread.getPriority() + " " + order);
                done.countDown();
            });
        }
        // Waits up to 5 seconds for all five tasks; on timeout the assertion fails the test
        // instead of hanging.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return ran;
    }

    @Test
    public void executorsRunTasksOnTheirNamedThreads() throws InterruptedException {
        for (String task : runFive(IoExecutor.getInstance())) {
            // Only the pattern is checked, which leaves the io pool's thread count and run order
            // open.
            assertTrue(task, task.matches("io-pool-\\d+ 5 \\d"));
        }
        // An exact list means one thread, in submission order, at priority 10.
        assertEquals(Arrays.asList("message-pool-0 10 0", "message-pool-0 10 1", "message-pool-0 10 2",
            "message-pool-0 10 3", "message-pool-0 10 4"), runFive(MessageExecutor.getInstance()));
        assertEquals(Arrays.asList("single-pool-0 5 0", "single-pool-0 5 1", "single-pool-0 5 2",
            "single-pool-0 5 3", "single-pool-0 5 4"), runFive(SingleExecutor.getInstance()));
    }
}
