/*
 * Adapts the app graph to what the delivery flow's graph and the screens' graphs ask for.
 * ApplicationComponentImpl forwards repositories to the AppComponent and returns the AppSchedulers
 * and ErrorMapper objects. It also builds a new Analytics, SettingsStore or ResourceProvider on
 * every call, from the context it holds. ActivityComponentImpl likewise makes a new ActivityHelper
 * over its activity each time it is asked.
 */
package di.delivery

import analytics.Analytics
import android.app.Activity
import android.content.Context
import app.api.UserApi
import app.di.AppComponent
import base.ActivityHelper
import errorhandling.ErrorMapper
import resources.ResourceProvider
import schedulers.AppSchedulers
import settings.SettingsStore

/** The delivery flow's view of the app graph. */
class ApplicationComponentImpl(private val graph: AppComponent, private val context: Context) : ApplicationComponent {
    override fun deliveryRepository() = graph.cartRepository()
    override fun routeRepository() = graph.courierRepository()
    override fun schedulers() = AppSchedulers
    override fun errorHandler() = ErrorMapper
    override fun addressRepository() = graph.courierRepository()
    override fun cityRepository() = graph.geoRepository()
    override fun profileRepository(): UserApi = graph.userRepository()
    override fun analytics() = Analytics()
    override fun settingsStorage() = SettingsStore(context)
    override fun resourceProvider() = ResourceProvider(context)
}

class ActivityComponentImpl(private val activity: Activity) : ActivityComponent {
    override fun activityHelper() = ActivityHelper(activity)
}
