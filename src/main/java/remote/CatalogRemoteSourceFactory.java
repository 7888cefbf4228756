/*
 * Builds a new CatalogRemoteSource on every get(), asking the ApiClient provider only then, so the
 * factory keeps just the provider and never a client of its own.
 */
package remote;

import api.ApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CatalogRemoteSourceFactory implements Factory<CatalogRemoteSource> {
  private final Provider<ApiClient> apiClientProvider;

  public CatalogRemoteSourceFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static CatalogRemoteSourceFactory create(Provider<ApiClient> apiClientProvider) {
    return new CatalogRemoteSourceFactory(apiClientProvider);
  }

  @Override
  public CatalogRemoteSource get() {
    return new CatalogRemoteSource(apiClientProvider.get());
  }
}
