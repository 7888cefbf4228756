/*
 * Dagger factory for SocketManager: every get() builds a new one with a Gson taken from the
 * provider, and create wraps a provider into a factory.
 */
package socket;

import app.websocket.SocketManager;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SocketManagerFactory implements Factory<SocketManager> {
  private final Provider<Gson> gsonProvider;

  public SocketManagerFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static SocketManagerFactory create(Provider<Gson> gsonProvider) {
    return new SocketManagerFactory(gsonProvider);
  }

  @Override
  public SocketManager get() {
    return new SocketManager(gsonProvider.get());
  }
}
