/*
 * Builds one Retrofit instance over the given OkHttpClient and Gson and hands out service
 * interfaces from it. Its call adapter factory wraps RxJava's: Retrofit asks it about every
 * service method, it lets RxJava adapt the call, then adds an error handler so each failure is
 * rethrown as ErrorMapper maps it.
 */
package api

import com.google.gson.Gson
import errorhandling.ErrorMapper
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's Retrofit client of the backend. The remote sources declare their endpoints as
 * Retrofit interfaces and get them from create; every failure of a call reaches them mapped by
 * ErrorMapper.
 */
class ApiClient(baseUrl: String, client: OkHttpClient, gson: Gson) {
    /**
     * The custom factory is added before build, which appends Retrofit's default adapters, so
     * return types RxJava cannot adapt still fall through to those.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(MappedErrors)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    private object MappedErrors : CallAdapter.Factory() {
        private val rx = RxJava2CallAdapterFactory.create()

        // A null from RxJava's factory means the return type is not one it adapts; passing that
        // null on lets Retrofit try the next factory.
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            @Suppress("UNCHECKED_CAST")
            val delegate = rx.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
            return object : CallAdapter<Any, Any> {
                override fun responseType(): Type = delegate.responseType()
                /**
                 * The mapping is attached to the stream RxJava built, so it also covers HTTP
                 * errors and body conversion failures; other adapted types are returned with their
                 * errors unmapped.
                 */
                override fun adapt(call: Call<Any>): Any = when (val adapted = delegate.adapt(call)) {
                    is Single<*> -> adapted.onErrorResumeNext { Single.error(ErrorMapper.map(it)) }
                    is Completable -> adapted.onErrorResumeNext { Completable.error(ErrorMapper.map(it)) }
                    is Maybe<*> -> adapted.onErrorResumeNext { e: Throwable -> Maybe.error(ErrorMapper.map(e)) }
                    is Observable<*> -> adapted.onErrorResumeNext { e: Throwable -> Observable.error(ErrorMapper.map(e)) }
                    else -> adapted
                }
            }
        }
    }
}
