/*
 * Builds ApiClient instances for Dagger from the shared HTTP client, Gson and ClientInfo. Every
 * get() reads its providers anew, so the base URL is the one ClientInfo holds at that moment and
 * each call returns a new ApiClient.
 */
package network;

import api.ApiClient;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import logging.LoggingInterceptor;
import okhttp3.OkHttpClient;
import settings.ClientInfo;

/** The client of the backend whose address the settings hold. */
public final class ApiClientFactory implements Factory<ApiClient> {
  /**
   * Gives the client whose settings the API client's own client is built from.
   */
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<LoggingInterceptor> loggingInterceptorProvider;
  private final Provider<ClientInfo> clientInfoProvider;

  public ApiClientFactory(Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider, Provider<ClientInfo> clientInfoProvider) {
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.clientInfoProvider = clientInfoProvider;
  }

  /**
   * Static creator in Dagger's Factory style; it only wraps the constructor.
   */
  public static ApiClientFactory create(Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider, Provider<ClientInfo> clientInfoProvider) {
    return new ApiClientFactory(httpClientProvider, gsonProvider, loggingInterceptorProvider, clientInfoProvider);
  }

  @Override
  public ApiClient get() {
    // newBuilder keeps the given client's connection pool and interceptors and appends the logging
    // interceptor last, so it runs after them on each request and the shared client itself stays
    // unchanged.
    OkHttpClient client = httpClientProvider.get().newBuilder().addInterceptor(loggingInterceptorProvider.get()).build();
    // The base URL is read from ClientInfo at this call, not when the factory was made.
    return new ApiClient(clientInfoProvider.get().getBaseUrl(), client, gsonProvider.get());
  }
}
