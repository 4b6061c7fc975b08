/*
 * Test helper that repeatedly idles the main looper and polls a condition, returning once it holds
 * and failing after about 20 seconds.
 */
package com.rallenex.tecsa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds (work done on other threads posts back to it). */
public final class Wait {

    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling first runs the callbacks that other threads posted back, so the condition
            // sees their results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The short sleep gives background threads time to make progress between polls.
            Thread.sleep(20);
        }
    }
}
