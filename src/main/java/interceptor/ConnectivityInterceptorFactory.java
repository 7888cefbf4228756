/*
 * A Dagger factory that builds a new ConnectivityInterceptor on every get, asking its Provider for
 * the Connectivity each time. The static create does the same as the constructor.
 */
package interceptor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectivityInterceptorFactory implements Factory<ConnectivityInterceptor> {
  private final Provider<Connectivity> connectivityProvider;

  public ConnectivityInterceptorFactory(Provider<Connectivity> connectivityProvider) {
    this.connectivityProvider = connectivityProvider;
  }

  public static ConnectivityInterceptorFactory create(Provider<Connectivity> connectivityProvider) {
    return new ConnectivityInterceptorFactory(connectivityProvider);
  }

  @Override
  public ConnectivityInterceptor get() {
    return new ConnectivityInterceptor(connectivityProvider.get());
  }
}
