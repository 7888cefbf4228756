/*
 * Gives the cart courier delivery and address lookups by calling a remote geo source and turning
 * its responses into app models with two mappers. One call reads the device location from a
 * location source instead. No state is kept between calls, so the methods can be called in any
 * order. Each method returns a Single that runs the remote or location call only when subscribed,
 * and passes that call's errors on unchanged.
 */
package app.cart.repository

import mapper.CourierMapper as CourierRouteMapper
import mapper.GeoMapper
import config.Coordinates
import remote.GeoRemoteSource as GeoRemoteDataSource
import android.text.TextUtils
import app.api.GeoApi
import errors.AddressException
import model.Address
import model.DeliveryTime
import model.PriceTime
import io.reactivex.Single
import location.GeoSource as LocationService

class CourierGeoService(
        private val geoRemoteDataSource: GeoRemoteDataSource,
        private val locationService: LocationService,
        private val mapper: GeoMapper,
        private val courierRouteMapper: CourierRouteMapper
) : GeoApi {

    override fun getDeliveryTime(time: Long?): Single<DeliveryTime> =
            geoRemoteDataSource.getDeliveryTime(time).map {
                courierRouteMapper.toDeliveryTime(it)
            }

    override fun getAddressByCoords(lat: Double, lng: Double, cityId: Int?, estimatePrice: Boolean?): Single<Address?> =
            geoRemoteDataSource.getAddressByCoords(lat, lng, cityId, estimatePrice).map {

                // A response with neither an address nor a route maps to null; any other response
                // is mapped using the requested coordinates.
                val nullableAddress = if (it.address == null && it.route == null) {
                    null
                } else {
                    mapper.toAddress(it, lat, lng)
                }

                // The address is mapped before the success flag is checked, so a failed lookup
                // still hands any partial address to the caller inside AddressException.
                if (!it.isSuccess!!) throw AddressException(it.message, nullableAddress)

                nullableAddress

            }

    override fun searchAddresses(cityId: Int, word: String, lat: Double?, lng: Double?): Single<List<Address>> =
            geoRemoteDataSource.searchAddresses(cityId, word, lat, lng).map { mapper.toAddresses(it) }

    override fun getCoordsForAddress(cityId: Int, geoAddress: Address): Single<Pair<Double, Double>> {
        // Builds a "street, city, region" query that skips the leading separator when the street
        // is empty: "Main St", "Springfield", "North" gives "Main St, Springfield, North", while
        // an empty street gives "Springfield, North".
        val builder = StringBuilder()
        builder.append(if (TextUtils.isEmpty(geoAddress.street)) "" else geoAddress.street)
        builder.append(if (builder.isEmpty()) "" else ", ")
        builder.append(geoAddress.cityName)
        val address = builder
                .append(if (builder.isEmpty()) "" else ", ")
                .append(geoAddress.region)
                .toString()

        // The street goes to the remote source both alone and as part of the combined address
        // string.
        return geoRemoteDataSource.getCoordsForAddress(cityId, geoAddress.street, address)
    }

    override fun getGeoState(): Single<Coordinates> {
        // Only latitude and longitude are kept from the location fix.
        return locationService.getLocation()
                .map {
                    Coordinates(it.latitude, it.longitude)
                }

    }

    override fun getPriceTime(latitude: Double, longitude: Double): Single<PriceTime> {
        return geoRemoteDataSource.getPriceTime(latitude, longitude).map { mapper.toPriceTime(it) }
    }

    override fun getCourierPosition(orderNumber: String): Single<Coordinates> =
            geoRemoteDataSource.getCourierPosition(orderNumber).map { Coordinates(it.lat, it.lng) }
}
