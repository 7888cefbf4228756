/*
 * Makes subclasses supply buildSingle. build is final and only returns buildSingle's Single, so a
 * subclass cannot replace it.
 */
package app.domain

import io.reactivex.Scheduler
import io.reactivex.Single

/** The shop's use cases: the same runs as app.base.UseCase, built by buildSingle. */
abstract class UseCase<R, P>(
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : app.base.UseCase<R, P>(executionScheduler, postExecutionScheduler) {

    abstract fun buildSingle(params: P): Single<R>

    final override fun build(params: P): Single<R> = buildSingle(params)
}
