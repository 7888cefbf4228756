/*
 * Dagger factory that builds a new DeliveryInfoMapper on every get. Each get reads the address,
 * names and delivery mappers from their providers at that moment, and passes them in the
 * constructor's order.
 */
package mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeliveryInfoMapperFactory implements Factory<DeliveryInfoMapper> {
  private final Provider<AddressMapper> addressMapperProvider;
  private final Provider<NamesMapper> namesMapperProvider;
  private final Provider<DeliveryMapper> deliveryMapperProvider;

  public DeliveryInfoMapperFactory(Provider<AddressMapper> addressMapperProvider, Provider<NamesMapper> namesMapperProvider, Provider<DeliveryMapper> deliveryMapperProvider) {
    this.addressMapperProvider = addressMapperProvider;
    this.namesMapperProvider = namesMapperProvider;
    this.deliveryMapperProvider = deliveryMapperProvider;
  }

  public static DeliveryInfoMapperFactory create(Provider<AddressMapper> addressMapperProvider, Provider<NamesMapper> namesMapperProvider, Provider<DeliveryMapper> deliveryMapperProvider) {
    return new DeliveryInfoMapperFactory(addressMapperProvider, namesMapperProvider, deliveryMapperProvider);
  }

  @Override
  public DeliveryInfoMapper get() {
    // The arguments are positional and must follow DeliveryInfoMapper's order: street mapper,
    // names mapper, then department mapper.
    return new DeliveryInfoMapper(addressMapperProvider.get(), namesMapperProvider.get(), deliveryMapperProvider.get());
  }
}
