/*
 * A Dagger factory: each get() pulls a SettingsStore and a Context from their providers and builds
 * a new ClientInfo. create is the static entry point that wires the two providers.
 */
package preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import settings.ClientInfo;
import settings.SettingsStore;

public final class ClientInfoFactory implements Factory<ClientInfo> {
  private final Provider<SettingsStore> storeProvider;
  private final Provider<Context> contextProvider;

  public ClientInfoFactory(Provider<SettingsStore> storeProvider, Provider<Context> contextProvider) {
    this.storeProvider = storeProvider;
    this.contextProvider = contextProvider;
  }

  public static ClientInfoFactory create(Provider<SettingsStore> storeProvider, Provider<Context> contextProvider) {
    return new ClientInfoFactory(storeProvider, contextProvider);
  }

  @Override
  public ClientInfo get() {
    return new ClientInfo(storeProvider.get(), contextProvider.get());
  }
}
