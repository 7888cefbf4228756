/*
 * Builds a new InfoRemoteSource on every get(), taking the ApiClient and the Connectivity from
 * their providers at that call, in the order the InfoRemoteSource constructor takes them; the
 * factory keeps only the two providers, never their values.
 */
package remote;

import api.ApiClient;
import dagger.internal.Factory;
import interceptor.Connectivity;
import javax.inject.Provider;

public final class InfoRemoteSourceFactory implements Factory<InfoRemoteSource> {
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<Connectivity> connectivityProvider;

  public InfoRemoteSourceFactory(Provider<ApiClient> apiClientProvider, Provider<Connectivity> connectivityProvider) {
    this.apiClientProvider = apiClientProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static InfoRemoteSourceFactory create(Provider<ApiClient> apiClientProvider, Provider<Connectivity> connectivityProvider) {
    return new InfoRemoteSourceFactory(apiClientProvider, connectivityProvider);
  }

  @Override
  public InfoRemoteSource get() {
    return new InfoRemoteSource(apiClientProvider.get(), connectivityProvider.get());
  }
}
