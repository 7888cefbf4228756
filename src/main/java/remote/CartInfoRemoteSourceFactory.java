package remote;

import api.ApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartInfoRemoteSourceFactory implements Factory<CartInfoRemoteSource> {
  private final Provider<ApiClient> apiClientProvider;

  public CartInfoRemoteSourceFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static CartInfoRemoteSourceFactory create(Provider<ApiClient> apiClientProvider) {
    return new CartInfoRemoteSourceFactory(apiClientProvider);
  }

  @Override
  public CartInfoRemoteSource get() {
    return new CartInfoRemoteSource(apiClientProvider.get());
  }
}
