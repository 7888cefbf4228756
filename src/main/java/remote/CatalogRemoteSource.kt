/*
 * Forwards each catalog call unchanged to one method of the Retrofit Endpoints interface and
 * returns its Rx stream, so nothing is sent until the caller subscribes.
 */
package remote

import api.ApiClient
import entity.CatalogEntity
import entity.SearchHistoryEntity
import entity.SortEntity
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's catalog: a restaurant's dishes, one dish, search and its history, the sorts. */
class CatalogRemoteSource(apiClient: ApiClient) {
    /**
     * Made once per instance from Endpoints and shared by every call.
     */
    private val api = apiClient.create(Endpoints::class.java)

    /** department is the key of the restaurant's catalog (the cart's token names its restaurant). */
    fun getCatalog(deliveryType: String, department: String?): Single<CatalogEntity> = api.catalog(deliveryType, department)

    /** The dish holding the variant itemId, with that variant only. */
    fun getItem(itemId: Int): Single<CatalogEntity> = api.item(itemId)

    fun search(query: String?): Single<CatalogEntity> = api.search(query)

    fun getSorts(): Single<List<SortEntity>> = api.sorts()

    /**
     * The string goes wrapped in Data, so the body is an object with one data field rather than
     * the bare string; the result is only completion or error.
     */
    fun validateData(data: String): Completable = api.validate(Data(data))

    fun getSearchHistory(): Single<SearchHistoryEntity> = api.searchHistory()

    class Data(val data: String)

    interface Endpoints {
        // Retrofit leaves out a @Query parameter whose value is null, so a null department here,
        // or a null search query, sends no such parameter.
        @GET("catalog")
        fun catalog(@Query("deliveryType") deliveryType: String, @Query("department") department: String?): Single<CatalogEntity>

        @GET("catalog/items/{id}")
        fun item(@Path("id") id: Int): Single<CatalogEntity>

        @GET("catalog/search")
        fun search(@Query("query") query: String?): Single<CatalogEntity>

        @GET("catalog/sorts")
        fun sorts(): Single<List<SortEntity>>

        @POST("catalog/validate")
        fun validate(@Body body: Data): Completable

        @GET("catalog/search/history")
        fun searchHistory(): Single<SearchHistoryEntity>
    }
}
