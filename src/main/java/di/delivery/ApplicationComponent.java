/*
 * Lists what the delivery flow's graph pulls from the app. ApplicationComponentImpl maps each
 * method onto an AppComponent. Under that mapping, routeRepository and addressRepository both hand
 * out a GeoApi from the same courier repository, and deliveryRepository is an OrderCartApi.
 */
package di.delivery;

import analytics.Analytics;
import app.api.CityApi;
import app.api.GeoApi;
import app.api.OrderCartApi;
import app.api.UserApi;
import errorhandling.ErrorMapper;
import resources.ResourceProvider;
import schedulers.AppSchedulers;
import settings.SettingsStore;

/** What the delivery flow's graph takes from the app graph. */
public interface ApplicationComponent {
    OrderCartApi deliveryRepository();

    GeoApi routeRepository();

    AppSchedulers schedulers();

    ErrorMapper errorHandler();

    GeoApi addressRepository();

    CityApi cityRepository();

    UserApi profileRepository();

    Analytics analytics();

    SettingsStore settingsStorage();

    ResourceProvider resourceProvider();
}
