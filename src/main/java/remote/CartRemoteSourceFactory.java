/*
 * Builds a new CartRemoteSource on every get(), asking the ApiClient provider only at that moment;
 * the static create and the constructor do the same thing, and the factory holds no client itself.
 */
package remote;

import api.ApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartRemoteSourceFactory implements Factory<CartRemoteSource> {
  private final Provider<ApiClient> apiClientProvider;

  public CartRemoteSourceFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static CartRemoteSourceFactory create(Provider<ApiClient> apiClientProvider) {
    return new CartRemoteSourceFactory(apiClientProvider);
  }

  @Override
  public CartRemoteSource get() {
    return new CartRemoteSource(apiClientProvider.get());
  }
}
