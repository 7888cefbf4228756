/*
 * Adapts AppModule's app-cache method to Dagger's Factory interface. get pulls a Context from the
 * stored provider and hands it to provideAppCache, which throws rather than return null.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.obterel.android.data.cache.AppCache;

public final class AppCacheProvider implements Factory<AppCache> {
  private final Provider<Context> applicationContextProvider;

  public AppCacheProvider(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static AppCacheProvider create(Provider<Context> applicationContextProvider) {
    return new AppCacheProvider(applicationContextProvider);
  }

  public static AppCache provideAppCache(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppCache(applicationContext));
  }

  @Override
  public AppCache get() {
    // AppModule is asked again on each call; AppComponentFactories wraps this factory in
    // DoubleCheck so it runs once there.
    return provideAppCache(applicationContextProvider.get());
  }
}
