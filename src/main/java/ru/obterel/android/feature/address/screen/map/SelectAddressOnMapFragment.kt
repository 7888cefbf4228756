/*
 * Shows a MapKit map, with an address card at the bottom and a pickup button at the top. Camera
 * stops go to the presenter, which checks the point and fills the card. The card's text opens the
 * address search and the pickup button opens the restaurant search, both as child dialogs that
 * hand back an AddressModel as a fragment result. The card's button saves the address. A stop-list
 * result can send the user to the menu or close the screen. The flow's graph is put up on create
 * and dropped on destroy, and a city dialog opens first when no city is known.
 */
package ru.obterel.android.feature.address.screen.map

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.addCallback
import app.binding.DeliveryInfoBinding
import base.BaseFragment
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import di.delivery.DeliveryFlowInjector
import di.delivery.dropDeliveryFlowGraph
import di.delivery.putDeliveryFlowGraph
import model.DeliveryMode
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.Screen
import ru.obterel.android.MainTabsFragment
import ru.obterel.android.R
import ru.obterel.android.feature.address.model.AddressModel
import ru.obterel.android.feature.address.screen.city.SelectCityDialog
import ru.obterel.android.feature.address.screen.search.SelectDeliverySearchDialog
import ru.obterel.android.view.component.design_system.GoulashButton
import ru.obterel.android.view.dialog.StopListDialog

/**
 * The delivery address on the map: where the map stops, or what the search (opened from the
 * address) found; or, for pickup, a restaurant of the city found in the search. A map opened
 * without the city list first asks for the city when none is known.
 */
class SelectAddressOnMapFragment : BaseFragment(), SelectAddressOnMapView {

    @InjectPresenter
    lateinit var presenter: SelectAddressOnMapPresenter

    /**
     * The stop-list flag from the arguments reaches the presenter as it is provided.
     */
    @ProvidePresenter
    fun providePresenter() = presenter.apply { checkStopList = requireArguments().getBoolean(ARG_CHECK_STOP_LIST) }

    private var mapView: MapView? = null
    private var info: DeliveryInfoBinding? = null
    /**
     * Holds putDeliveryFlowGraph's answer, which is handed back to dropDeliveryFlowGraph in
     * onDestroy.
     */
    private var ownGraph = false

    /** Kept here: MapKit holds its listeners weakly. */
    private val cameraListener = CameraListener { _, position, _, finished ->
        if (finished) presenter.onCameraStopped(position.target.latitude, position.target.longitude)
    }

    /**
     * Read from the app cache at each use, so a city saved in the dialog is seen by later
     * searches. In onCreate, -1 is what opens the city dialog.
     */
    private val cityId get() = getAppComponent().appCache().cityId

