package mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeliveryInfoMapperFactory implements Factory<DeliveryInfoMapper> {
  private final Provider<AddressMapper> addressMapperProvider;
  private final Provider<InfoPageMapper> infoPageMapperProvider;
  private final Provider<DeliveryMapper> deliveryMapperProvider;

  public DeliveryInfoMapperFactory(Provider<AddressMapper> addressMapperProvider, Provider<InfoPageMapper> infoPageMapperProvider, Provider<DeliveryMapper> deliveryMapperProvider) {
    this.addressMapperProvider = addressMapperProvider;
    this.infoPageMapperProvider = infoPageMapperProvider;
    this.deliveryMapperProvider = deliveryMapperProvider;
  }

  public static DeliveryInfoMapperFactory create(Provider<AddressMapper> addressMapperProvider, Provider<InfoPageMapper> infoPageMapperProvider, Provider<DeliveryMapper> deliveryMapperProvider) {
    return new DeliveryInfoMapperFactory(addressMapperProvider, infoPageMapperProvider, deliveryMapperProvider);
  }

  @Override
  public DeliveryInfoMapper get() {
    return new DeliveryInfoMapper(addressMapperProvider.get(), infoPageMapperProvider.get(), deliveryMapperProvider.get());
  }
}
