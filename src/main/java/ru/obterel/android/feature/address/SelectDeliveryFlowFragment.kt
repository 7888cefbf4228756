/*
 * Hosts the flow for choosing a delivery: it builds the flow's Dagger component and opens either
 * the city list or the map as the flow's root. Back presses go to the flow's router. Leaving the
 * first screen is allowed only when the flow was created with canBack set to true.
 */
package ru.obterel.android.feature.address

import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import base.BaseFlowFragment
import di.delivery.ApplicationComponentImpl
import di.delivery.DeliveryFlowComponent
import di.delivery.DeliveryFlowInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.FlowNavigationModule
import navigation.Screen
import ru.obterel.android.App
import ru.obterel.android.feature.address.screen.city.SelectCityFragment
import ru.obterel.android.feature.address.screen.map.SelectAddressOnMapFragment

/**
 * Choosing where the order goes: the city, then the address on the map. The flow's graph is kept
 * by the app while the flow is open, for the screens inside it.
 */
class SelectDeliveryFlowFragment : BaseFlowFragment(), SelectDeliveryFlowView {

    @InjectPresenter
    lateinit var presenter: SelectDeliveryFlowPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val app get() = requireActivity().application as App

    /**
     * Read from the arguments, so the fragment must be made by newInstance; with no arguments,
     * requireArguments throws IllegalStateException.
     */
    private val canBack get() = requireArguments().getBoolean(ARG_CAN_BACK)

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = DeliveryFlowComponent.builder()
            .flowNavigationModule(FlowNavigationModule(this))
            .applicationComponent(ApplicationComponentImpl(getAppComponent(), app))
            .activityComponent(getDependencies())
            .build()
        app.putComponent(DeliveryFlowInjector::class.java, component)
        // Injection runs before super.onCreate, so presenter is already set when providePresenter
        // hands it on.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the callback is dropped when the fragment is
        // destroyed. Until then, Back calls router.exit instead of the activity's default.
        requireActivity().onBackPressedDispatcher.addCallback(this) { router.exit() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only when the fragment is really being removed. A destroy that keeps the fragment, such
        // as one for a configuration change, leaves the component registered.
        if (isRemoving) app.removeComponent(DeliveryFlowInjector::class.java)
    }

    /** Out of the flow's first screen only where the flow may be left. */
    override fun exitFlow() {
        if (canBack) super.exitFlow()
    }

    override fun openFirstScreen(chooseCity: Boolean) {
        // When chooseCity is true, the city list opens with a null argument; when it is false, the
        // map opens with canBack and two fixed flags.
        router.newRootScreen(
            if (chooseCity) Screen.create { SelectCityFragment.newInstance(null) }
            else Screen.create { SelectAddressOnMapFragment.newInstance(canBack, true, false) }
        )
    }

    override fun showError(error: String?) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
    }

    companion object {
        private const val ARG_CAN_BACK = "can_back"

        fun newInstance(canBack: Boolean) = SelectDeliveryFlowFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_CAN_BACK, canBack) }
        }
    }
}
