/*
 * Every call goes through online, which checks Connectivity before the Retrofit call is made; each
 * public method passes its call as a lambda so that nothing is built or sent when offline. The
 * rest forward their arguments to Api unchanged, and the nested classes are the bodies the
 * converter maps.
 */
package remote

import api.ApiClient
import errors.ApiException
import interceptor.Connectivity
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import model.Promoevent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's pages and promotions: the side menu, info pages, feedback, the avatar, the bonus
 * program, banners, promo pages, promo events and stories. Without a network connection a call fails at once.
 */
class InfoRemoteSource(apiClient: ApiClient, private val connectivity: Connectivity) {
    private val api = apiClient.create(Api::class.java)

    fun getBurgerMenu(): Single<List<MenuItem>> = online { api.menu() }

    fun getInfoPage(key: String, value: String): Single<InfoPage> = online { api.page(key, value) }

    /**
     * online takes a Single, so the Completable becomes one that emits true on completion, and
     * ignoreElement turns it back; an error passes through as it came.
     */
    fun sendFeedback(rating: Int, name: String, text: String, ids: IntArray?): Completable =
        online { api.feedback(Feedback(rating, name, text, ids)).toSingleDefault(true) }.ignoreElement()

    /**
     * The bytes are the whole raw body, typed application/octet-stream, not a multipart form part.
     */
    fun uploadAvatar(data: ByteArray): Single<Int> =
        online { api.avatar(data.toRequestBody("application/octet-stream".toMediaType())) }

    fun bonusProgram(): Single<BonusProgramDto> = online { api.bonusProgram() }

    fun fetchBanners(regionId: Int, storeId: String?): Single<PromoPageDto> = online { api.banners(regionId, storeId) }

    fun getPromoPage(id: Int): Single<PromoPageDto> = online { api.promoPage(id) }

    fun getPromoevents(): Single<List<Promoevent>> = online { api.promoevents() }

    fun getStories(screen: String): Single<PromoPageDto> = online { api.stories(screen) }

    /**
     * Single.defer puts the check at subscription rather than at the method call, so a stream
     * built offline and subscribed later, or resubscribed by a retry, checks again. When offline,
     * call is never invoked, and the error is an ApiException whose cause is an IOException.
     */
    private fun <T> online(call: () -> Single<T>): Single<T> = Single.defer {
        if (connectivity.isConnected()) call()
        else Single.error(ApiException("No internet connection", cause = IOException("offline")))
    }

    interface Api {
        @GET("info/menu")
        fun menu(): Single<List<MenuItem>>

        /**
         * key and value fill path segments, which Retrofit percent-encodes, so a value such as a/b
         * arrives as one segment a%2Fb.
         */
        @GET("info/pages/{key}/{value}")
        fun page(@Path("key") key: String, @Path("value") value: String): Single<InfoPage>

        @POST("info/feedback")
        fun feedback(@Body feedback: Feedback): Completable

        @POST("info/avatar")
        fun avatar(@Body data: RequestBody): Single<Int>

        @GET("info/bonus-program")
        fun bonusProgram(): Single<BonusProgramDto>

        @GET("info/banners")
        fun banners(@Query("regionId") regionId: Int, @Query("storeId") storeId: String?): Single<PromoPageDto>

        @GET("info/promo/{id}")
        fun promoPage(@Path("id") id: Int): Single<PromoPageDto>

        @GET("info/promoevents")
        fun promoevents(): Single<List<Promoevent>>

        @GET("info/stories/{screen}")
        fun stories(@Path("screen") screen: String): Single<PromoPageDto>
    }

    class MenuItem(val title: String, val url: String)
    class InfoPage(val title: String, val text: String)
    class Feedback(val rating: Int, val name: String, val text: String, val ids: IntArray?)
    class BonusProgramDto(val title: String, val rules: List<String>?, val levels: List<LevelDto>?)
    class LevelDto(val name: String, val percent: Int, val threshold: Int)
    class PromoPageDto(val id: Int, val title: String?, val items: List<PromoItemDto>?)
    class PromoItemDto(val id: Int, val title: String?, val image: String?, val url: String?)
}
