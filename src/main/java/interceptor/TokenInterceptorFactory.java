package interceptor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenInterceptorFactory implements Factory<TokenInterceptor> {
  private final Provider<Connectivity> connectivityProvider;

  public TokenInterceptorFactory(Provider<Connectivity> connectivityProvider) {
    this.connectivityProvider = connectivityProvider;
  }

  public static TokenInterceptorFactory create(Provider<Connectivity> connectivityProvider) {
    return new TokenInterceptorFactory(connectivityProvider);
  }

  @Override
  public TokenInterceptor get() {
    return new TokenInterceptor(connectivityProvider.get());
  }
}
