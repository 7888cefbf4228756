/*
 * Adapts AppModule's database method to Dagger's Factory interface. get asks the stored provider
 * for the Context and passes it to provideAppDatabase, which throws instead of returning null.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.obterel.android.data.db.AppDatabase;

public final class AppDatabaseProvider implements Factory<AppDatabase> {
  private final Provider<Context> applicationContextProvider;

  public AppDatabaseProvider(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static AppDatabaseProvider create(Provider<Context> applicationContextProvider) {
    return new AppDatabaseProvider(applicationContextProvider);
  }

  public static AppDatabase provideAppDatabase(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDatabase(applicationContext));
  }

  @Override
  public AppDatabase get() {
    // AppModule runs again on each call; AppComponentFactories wraps this in DoubleCheck, so
    // cityRepository sees one database.
    return provideAppDatabase(applicationContextProvider.get());
  }
}
