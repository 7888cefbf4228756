/*
 * Dagger factory for OrdersFeedSource, which takes the socket manager and the order mapper from
 * their providers on each get.
 */
package cartdata;

import app.websocket.SocketManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.OrderMapper;

public final class OrdersFeedSourceFactory implements Factory<OrdersFeedSource> {
  private final Provider<SocketManager> socketManagerProvider;
  private final Provider<OrderMapper> orderMapperProvider;

  public OrdersFeedSourceFactory(Provider<SocketManager> socketManagerProvider, Provider<OrderMapper> orderMapperProvider) {
    this.socketManagerProvider = socketManagerProvider;
    this.orderMapperProvider = orderMapperProvider;
  }

  public static OrdersFeedSourceFactory create(Provider<SocketManager> socketManagerProvider, Provider<OrderMapper> orderMapperProvider) {
    return new OrdersFeedSourceFactory(socketManagerProvider, orderMapperProvider);
  }

  @Override
  public OrdersFeedSource get() {
    // Each get makes a new source. Its constructor subscribes to the socket's orders, so every
    // instance adds a subscription of its own.
    return new OrdersFeedSource(socketManagerProvider.get(), orderMapperProvider.get());
  }
}
