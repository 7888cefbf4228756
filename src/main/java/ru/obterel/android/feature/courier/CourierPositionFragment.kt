/*
 * Puts a map in the layout's container and keeps one placemark on it for the courier, moved to and
 * centred on each position the presenter sends. A null position clears the map and shows the
 * lost-courier layout. The mark belongs to the current MapView, so it is dropped whenever the view
 * is rebuilt.
 */
package ru.obterel.android.feature.courier

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.binding.MapScreenBinding
import base.BaseFragment
import base.viewBinding
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import config.Coordinates
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.R

/**
 * Where the courier of an order is (MapScreenBinding): a mark on the map of the map card's
 * maps_container; its lost_courier_layout while no courier is on the way.
 */
class CourierPositionFragment : BaseFragment(), CourierPositionView {

    @InjectPresenter
    lateinit var presenter: CourierPositionPresenter

    private val binding by viewBinding(MapScreenBinding::bind)

    /** The courier's mark, once there is a position. */
    var courierMark: PlacemarkMapObject? = null
        private set

    /**
     * The order number must be in the arguments, or the !! throws; newInstance always puts it
     * there.
     */
    @ProvidePresenter
    fun providePresenter() = CourierPositionPresenter(
        getAppComponent().courierRepository(), getAppComponent().ordersRepository(), requireArguments().getString(ARG_ORDER_NUMBER)!!
    )

    override fun getLayoutRes(): Int = R.layout.map_screen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarTitle.setTitleText(getString(R.string.order_title, requireArguments().getString(ARG_ORDER_NUMBER)))
        // A new MapView is added below, so a mark from an earlier view must not be reused; the
        // next showCourier adds a fresh one.
        courierMark = null
        binding.mapLayout.mapsContainer.addView(MapView(requireContext()))
    }

    override fun showCourier(position: Coordinates?) {
        binding.mapLayout.lostCourierLayout.isVisible = position == null
        // Assumes the MapView added in onViewCreated is the container's first child.
        val map = (binding.mapLayout.mapsContainer.getChildAt(0) as MapView).map
        if (position == null) {
            map.mapObjects.clear()
            courierMark = null
            return
        }
        val point = Point(position.latitude, position.longitude)
        courierMark?.geometry = point
        // On the first position the mark is null, so nothing is moved and a placemark is added.
        // After that, the existing mark is only moved.
        courierMark = courierMark ?: map.mapObjects.addPlacemark(point)
        // Centres on the courier at zoom 15 with no turn or tilt.
        map.move(CameraPosition(point, ZOOM, 0f, 0f))
    }

    companion object {
        const val ARG_USE_YANDEX_MAP = "use_yandex_map"
        const val ARG_ORDER_NUMBER = "order_number"
        private const val ZOOM = 15f

        fun newInstance(isUseYandexMap: Boolean, orderNumber: String) =
            CourierPositionFragment().apply { arguments = bundleOf(ARG_USE_YANDEX_MAP to isUseYandexMap, ARG_ORDER_NUMBER to orderNumber) }
    }
}
