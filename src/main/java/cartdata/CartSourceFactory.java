package cartdata;

import app.websocket.SocketManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.SearchMapper;

public final class CartSourceFactory implements Factory<CartSource> {
  private final Provider<SocketManager> socketManagerProvider;
  private final Provider<SearchMapper> searchMapperProvider;

  public CartSourceFactory(Provider<SocketManager> socketManagerProvider, Provider<SearchMapper> searchMapperProvider) {
    this.socketManagerProvider = socketManagerProvider;
    this.searchMapperProvider = searchMapperProvider;
  }

  public static CartSourceFactory create(Provider<SocketManager> socketManagerProvider, Provider<SearchMapper> searchMapperProvider) {
    return new CartSourceFactory(socketManagerProvider, searchMapperProvider);
  }

  @Override
  public CartSource get() {
    return new CartSource(socketManagerProvider.get(), searchMapperProvider.get());
  }
}
