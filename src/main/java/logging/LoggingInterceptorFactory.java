/*
 * Dagger factory that builds a new LoggingInterceptor on every get, reading ClientInfo from its
 * provider at that moment, so the interceptor's log tag comes from that instance.
 */
package logging;

import dagger.internal.Factory;
import javax.inject.Provider;
import settings.ClientInfo;

public final class LoggingInterceptorFactory implements Factory<LoggingInterceptor> {
  private final Provider<ClientInfo> clientInfoProvider;

  public LoggingInterceptorFactory(Provider<ClientInfo> clientInfoProvider) {
    this.clientInfoProvider = clientInfoProvider;
  }

  public static LoggingInterceptorFactory create(Provider<ClientInfo> clientInfoProvider) {
    return new LoggingInterceptorFactory(clientInfoProvider);
  }

  @Override
  public LoggingInterceptor get() {
    return new LoggingInterceptor(clientInfoProvider.get());
  }
}
