/*
 * Sits between UseCase and the concrete jobs: subclasses supply single, and build wraps it so any
 * error is replaced by errorHandler.map of it before execute sees it.
 */
package app.base

import errorhandling.ErrorMapper
import io.reactivex.Single
import schedulers.AppSchedulers

/**
 * A job of the app run on its schedulers (io, then the main thread); its failures reach the
 * callback as the error handler maps them (the app's ApiException, the original as its cause).
 */
abstract class AppUseCase<R, P>(schedulers: AppSchedulers, private val errorHandler: ErrorMapper) :
    UseCase<R, P>(schedulers.io(), schedulers.main()) {

    protected abstract fun single(params: P): Single<R>

    override fun build(params: P): Single<R> =
        single(params).onErrorResumeNext { e: Throwable -> Single.error(errorHandler.map(e)) }
}
