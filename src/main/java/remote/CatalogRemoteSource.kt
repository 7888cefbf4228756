package remote

import api.ApiClient
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The backend's catalog: only the two calls of the user's repository (the cart and catalog data
 * layer brings the whole source).
 */
class CatalogRemoteSource(apiClient: ApiClient) {
    private val api = apiClient.create(Endpoints::class.java)

    fun validateData(data: String): Completable = api.validate(Data(data))

    fun getSearchHistory(): Single<SearchHistory> = api.searchHistory()

    class Data(val data: String)
    class SearchHistory(val text: String?, val items: List<String>?)

    interface Endpoints {
        @POST("catalog/validate")
        fun validate(@Body body: Data): Completable

        @GET("catalog/search/history")
        fun searchHistory(): Single<SearchHistory>
    }
}
