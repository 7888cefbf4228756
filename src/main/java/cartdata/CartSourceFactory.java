package cartdata;

import app.websocket.SocketManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.OrderMapper;

public final class CartSourceFactory implements Factory<CartSource> {
  private final Provider<SocketManager> socketManagerProvider;
  private final Provider<OrderMapper> orderMapperProvider;

  public CartSourceFactory(Provider<SocketManager> socketManagerProvider, Provider<OrderMapper> orderMapperProvider) {
    this.socketManagerProvider = socketManagerProvider;
    this.orderMapperProvider = orderMapperProvider;
  }

  public static CartSourceFactory create(Provider<SocketManager> socketManagerProvider, Provider<OrderMapper> orderMapperProvider) {
    return new CartSourceFactory(socketManagerProvider, orderMapperProvider);
  }

  @Override
  public CartSource get() {
    return new CartSource(socketManagerProvider.get(), orderMapperProvider.get());
  }
}
