package navigation

import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

/** The app's routers and the holders of their navigators are Cicerone's own. */
typealias AppRouter = Router
typealias DepartmentInfoHolder = NavigatorHolder
