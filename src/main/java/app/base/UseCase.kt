/*
 * Base of the app's jobs: one UseCase object may run many times, and every run's subscription
 * joins a shared CompositeDisposable that cancel empties.
 */
package app.base

import callback.ResultCallback
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * A job of the app: build makes its Single, execute runs it on the execution scheduler and hands
 * the result to the callback on the post-execution one; cancel drops the runs still going.
 */
abstract class UseCase<R, P>(
    private val executionScheduler: Scheduler,
    private val postExecutionScheduler: Scheduler
) {
    private val disposables = CompositeDisposable()

    abstract fun build(params: P): Single<R>

    /**
     * Each call subscribes anew, so runs overlap rather than replace one another.
     */
    fun execute(callback: ResultCallback<R>, params: P) {
        disposables.add(
            build(params)
                .subscribeOn(executionScheduler)
                .observeOn(postExecutionScheduler)
                .subscribe({ callback.onSuccess(it) }, { callback.onError(it) })
        )
    }

    fun cancel() {
        // clear, unlike dispose, keeps the container open, so execute still works after cancel;
        // cancelled runs never reach their callback.
        disposables.clear()
    }
}
