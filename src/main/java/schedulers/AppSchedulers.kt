/*
 * Schedulers for RxJava chains; JvmStatic lets Java call AppSchedulers.io() and main() without
 * INSTANCE.
 */
package schedulers

import app.scheduler.MainThreadSchedulers
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object AppSchedulers {
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    @JvmStatic
    fun main(): Scheduler = MainThreadSchedulers.mainThread()
}
