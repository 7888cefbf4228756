package app.api

import model.Address
import model.DeliveryTime
import model.PriceTime
import config.Coordinates

import io.reactivex.Single

interface GeoApi {
    fun getDeliveryTime(time: Long?): Single<DeliveryTime>
    /**
     * cityId and estimatePrice are nullable.
     */
    fun getAddressByCoords(latitude: Double, longitude: Double, cityId: Int?, estimatePrice: Boolean?): Single<Address?>
    fun searchAddresses(cityId: Int, word: String, lat: Double?, lng: Double?): Single<List<Address>>
    /**
     * Unlike the other lookups here, the pair is non-null, so a failure can only arrive as an
     * error.
     */
    fun getCoordsForAddress(cityId: Int, geoAddress: Address): Single<Pair<Double, Double>>
    fun getGeoState(): Single<Coordinates>
    fun getPriceTime(latitude: Double, longitude: Double): Single<PriceTime>
    /** Where the courier of the order is; fails while no courier is on the way. */
    fun getCourierPosition(orderNumber: String): Single<Coordinates>
}
