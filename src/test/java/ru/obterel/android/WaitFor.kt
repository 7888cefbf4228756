/*
 * Each round advances the main looper 20 ms and asks answer. On null it sleeps 5 ms, and after 500
 * nulls it throws.
 */
package ru.obterel.android

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Lets the io threads and the main thread work until there is an answer. */
fun <T> waitFor(answer: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        answer()?.let { return it }
        Thread.sleep(5)
    }
    error("No answer")
}
