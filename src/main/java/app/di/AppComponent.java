/*
 * Lists what the app's dependency graph hands out: repositories, API clients, settings, the app
 * service, client info and the cache, each through a no-argument accessor. A component comes only
 * from a Factory, whose build needs the application context.
 */
package app.di;

import android.content.Context;

import app.api.AppSettings;
import app.api.CatalogApi;
import app.api.ChatApi;
import app.api.CityApi;
import app.api.GeoApi;
import app.api.OrderApi;
import app.api.OrderCartApi;
import app.cart.repository.BannerRepository;
import app.cart.repository.UserRepository;
import domain.OrderRepository;
import ru.obterel.android.data.cache.AppCache;
import services.AppService;
import settings.ClientInfo;

/** The app graph: AppComponentFactories.create().build(context) makes it. */
public interface AppComponent {
  BannerRepository bannerRepository();

  /**
   * Accessor names and return types differ here: geoRepository returns CityApi and
   * courierRepository returns GeoApi.
   */
  CityApi geoRepository();

  OrderRepository orderRepository();

  AppService appService();

  GeoApi courierRepository();

  CatalogApi catalogRepository();

  AppSettings configRepository();

  ChatApi chatRepository();

  OrderApi ordersRepository();

  ClientInfo clientInfo();

  OrderCartApi cartRepository();

  UserRepository userRepository();

  AppCache appCache();

  interface Factory {
    AppComponent build(Context applicationContext);
  }
}
