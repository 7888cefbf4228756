/*
 * Builds a new GeoRemoteSource on every get(), asking the ApiClient provider only then; the static
 * create and the constructor are two ways to make the same factory.
 */
package remote;

import api.ApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeoRemoteSourceFactory implements Factory<GeoRemoteSource> {
  private final Provider<ApiClient> apiClientProvider;

  public GeoRemoteSourceFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static GeoRemoteSourceFactory create(Provider<ApiClient> apiClientProvider) {
    return new GeoRemoteSourceFactory(apiClientProvider);
  }

  @Override
  public GeoRemoteSource get() {
    return new GeoRemoteSource(apiClientProvider.get());
  }
}
