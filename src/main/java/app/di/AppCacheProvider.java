package app.di;

import android.content.Context;

import binding.BindingFactory;
import binding.NullChecks;

import inject.ValueProvider;

import ru.obterel.android.data.cache.AppCache;

/**
 * Holds only the context provider and delegates creation to AppModule.INSTANCE.
 */
public final class AppCacheProvider implements BindingFactory<AppCache> {
  private final ValueProvider<Context> applicationContextProvider;

  public AppCacheProvider(ValueProvider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static AppCacheProvider create(ValueProvider<Context> applicationContextProvider) {
    return new AppCacheProvider(applicationContextProvider);
  }

  public static AppCache provideAppCache(Context applicationContext) {
    return NullChecks.checkNotNullFromProvides(AppModule.INSTANCE.provideAppCache(applicationContext));
  }

  @Override
  public AppCache get() {
    // Nothing is cached here. Each get() reads the context provider and calls provideAppCache
    // again, so any sharing depends on the wrapper the caller applies.
    return provideAppCache(applicationContextProvider.get());
  }
}
