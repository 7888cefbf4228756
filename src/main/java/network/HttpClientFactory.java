/*
 * Builds the app's OkHttpClient for Dagger. Each request passes first through the connectivity
 * interceptor, then through one that sets the device id and bearer token headers from ClientInfo.
 */
package network;

import dagger.internal.Factory;
import interceptor.ConnectivityInterceptor;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import settings.ClientInfo;

/** The HTTP client of the app: it names the device and the signed-in session on each request. */
public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<ClientInfo> clientInfoProvider;
  private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

  public HttpClientFactory(Provider<ClientInfo> clientInfoProvider, Provider<ConnectivityInterceptor> connectivityInterceptorProvider) {
    this.clientInfoProvider = clientInfoProvider;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
  }

  public static HttpClientFactory create(Provider<ClientInfo> clientInfoProvider, Provider<ConnectivityInterceptor> connectivityInterceptorProvider) {
    return new HttpClientFactory(clientInfoProvider, connectivityInterceptorProvider);
  }

  @Override
  public OkHttpClient get() {
    // ClientInfo is fetched once per client, but its getters run on every request, so a token set
    // later applies without rebuilding the client.
    ClientInfo clientInfo = clientInfoProvider.get();
    // The connectivity interceptor is added first, so it runs before the headers are set.
    return new OkHttpClient.Builder()
        .addInterceptor(connectivityInterceptorProvider.get())
        .addInterceptor(chain -> {
          Request.Builder request = chain.request().newBuilder();
          // header() replaces any value already there; a null device id or token leaves that
          // header out, so before sign-in requests go without Authorization.
          if (clientInfo.getDeviceId() != null) request.header("X-Device-Id", clientInfo.getDeviceId());
          if (clientInfo.getToken() != null) request.header("Authorization", "Bearer " + clientInfo.getToken());
          return chain.proceed(request.build());
        })
        .build();
  }
}
