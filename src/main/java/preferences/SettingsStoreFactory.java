/*
 * A Dagger factory that builds a new SettingsStore from the provided Context on every get().
 * create only wraps the constructor.
 */
package preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import settings.SettingsStore;

public final class SettingsStoreFactory implements Factory<SettingsStore> {
  private final Provider<Context> contextProvider;

  public SettingsStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SettingsStoreFactory create(Provider<Context> contextProvider) {
    return new SettingsStoreFactory(contextProvider);
  }

  @Override
  public SettingsStore get() {
    return new SettingsStore(contextProvider.get());
  }
}
