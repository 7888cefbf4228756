/*
 * Builds a new OrdersRemoteSource on every get(), asking the ApiClient provider only then, so the
 * factory keeps just the provider and never a client of its own.
 */
package remote;

import api.ApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrdersRemoteSourceFactory implements Factory<OrdersRemoteSource> {
  private final Provider<ApiClient> apiClientProvider;

  public OrdersRemoteSourceFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static OrdersRemoteSourceFactory create(Provider<ApiClient> apiClientProvider) {
    return new OrdersRemoteSourceFactory(apiClientProvider);
  }

  @Override
  public OrdersRemoteSource get() {
    return new OrdersRemoteSource(apiClientProvider.get());
  }
}