    override fun onCreate(savedInstanceState: Bundle?) {
        ownGraph = putDeliveryFlowGraph()
        // Injection follows putDeliveryFlowGraph and precedes super.onCreate, where the presenter
        // may be provided.
        getComponent(DeliveryFlowInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
        // When going back is not allowed, an empty callback tied to this fragment's lifecycle
        // takes the back press and does nothing.
        if (!requireArguments().getBoolean(ARG_CAN_BACK)) requireActivity().onBackPressedDispatcher.addCallback(this) {}
        // Results of both search dialogs arrive here. A missing value, or one that is not an
        // AddressModel, is ignored.
        childFragmentManager.setFragmentResultListener(REQUEST_ADDRESS, this) { _, result ->
            val chosen = result.getSerializable(KEY_ADDRESS) as? AddressModel ?: return@setFragmentResultListener
            activityHelper.hideKeyboard()
            // A delivery row moves the map to that address and checks it. A restaurant row saves
            // pickup from it at once.
            when (chosen) {
                is AddressModel.Delivery -> presenter.onAddressChosen(chosen.address, cityId)
                is AddressModel.Department -> presenter.onDepartmentChosen(chosen.id)
            }
        }
        childFragmentManager.setFragmentResultListener(StopListDialog.REQUEST_KEY, this) { _, result ->
            when {
                // Going to the menu replaces the whole navigation stack with the main tabs.
                result.getBoolean(StopListDialog.RESULT_TO_MENU) -> resultRouter.newRootScreen(
                    Screen.create { MainTabsFragment.newInstance(null, null, null, null, null, false) }
                )
                // An applied stop list ends the screen, just as a save without stop-list errors
                // does.
                result.getBoolean(StopListDialog.RESULT_APPLIED) -> close()
            }
        }
        // The dialog opens only on first creation, not after a restore (where the dialog may
        // already be back), only when the flow did not pass through the list, and only while no
        // city is known.
        if (savedInstanceState == null && !requireArguments().getBoolean(ARG_CITIES_WAS_SHOWN) && cityId == -1) {
            SelectCityDialog().show(childFragmentManager, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        // The map is added first, so the card and the pickup button added after it lie over it.
        mapView = MapView(inflater.context).also { root.addView(it) }
        val card = inflater.inflate(R.layout.delivery_info, root, false)
        card.setBackgroundColor(Color.WHITE)
        root.addView(card, FrameLayout.LayoutParams(MATCH, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        info = DeliveryInfoBinding.bind(card).apply {
            button.setText(R.string.delivery_deliver_here)
            // The button stays disabled until the presenter reports an address it can save.
            button.setOnClickListener { presenter.save() }
            tvDeliveryInfo.setOnClickListener { openSearch(DeliveryMode.DeliveryType.DELIVERY) }
        }
        val pickup = GoulashButton(inflater.context).apply {
            id = R.id.pickup
            setText(R.string.delivery_pickup)
            setOnClickListener { openSearch(DeliveryMode.DeliveryType.SELF) }
        }
        root.addView(pickup, FrameLayout.LayoutParams(MATCH, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added once the map view exists and removed in onDestroyView before the map is let go.
        mapView?.map?.addCameraListener(cameraListener)
    }

    override fun onDestroyView() {
        mapView?.map?.removeCameraListener(cameraListener)
        mapView = null
        info = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The graph is dropped only after super.onDestroy has run.
        dropDeliveryFlowGraph(ownGraph)
    }

    /** The search of addresses to deliver to (DELIVERY) or of the city's restaurants to take the order from (SELF). */
    private fun openSearch(type: DeliveryMode.DeliveryType) {
        // The device location, if known, goes to the search; both coordinates are null otherwise.
        val location = presenter.userLocation
        SelectDeliverySearchDialog.newInstance(
            type.ordinal, cityId, location?.latitude, location?.longitude
        ).show(childFragmentManager, null)
    }

    override fun moveTo(lat: Double, lng: Double) {
        // Zoom 16, no azimuth and no tilt. Moving the camera leads to a camera stop, which
        // onCameraStopped receives.
        mapView?.map?.move(CameraPosition(Point(lat, lng), ZOOM, 0f, 0f))
    }

    override fun showAddress(title: String?, details: String?, canSave: Boolean) {
        info?.apply {
            // With no title, the card invites the user to find the address.
            tvDeliveryInfo.text = title ?: getString(R.string.delivery_find_address)
            description.text = details
            // Disabled while no reachable address is known.
            button.isEnabled = canSave
        }
    }

    override fun showStopList() {
        StopListDialog().show(childFragmentManager, null)
    }

    /** The address is set: the flow (or this screen, opened alone) is done. */
    override fun close() {
        // Leaves through the result router, whether this is the end of the flow or the screen was
        // opened alone.
        resultRouter.exit()
    }

    override fun showError(error: String?) {
        // Shown as a long toast, since the card keeps the address state.
        Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
    }

    companion object {
        private const val MATCH = FrameLayout.LayoutParams.MATCH_PARENT
        private const val ZOOM = 16f
        private const val ARG_CAN_BACK = "can_back"
        private const val ARG_CHECK_STOP_LIST = "check_stop_list"
        private const val ARG_CITIES_WAS_SHOWN = "cities_was_shown"

        /** As SelectDeliverySearchDialog hands its choice back. */
        private const val REQUEST_ADDRESS = "ru.goulash.krut.request.DELIVERY_ADDRESS"
        /**
         * The key under which the chosen AddressModel is read from the result Bundle.
         */
        private const val KEY_ADDRESS = "ru.goulash.krut.bundle.DELIVERY_ADDRESS"

        /**
         * canBack allows going back, checkStopList lets a save open the stop list, and
         * citiesWasShown keeps the city dialog from opening.
         */
        fun newInstance(canBack: Boolean, checkStopList: Boolean, citiesWasShown: Boolean) =
            SelectAddressOnMapFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_CAN_BACK, canBack)
                    putBoolean(ARG_CHECK_STOP_LIST, checkStopList)
                    putBoolean(ARG_CITIES_WAS_SHOWN, citiesWasShown)
                }
            }
    }
}
