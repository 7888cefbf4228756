/*
 * Address jobs of the delivery flow: CheckAddressUseCase resolves a map point to an address, and
 * SaveAddressUseCase turns a chosen address or restaurant into a delivery calculation. Saving runs
 * in order: load the cities, pick the city id, ask the cart API to calculate, then, with an
 * address only, keep it on the profile.
 */
package Y8

import app.api.CityApi
import app.api.GeoApi
import app.api.OrderCartApi
import app.api.UserApi
import app.base.AppUseCase
import errorhandling.ErrorMapper
import io.reactivex.Single
import model.Address
import model.DeliveryInfo
import model.StopListStrategy
import schedulers.AppSchedulers

/**
 * The address at a point, which must lie in a delivery zone: outside one, or where no address is
 * found, it fails with errors.AddressException (as the cause), which still carries the address.
 */
class CheckAddressUseCase(private val repository: GeoApi, schedulers: AppSchedulers, errorHandler: ErrorMapper) :
    AppUseCase<Address, CheckAddressUseCase.Params>(schedulers, errorHandler) {

    /**
     * requireNotNull makes a null reply fail with IllegalArgumentException, which AppUseCase then
     * maps like any other error.
     */
    override fun single(params: Params): Single<Address> =
        repository.getAddressByCoords(params.lat, params.lng, params.cityId, false).map { requireNotNull(it) }

    class Params(val lat: Double, val lng: Double, val cityId: Int?)
}

/**
 * Delivers the cart to an address, in the city the address is in; a user who is signed in also
 * keeps it among the saved addresses. With a restaurant (departmentId) the cart is instead taken
 * from that restaurant, in its city (pickup). (The map places an address before it is saved, so
 * the geo repository the graph hands over is not asked here.)
 */
class SaveAddressUseCase(
    @Suppress("UNUSED_PARAMETER") addressRepository: GeoApi,
    private val cityRepository: CityApi,
    private val deliveryRepository: OrderCartApi,
    private val profileRepository: UserApi,
    schedulers: AppSchedulers,
    errorHandler: ErrorMapper
) : AppUseCase<DeliveryInfo, SaveAddressUseCase.Params>(schedulers, errorHandler) {

    override fun single(params: Params): Single<DeliveryInfo> =
        cityRepository.getCitiesWithZones().flatMap { (cities) ->
            val address = params.address
            // The first matching city wins: with an address, one whose names contain
            // address.cityName; without one, the city owning a department whose id is
            // departmentId. No match leaves cityId null, and it is still sent.
            val cityId = cities.firstOrNull { city ->
                if (address == null) city.departments.any { it.id == params.departmentId } else address.cityName in city.names
            }?.id
            // The two flags are opposites driven by whether address is set; keep runs only after
            // the calculation succeeds, and info is returned whatever keep yields.
            deliveryRepository.calculateDelivery(
                cityId, address != null, address, address == null, params.departmentId, false, params.stopListStrategy
            ).flatMap { info -> address?.let { keep(it).map { info } } ?: Single.just(info) }
        }

    /** The backend keeps a signed-in user's addresses only: a guest's refusal is no failure. */
    private fun keep(address: Address): Single<Boolean> =
        profileRepository.saveAddress(address).onErrorReturnItem(false)

    class Params(val address: Address?, val stopListStrategy: StopListStrategy, val departmentId: Int? = null)
}
