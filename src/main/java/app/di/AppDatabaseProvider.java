package app.di;

import android.content.Context;

import binding.BindingFactory;
import binding.NullChecks;

import inject.ValueProvider;

import ru.obterel.android.data.db.AppDatabase;

/**
 * Holds only the context provider and passes creation to AppModule.INSTANCE.
 */
public final class AppDatabaseProvider implements BindingFactory<AppDatabase> {
  private final ValueProvider<Context> applicationContextProvider;

  public AppDatabaseProvider(ValueProvider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static AppDatabaseProvider create(ValueProvider<Context> applicationContextProvider) {
    return new AppDatabaseProvider(applicationContextProvider);
  }

  public static AppDatabase provideAppDatabase(Context applicationContext) {
    return NullChecks.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDatabase(applicationContext));
  }

  @Override
  public AppDatabase get() {
    // Nothing is cached here. Each get() reads the context provider and calls provideAppDatabase
    // again, so sharing a single database depends on the caller's wrapper.
    return provideAppDatabase(applicationContextProvider.get());
  }
}
