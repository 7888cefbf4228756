package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object AppSchedulers {
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()
}
