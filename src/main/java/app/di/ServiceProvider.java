package app.di;

import binding.BindingFactory;
import binding.NullChecks;

import services.AppService;

public final class ServiceProvider implements BindingFactory<AppService> {
  @Override
  public AppService get() {
    return provideService();
  }

  public static ServiceProvider create() {
    // The factory has no state, so every caller gets the one holder instance. get() still calls
    // the module each time.
    return Holder.INSTANCE;
  }

  public static AppService provideService() {
    return NullChecks.checkNotNullFromProvides(AppModule.INSTANCE.provideAppService());
  }

  private static final class Holder {
    private static final ServiceProvider INSTANCE = new ServiceProvider();
  }
}
