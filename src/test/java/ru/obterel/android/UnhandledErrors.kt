/*
 * Lets a check assert which RxJava errors went unhandled, if any.
 */
package ru.obterel.android

import io.reactivex.plugins.RxJavaPlugins

/** Runs block and gives back the errors that reached RxJava's global handler meanwhile. */
fun unhandledErrors(block: () -> Unit): List<Throwable> {
    val unhandled = mutableListOf<Throwable>()
    RxJavaPlugins.setErrorHandler { unhandled += it }
    try {
        block()
    } finally {
        // reset clears every RxJavaPlugins hook, scheduler handlers included.
        RxJavaPlugins.reset()
    }
    return unhandled
}
