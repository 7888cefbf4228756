package navigation

import com.github.terrakok.cicerone.Router

/** The app's routers are Cicerone's own. */
typealias AppRouter = Router
