/*
 * Shows a searchable list of addresses in a dialog and returns the one the user taps to the screen
 * that opened it through a fragment result. newInstance packs the delivery type, city and optional
 * location into arguments, and createPresenter unpacks them into the presenter. The text field
 * sends every edit and search key press to the presenter's search. The presenter answers through
 * showAddresses, which fills the adapter and toggles the empty-result placeholder.
 */
package ru.obterel.android.feature.address.screen.search

import address.view.AddressesView
import addresslist.AddressesAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import base.BaseDialog
import base.viewBinding
import di.AddressFlowInjector
import di.delivery.DeliveryFlowInjector
import di.SearchFlowInjector
import model.DeliveryMode
import config.Coordinates
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.R
import ru.obterel.android.databinding.DialogSelectDeliverySearchBinding
import ru.obterel.android.feature.address.model.AddressModel

class SelectDeliverySearchDialog : BaseDialog(), AddressesView {
    private val binding: DialogSelectDeliverySearchBinding by viewBinding(DialogSelectDeliverySearchBinding::bind)

    @InjectPresenter
    lateinit var presenter: SelectDeliverySearchPresenter

    /**
     * Lazy so the adapter is built on first use in onViewCreated, with taps routed to
     * onAddressClick.
     */
    private val adapter: AddressesAdapter by lazy {
        AddressesAdapter(::onAddressClick)
    }

    private fun updateHint() {
        // Reads deliveryType, so it relies on createPresenter having already called initialize;
        // only SELF gets its own hint, and every other type shares the general one.
        binding.searchInput.setHint(
            when (presenter.deliveryType) {
                DeliveryMode.DeliveryType.SELF -> R.string.header_search_input_hint_self
                else -> R.string.header_search_input_hint
            },
        )
    }

    // Hands the chosen address back to the requesting screen and closes the dialog.
    private fun onAddressClick(address: AddressModel) {
        // The receiving screen listens on the request key passed to setFragmentResult and reads
        // the AddressModel under this bundle key, so both strings must match on that side.
        val bundle = Bundle(1).apply {
            putSerializable("ru.goulash.krut.bundle.DELIVERY_ADDRESS", address)
        }
        setFragmentResult("ru.goulash.krut.request.DELIVERY_ADDRESS", bundle)
        dismiss()
    }

    override fun getDialogHeight() = 75

    override fun getLayoutResource() = R.layout.dialog_select_delivery_search

    override fun onCreate(savedInstanceState: Bundle?) {
        when {
            // Only the first injector that reports as initialised is used, and if none does,
            // nothing is injected. This runs ahead of super.onCreate, and createPresenter later
            // reads the lateinit presenter field, so the field must be set by then or the read
            // throws.
            this.isInit(DeliveryFlowInjector::class.java) -> this.getInit(DeliveryFlowInjector::class.java).inject(this)
            this.isInit(AddressFlowInjector::class.java) -> this.getInit(AddressFlowInjector::class.java).inject(this)
            this.isInit(SearchFlowInjector::class.java) -> this.getInit(SearchFlowInjector::class.java).inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    @ProvidePresenter
    fun createPresenter(): SelectDeliverySearchPresenter {
        // Missing values fall back to defaults: a delivery type or city id that was not stored
        // reads as 0. A location that newInstance skipped reads as NaN for both coordinates, which
        // the presenter treats as no location.
        arguments?.let {
            presenter.initialize(
                deliveryType = it.getInt(EXTRA_DELIVERY_TYPE),
                currentCityId = it.getInt(EXTRA_CURRENT_CITY_ID),
                currentUserLocation = Coordinates(
                    latitude = it.getDouble(EXTRA_CURRENT_LOCATION_LAT, Double.NaN),
                    longitude = it.getDouble(EXTRA_CURRENT_LOCATION_LNG, Double.NaN),
                ),
            )
        }
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.adapter = adapter
            searchInput.requestFocus()
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Every edit triggers a search, including clearing the field; the presenter
                // decides whether the text is long enough.
                override fun afterTextChanged(s: Editable?) {
                    presenter.search(s.toString())
                }
            })
            searchInput.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.search(v.text.toString())
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after the search.
                false
            }
        }
        updateHint()
    }

    override fun showAddresses(addresses: List<AddressModel>) {
        // The placeholder shows only for an empty result to a non-empty query; an empty list with
        // an empty field keeps the list area visible and the placeholder hidden.
        val hasNoResult = addresses.isEmpty() && !binding.searchInput.text.isNullOrEmpty()
        binding.nestedScroll.isVisible = hasNoResult.not()
        binding.placeholder.isVisible = hasNoResult
        adapter.submitList(addresses)
    }

    companion object {
        private const val EXTRA_DELIVERY_TYPE = "delivery_type"
        private const val EXTRA_CURRENT_CITY_ID = "current_city_id"
        private const val EXTRA_CURRENT_LOCATION_LAT = "current_location_lat"
        private const val EXTRA_CURRENT_LOCATION_LNG = "current_location_lng"

        /**
         * deliveryTypeOrdinal must be a valid index into DeliveryMode.DeliveryType.entries,
         * because the presenter looks the type up by position.
         */
        fun newInstance(
            deliveryTypeOrdinal: Int,
            currentCityId: Int,
            currentLocationLat: Double?,
            currentLocationLng: Double?,
        ) = SelectDeliverySearchDialog().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_DELIVERY_TYPE, deliveryTypeOrdinal)
                putInt(EXTRA_CURRENT_CITY_ID, currentCityId)
                // The location is stored only when both coordinates are known.
                if (currentLocationLat != null && currentLocationLng != null) {
                    putDouble(EXTRA_CURRENT_LOCATION_LAT, currentLocationLat)
                    putDouble(EXTRA_CURRENT_LOCATION_LNG, currentLocationLng)
                }
            }
        }
    }
}
