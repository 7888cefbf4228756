/*
 * Builds a new UserRemoteSource on every get(), asking the ApiClient provider only then; the
 * static create and the constructor are two ways to make the same factory.
 */
package remote;

import api.ApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserRemoteSourceFactory implements Factory<UserRemoteSource> {
  private final Provider<ApiClient> apiClientProvider;

  public UserRemoteSourceFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static UserRemoteSourceFactory create(Provider<ApiClient> apiClientProvider) {
    return new UserRemoteSourceFactory(apiClientProvider);
  }

  @Override
  public UserRemoteSource get() {
    return new UserRemoteSource(apiClientProvider.get());
  }
}
