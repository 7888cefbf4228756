/*
 * Supplies the router and the navigator holder of one flow.
 */
package navigation

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

/**
 * The navigation of one flow: a router and the holder of its navigator, shared by the screens
 * the flow's component injects. A screen of a flow opened on its own gives the app's router.
 */
class FlowNavigationModule(val fragment: Fragment, private val appRouter: Router? = null) {
    /**
     * Made on first use, one per module, so router() and navigatorHolder() share it when no
     * appRouter is given.
     */
    private val cicerone by lazy { Cicerone.create() }

    /**
     * A given appRouter wins over the flow's own router.
     */
    fun router(): Router = appRouter ?: cicerone.router

    fun navigatorHolder(): NavigatorHolder = cicerone.getNavigatorHolder()
}
