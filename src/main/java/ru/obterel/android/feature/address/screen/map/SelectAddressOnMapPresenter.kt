/*
 * Follows the map. Each camera stop is checked for delivery, and a reachable address gets its
 * price and time on the card, with saving enabled. An address chosen in the search is placed on
 * the map, geocoded first when it lacks coordinates, and checked the same way while keeping its
 * own fields. Saving sends the address, or a restaurant's id for pickup, with the stop-list check.
 * If checkStopList is set and the result has errors, the stop list opens; otherwise the screen
 * closes. Each defined device position from the geo state stream is kept and moves the map.
 */
package ru.obterel.android.feature.address.screen.map

import S8.GetPriceTimeUseCase
import X8.GeocodeAddressUseCase
import Y8.CheckAddressUseCase
import Y8.SaveAddressUseCase
import app.api.GeoApi
import callback.ResultCallback
import config.Coordinates
import errors.AddressException
import io.reactivex.disposables.CompositeDisposable
import location.isUndefined
import model.Address
import model.DeliveryInfo
import model.PriceTime
import model.StopListStrategy
import moxy.InjectViewState
import resources.ResourceProvider
import ru.obterel.android.R
import ru.obterel.android.feature.address.model.title
import ru.obterel.android.presenter.BasePresenter
import schedulers.AppSchedulers

/**
 * The address the map points at (or the one chosen in the search), whether delivery reaches it,
 * at what price and how soon; saving it delivers the cart there.
 */
@InjectViewState
class SelectAddressOnMapPresenter(
    private val resourceProvider: ResourceProvider,
    private val saveAddressUseCase: SaveAddressUseCase,
    private val geocodeAddressUseCase: GeocodeAddressUseCase,
    private val getPriceTimeUseCase: GetPriceTimeUseCase,
    private val checkAddressUseCase: CheckAddressUseCase,
    private val addressRepository: GeoApi
) : BasePresenter<SelectAddressOnMapView>() {
    /**
     * Set by the fragment from its arguments. When false, a successful save closes the screen
     * whatever the result's errors hold.
     */
    var checkStopList = false

    /** Where the device is, when it knows. */
    var userLocation: Coordinates? = null
        /**
         * Only the geo state subscription writes it.
         */
        private set

    /** The address delivery would go to; null while there is none that it reaches. */
    private var address: Address? = null
    /**
     * Holds the geo state subscription, cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Until the map first stops on a checked point, the card asks the user to move the map,
        // and saving is off.
        viewState.showAddress(null, resourceProvider.getString(R.string.delivery_move_map), false)
        disposables.add(
            addressRepository.getGeoState()
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.main())
                .subscribe({
                    // Undefined positions are skipped, and errors of the stream are ignored.
                    if (!it.isUndefined()) {
                        userLocation = it
                        viewState.moveTo(it.latitude, it.longitude)
                    }
                }, {})
        )
    }

    /** The map stopped at a point: the address there, unless it is where the chosen address lies. */
    fun onCameraStopped(lat: Double, lng: Double) {
        val current = address
        // A stop exactly on the chosen address's coordinates, as after the move in
        // onAddressChosen, is skipped. The chosen address is therefore not replaced by the one the
        // check finds there.
        if (current != null && current.latitude == lat && current.longitude == lng) return
        check(lat, lng, null)
    }

    /** An address chosen in the search: the map goes there; one not yet placed is placed first. */
    fun onAddressChosen(chosen: Address, cityId: Int) {
        val lat = chosen.latitude
        val lng = chosen.longitude
        if (lat != null && lng != null) {
            // Set before the map moves, so the camera stop that follows matches it in
            // onCameraStopped.
            address = chosen
            viewState.moveTo(lat, lng)
            // Checked with the chosen address, which keeps its own title once delivery is
            // confirmed.
            check(lat, lng, chosen)
        } else {
            geocodeAddressUseCase.execute(object : ResultCallback<Pair<Double, Double>> {
                override fun onSuccess(result: Pair<Double, Double>) {
                    // Calls itself again with the geocoded coordinates, so this time the first
                    // branch runs.
                    onAddressChosen(chosen.copy(latitude = result.first, longitude = result.second), cityId)
                }

                override fun onError(e: Throwable) {
                    // The card keeps what it showed before; only a message appears.
                    viewState.showError(e.message)
                }
            }, GeocodeAddressUseCase.Params(cityId, chosen))
        }
    }

    private fun check(lat: Double, lng: Double, chosen: Address?) {
        // A check or price request still running for an earlier point is cancelled before this
        // point's check starts.
        checkAddressUseCase.cancel()
        getPriceTimeUseCase.cancel()
        checkAddressUseCase.execute(object : ResultCallback<Address> {
            override fun onSuccess(result: Address) {
                // A chosen address keeps its own fields; otherwise the address found at the point
                // is used.
                val found = chosen ?: result
                address = found
                showRoute(found, lat, lng)
            }

            override fun onError(e: Throwable) {
                // Cleared while the point is unreachable, so save() does nothing.
                address = null
                // The title is the chosen address, else the address carried by an AddressException
                // cause, else none; the error message explains why delivery fails there.
                val title = (chosen ?: (e.cause as? AddressException)?.address)?.title()
                viewState.showAddress(title, e.message, false)
            }
        }, CheckAddressUseCase.Params(lat, lng, null))
    }

    private fun showRoute(found: Address, lat: Double, lng: Double) {
        getPriceTimeUseCase.execute(object : ResultCallback<PriceTime> {
            override fun onSuccess(result: PriceTime) {
                // The price and the minutes fill the delivery_price_time string for the card.
                val details = resourceProvider.getString(R.string.delivery_price_time, result.price, result.minutes)
                viewState.showAddress(found.title(), details, true)
            }

            override fun onError(e: Throwable) {
                // A failed price request still leaves the address saveable, only without details.
                viewState.showAddress(found.title(), null, true)
            }
        }, GetPriceTimeUseCase.Params(lat, lng))
    }

    /** Delivers the cart to the address; lines its restaurant cannot make are shown when asked for. */
    fun save() {
        // Returns without saving when no checked address is held.
        save(SaveAddressUseCase.Params(address ?: return, StopListStrategy.CHECK))
    }

    /** A restaurant chosen in the search: the cart is taken from it (pickup), as save() does for an address. */
    fun onDepartmentChosen(departmentId: Int) {
        // Pickup sends no address, only the restaurant id.
        save(SaveAddressUseCase.Params(null, StopListStrategy.CHECK, departmentId))
    }

    private fun save(params: SaveAddressUseCase.Params) {
        saveAddressUseCase.execute(object : ResultCallback<DeliveryInfo> {
            override fun onSuccess(result: DeliveryInfo) {
                // A null or empty error list closes the screen even when checkStopList is set.
                if (checkStopList && !result.errors.isNullOrEmpty()) viewState.showStopList() else viewState.close()
            }

            override fun onError(e: Throwable) {
                viewState.showError(e.message)
            }
        }, params)
    }

    override fun onDestroy() {
        // Ends the geo subscription, so no more positions reach the view.
        disposables.clear()
        // All four use cases are cancelled, since any of them may still be running.
        listOf(saveAddressUseCase, geocodeAddressUseCase, getPriceTimeUseCase, checkAddressUseCase).forEach { it.cancel() }
        super.onDestroy()
    }
}
