/*
 * Puts a delivery flow graph in the App's component registry under the DeliveryFlowInjector key
 * when none is there, and takes it out again. Only the caller that got true may pass true to
 * dropDeliveryFlowGraph. A screen inside a running flow gets false, so its drop leaves that flow's
 * graph in place.
 */
package di.delivery

import base.BaseFragment
import navigation.FlowNavigationModule
import ru.obterel.android.App

/**
 * The delivery flow's graph for a screen of the flow: the open flow's, else (the screen opened on
 * its own) one on the app's router, kept for the dialogs the screen opens until dropDeliveryFlowGraph.
 * True when it was made here.
 */
fun BaseFragment.putDeliveryFlowGraph(): Boolean {
    // requireActivity throws IllegalStateException when the fragment is not attached, so this
    // works only on an attached fragment.
    val app = requireActivity().application as App
    if (app.hasComponent(DeliveryFlowInjector::class.java)) return false
    app.putComponent(
        DeliveryFlowInjector::class.java, DeliveryFlowComponent.builder()
            .flowNavigationModule(FlowNavigationModule(this, app.router))
            .applicationComponent(ApplicationComponentImpl(getAppComponent(), app))
            .activityComponent(getDependencies())
            .build()
    )
    return true
}

/** Drops the graph putDeliveryFlowGraph made (own), once its screen is gone. */
fun dropDeliveryFlowGraph(own: Boolean) {
    if (own) App.instance.removeComponent(DeliveryFlowInjector::class.java)
}
