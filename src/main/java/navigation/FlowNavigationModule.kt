package navigation

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Cicerone

/**
 * The navigation of one flow: a router and the holder of its navigator, shared by the screens
 * the flow's component injects.
 */
class FlowNavigationModule(val fragment: Fragment) {
    private val cicerone by lazy { Cicerone.create() }

    fun router(): AppRouter = cicerone.router

    fun navigatorHolder(): DepartmentInfoHolder = cicerone.getNavigatorHolder()
}
