/*
 * Loads the addresses the search dialog starts with, then filters or fetches matches as the user
 * types and pushes each result to the view. On first attach it loads the city's active departments
 * for SELF, or the user's saved addresses for any other type, and keeps them in visibleAddresses.
 * For DELIVERY, queries go to a remote suggestion search whose results follow matching saved
 * addresses. For other types, visibleAddresses is filtered locally. initialize must run before the
 * first attach, because loading reads the delivery type and city id.
 */
package ru.obterel.android.feature.address.screen.search

import address.view.AddressesView
import callback.ResultCallback
import city.CityListInteractor
import model.Address
import model.DeliveryMode
import model.Department
import config.Coordinates
import location.DistanceCalculator
import location.isUndefined
import Ua.DeliverySearchStore
import moxy.InjectViewState
import ru.obterel.android.feature.address.model.AddressModel
import ru.obterel.android.feature.address.model.mapDepartment
import ru.obterel.android.feature.address.model.mapSuggestion
import ru.obterel.android.feature.address.model.mapUserAddress
import ru.obterel.android.presenter.BasePresenter
import X8.SearchAddressUseCase
import app.usecase.GetUserAddresses

@InjectViewState
class SelectDeliverySearchPresenter(
    private val getDepartmentsByCityIdUseCase: CityListInteractor,
    private val getUserAddressesUseCase: GetUserAddresses,
    private val getSuggestionsUseCase: SearchAddressUseCase,
    private val deliverySearchStore: DeliverySearchStore,
) : BasePresenter<AddressesView>() {
    /**
     * Stays -1 until initialize sets the city used by every load and suggestion request.
     */
    private var currentCityId: Int = -1
    private var userLocation: Coordinates? = null
    private var hasLocation: Boolean = false

    /**
     * Holds the list shown for an empty query outside DELIVERY and is the source for local
     * filtering; in DELIVERY each merged suggestion result replaces it.
     */
    private var visibleAddresses: List<AddressModel> = emptyList()
    private var userAddresses: List<AddressModel.Delivery.UserAddress> = emptyList()

    /**
     * Readable from outside so the dialog can pick its hint; only initialize changes it.
     */
    var deliveryType: DeliveryMode.DeliveryType = DeliveryMode.DeliveryType.UNDEFINED
        private set

    fun initialize(
        deliveryType: Int,
        currentCityId: Int,
        currentUserLocation: Coordinates?,
    ) {
        // Throws if the ordinal is outside the enum's range.
        this.deliveryType = DeliveryMode.DeliveryType.entries[deliveryType]
        this.currentCityId = currentCityId
        this.userLocation = currentUserLocation
        if (currentUserLocation != null) {
            // True only when a location is given and neither coordinate is NaN; a null location
            // leaves the previous value.
            this.hasLocation = !currentUserLocation.latitude.isNaN() &&
                !currentUserLocation.longitude.isNaN()
        }
    }

    fun search(searchInput: String?) {
        // An empty query restores the starting list. DELIVERY shows the saved addresses, because
        // visibleAddresses may then hold suggestions; other types show the loaded list.
        if (searchInput.isNullOrEmpty()) {
            if (deliveryType == DeliveryMode.DeliveryType.DELIVERY) {
                viewState.showAddresses(userAddresses)
            } else {
                showAddresses()
            }
            return
        }
        // Spaces and punctuation are dropped, so "Le-ni" becomes "Leni", which has four characters
        // and passes the length check below.
        val trimmedQuery = searchInput.filter { it.isLetterOrDigit() }
        // Searching starts from three letters or digits.
        if (trimmedQuery.length < 3) return
        if (deliveryType != DeliveryMode.DeliveryType.DELIVERY) {
            val searchedAddresses = visibleAddresses.filter {
                // Titles are stripped the same way, so "Leni" matches a title such as "Lenina St"
                // regardless of case.
                it.title.filter { char -> char.isLetterOrDigit() }.contains(trimmedQuery, ignoreCase = true)
            }
            viewState.showAddresses(searchedAddresses)
            return
        }

        // Coordinates are sent only when neither of them is NaN.
        var lat: Double? = null
        var lng: Double? = null
        if (userLocation?.latitude?.isNaN() == false && userLocation?.longitude?.isNaN() == false) {
            lat = userLocation?.latitude
            lng = userLocation?.longitude
        }

        // The pending request is cancelled before a new one starts, so that only the latest query
        // is meant to answer.
        getSuggestionsUseCase.cancel()
        // The untrimmed input goes to the suggestion search; the stripped query is used only to
        // match saved addresses.
        getSuggestionsUseCase.execute(
            object : ResultCallback<List<Address>> {
                override fun onSuccess(addresses: List<Address>) {
                    mergeResults(trimmedQuery, addresses)
                    showAddresses()
                }

                override fun onError(e: Throwable) {
                    viewState.showError(e.message)
                }
            },
            SearchAddressUseCase.Params(currentCityId, searchInput, lat, lng),
        )
    }

    private fun loadAddresses() {
        if (deliveryType == DeliveryMode.DeliveryType.SELF) {
            loadDepartments()
        } else {
            loadUserAddresses()
        }
    }

    private fun loadDepartments() {
        getDepartmentsByCityIdUseCase.execute(
            object : ResultCallback<List<Department>> {
                override fun onSuccess(departments: List<Department>) {
                    buildDepartmentItems(departments)
                    showAddresses()
                }

                override fun onError(e: Throwable) {
                    viewState.showError(e.message)
                }
            },
            currentCityId,
        )
    }

    private fun loadUserAddresses() {
        getUserAddressesUseCase.execute(object : ResultCallback<List<Address>> {
            override fun onSuccess(userAddresses: List<Address>) {
                setUserAddresses(userAddresses)
                showAddresses()
            }

            override fun onError(e: Throwable) {
                viewState.showError(e.message)
            }
        }, GetUserAddresses.AddressParams(currentCityId, null))
    }

    // Saved user addresses that match the query come first, then the suggestions.
    private fun mergeResults(searchInput: String, searchedAddresses: List<Address>) {
        val addresses = mutableListOf<AddressModel>()
        if (userAddresses.isNotEmpty()) {
            val saveAddresses = userAddresses.filter {
                // searchInput here is the stripped query, compared with titles stripped the same
                // way.
                it.title.filter { char -> char.isLetterOrDigit() }.contains(searchInput, ignoreCase = true)
            }
            addresses.addAll(saveAddresses)
        }
        addresses += searchedAddresses.map(::mapSuggestion)
        visibleAddresses = addresses.toList()
    }

    private fun buildDepartmentItems(departments: List<Department>) {
        val location: Coordinates? = userLocation
        // Inactive departments are dropped, and without a usable location every distance is -1.
        // sortedWith is stable, so in that case departments keep their incoming order; otherwise
        // the nearest comes first.
        visibleAddresses = departments
            .filter { it.isActive }
            .map { department ->
                mapDepartment(
                    department,
                    "",
                    if (location.isUndefined()) {
                        -1
                    } else {
                        DistanceCalculator.calculate(
                            location!!.latitude,
                            location.longitude,
                            department.latitude,
                            department.longitude,
                        )
                    },
                )
            }
            .sortedWith(AddressComparator())
    }

    private fun setUserAddresses(userAddresses: List<Address>) {
        this.userAddresses = userAddresses.map(::mapUserAddress)
        // Both fields start from the same list, so the first display and an empty query in
        // DELIVERY show the same addresses.
        visibleAddresses = this.userAddresses
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loading runs once per presenter, on first attach, not again when a new view attaches.
        loadAddresses()
    }

    private fun showAddresses() {
        viewState.showAddresses(visibleAddresses)
    }

    /**
     * Orders departments by ascending distance through compareValues.
     */
    private class AddressComparator : Comparator<AddressModel.Department> {
        override fun compare(o1: AddressModel.Department, o2: AddressModel.Department): Int {
            return compareValues(o1.distance, o2.distance)
        }
    }
}
