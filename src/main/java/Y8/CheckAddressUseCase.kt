package Y8

import app.api.GeoApi
import app.base.AppUseCase
import errorhandling.ErrorMapper
import io.reactivex.Single
import model.Address
import schedulers.AppSchedulers

/**
 * The address at a point, which must lie in a delivery zone: outside one, or where no address is
 * found, it fails with errors.AddressException (as the cause), which still carries the address.
 */
class CheckAddressUseCase(private val repository: GeoApi, schedulers: AppSchedulers, errorHandler: ErrorMapper) :
    AppUseCase<Address, CheckAddressUseCase.Params>(schedulers, errorHandler) {

    override fun single(params: Params): Single<Address> =
        repository.getAddressByCoords(params.lat, params.lng, params.cityId, false).map { requireNotNull(it) }

    class Params(val lat: Double, val lng: Double, val cityId: Int?)
}
