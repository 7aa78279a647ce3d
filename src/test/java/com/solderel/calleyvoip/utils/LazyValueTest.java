/*
 * Checks that LazyValue runs its factory once, even when eight threads ask for the value at the
 * same moment. Every caller gets that one instance, requireValue fails before anything is created,
 * and getOrCreateFast returns the existing value without calling the factory again.
 */
package com.solderel.calleyvoip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class LazyValueTest {

    @Test
    public void createsOnceOnFirstUseEvenFromManyThreads() throws Exception {
        AtomicInteger made = new AtomicInteger();
        LazyValue<StringBuilder, String> value = new LazyValue<>(arg -> {
            made.incrementAndGet();
            try {
                // The sleep keeps creation running while the other threads call getOrCreate, so a
                // second creation would show up in the counter.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return new StringBuilder(arg);
        });
        // Nothing has been created yet, so requireValue throws NullPointerException instead of
        // creating.
        assertThrows(NullPointerException.class, value::requireValue);

        // One latch holds all eight threads back until countDown, so their getOrCreate calls
        // overlap.
        CountDownLatch go = new CountDownLatch(1);
        List<Thread> threads = new ArrayList<>();
        List<StringBuilder> got = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            String arg = "v" + i;
            Thread t = new Thread(() -> {
                try {
                    go.await();
                } catch (InterruptedException e) {
                    return;
                }
                StringBuilder v = value.getOrCreate(arg);
                // ArrayList is not thread-safe, so the threads add to it one at a time under its
                // lock.
                synchronized (got) {
                    got.add(v);
                }
            });
            t.start();
            threads.add(t);
        }
        go.countDown();
        for (Thread t : threads) {
            // Joining each thread makes its additions to got visible here before the checks.
            t.join();
        }
        assertEquals(1, made.get());
        for (StringBuilder v : got) {
            assertSame(value.requireValue(), v);
        }
        // After creation, getOrCreateFast hands back the same instance and ignores its different
        // argument; the count stays 1.
        assertSame(value.requireValue(), value.getOrCreateFast("other"));
        assertEquals(1, made.get());
    }
}
