/*
 * Runs a task that sleeps for a minute on a single-thread executor and checks that
 * LoaderThreadUtils.stopHandlingTask returns true and interrupts it. Two latches order the steps.
 * started makes sure the task is already sleeping when it is stopped, and interrupted shows that
 * the InterruptedException reached the task. Every wait is capped at ten seconds, and the executor
 * is shut down in the finally.
 */
package org.apache.sqoop.utils;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LoaderThreadUtilsTest {

    @Test
    public void stopHandlingTaskInterruptsTheRunningTask() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch interrupted = new CountDownLatch(1);
        try {
            Future<?> task = executor.submit(new Runnable() {
                @Override
                public void run() {
                    started.countDown();
                    try {
                        Thread.sleep(60000L);
                    } catch (InterruptedException e) {
                        interrupted.countDown();
                    }
                }
            });
            // The task must be running before the stop, or it might never reach the sleep, and
            // interrupted would not count down.
            assertTrue(started.await(10, TimeUnit.SECONDS));
            assertTrue(LoaderThreadUtils.stopHandlingTask(task));
            assertTrue(interrupted.await(10, TimeUnit.SECONDS));
        } finally {
            executor.shutdownNow();
        }
    }
}
