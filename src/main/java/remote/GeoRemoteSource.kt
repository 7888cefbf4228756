/*
 * Wraps the backend's geography and user-address endpoints in one Retrofit interface. Each public
 * method forwards its arguments to Api and returns the Rx stream, so nothing is sent until
 * subscription. Two of them reshape the reply first: coordinates become a latitude-longitude Pair,
 * and the cities arrive with their zones as a Pair. The nested classes are the bodies the
 * converter reads and writes.
 */
package remote

import api.ApiClient
import dto.AddressDto
import eb.CityEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's geography: cities, streets, addresses, what a courier's trip costs and where a courier is. */
class GeoRemoteSource(apiClient: ApiClient) {
    /**
     * Made once per instance and shared by every call below.
     */
    private val api = apiClient.create(Api::class.java)

    fun getDeliveryTime(time: Long?): Single<DeliveryTimeDto> = api.deliveryTime(time)

    /**
     * A null cityId or estimatePrice is not sent; every field of the reply is nullable, so a
     * caller checks each before use.
     */
    fun getAddressByCoords(lat: Double, lng: Double, cityId: Int?, estimatePrice: Boolean?): Single<AddressByCoords> =
        api.addressByCoords(lat, lng, cityId, estimatePrice)

    fun searchAddresses(cityId: Int, word: String, lat: Double?, lng: Double?): Single<List<AddressDto>> =
        api.search(cityId, word, lat, lng)

    /**
     * Only the two numbers are kept, latitude first: Coords(lat = 55.75, lng = 37.62) becomes
     * Pair(55.75, 37.62). A null street is left out of the query.
     */
    fun getCoordsForAddress(cityId: Int, street: String?, address: String): Single<Pair<Double, Double>> =
        api.coords(cityId, street, address).map { Pair(it.lat, it.lng) }

    fun getPriceTime(lat: Double, lng: Double): Single<PriceTimeDto> = api.priceTime(lat, lng)

    fun getCourierPosition(orderNumber: String): Single<Coords> = api.courier(orderNumber)

    /**
     * One request yields both lists; first holds the cities and second the zones, each in the
     * order the backend sent them.
     */
    fun cities(): Single<Pair<List<CityEntity>, List<ZoneDto>>> = api.cities().map { Pair(it.cities, it.zones) }

    fun getStreets(cityId: Int): Single<List<StreetDto>> = api.streets(cityId)

    fun updateUserAddress(address: AddressDto): Single<Boolean> = api.saveAddress(address)

    /**
     * Both filters are optional; a null cityId or limit sends no such parameter.
     */
    fun getUserAddresses(cityId: Int?, limit: Int?): Single<List<AddressDto>> = api.addresses(cityId, limit)

    fun checkAddress(id: Int): Single<Boolean> = api.checkAddress(id)

    interface Api {
        @GET("geo/delivery-time")
        fun deliveryTime(@Query("time") time: Long?): Single<DeliveryTimeDto>

        @GET("geo/address")
        fun addressByCoords(
            @Query("lat") lat: Double, @Query("lng") lng: Double,
            @Query("cityId") cityId: Int?, @Query("estimatePrice") estimatePrice: Boolean?
        ): Single<AddressByCoords>

        @GET("geo/search")
        fun search(
            @Query("cityId") cityId: Int, @Query("query") query: String,
            @Query("lat") lat: Double?, @Query("lng") lng: Double?
        ): Single<List<AddressDto>>

        @GET("geo/coords")
        fun coords(@Query("cityId") cityId: Int, @Query("street") street: String?, @Query("address") address: String): Single<Coords>

        @GET("geo/price-time")
        fun priceTime(@Query("lat") lat: Double, @Query("lng") lng: Double): Single<PriceTimeDto>

        @GET("geo/courier")
        fun courier(@Query("number") orderNumber: String): Single<Coords>

        @GET("geo/cities")
        fun cities(): Single<Cities>

        @GET("geo/cities/{id}/streets")
        fun streets(@Path("id") cityId: Int): Single<List<StreetDto>>

        @POST("user/addresses")
        fun saveAddress(@Body address: AddressDto): Single<Boolean>

        @GET("user/addresses")
        fun addresses(@Query("cityId") cityId: Int?, @Query("limit") limit: Int?): Single<List<AddressDto>>

        @GET("user/addresses/{id}/check")
        fun checkAddress(@Path("id") id: Int): Single<Boolean>
    }

    class DeliveryTimeDto(val minutes: Int, val arrival: Long)
    class PriceTimeDto(val price: Int, val minutes: Int)
    /** The address at a point, or the route a courier takes to it; isSuccess is false where delivery can't reach. */
    class AddressByCoords(val address: AddressDto?, val route: PriceTimeDto?, val isSuccess: Boolean?, val message: String?)
    class Coords(val lat: Double, val lng: Double)
    class Cities(val cities: List<CityEntity>, val zones: List<ZoneDto>)
    class ZoneDto(val cityId: Int, val name: String, val points: List<List<Double>>)
    class StreetDto(val id: Int, val name: String, val oldNames: List<String>?)
}
