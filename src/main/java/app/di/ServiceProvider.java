/*
 * Supplies AppService from AppModule as a stateless Factory; create hands out one lazily built
 * shared instance through Holder, and each get asks AppModule again, rejecting null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import services.AppService;

public final class ServiceProvider implements Factory<AppService> {
  @Override
  public AppService get() {
    return provideService();
  }

  public static ServiceProvider create() {
    return Holder.INSTANCE;
  }

  public static AppService provideService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppService());
  }

  private static final class Holder {
    private static final ServiceProvider INSTANCE = new ServiceProvider();
  }
}
