package mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeliveryMapperFactory implements Factory<DeliveryMapper> {
  private final Provider<ContactMapper> contactMapperProvider;

  public DeliveryMapperFactory(Provider<ContactMapper> contactMapperProvider) {
    this.contactMapperProvider = contactMapperProvider;
  }

  public static DeliveryMapperFactory create(Provider<ContactMapper> contactMapperProvider) {
    return new DeliveryMapperFactory(contactMapperProvider);
  }

  @Override
  public DeliveryMapper get() {
    return new DeliveryMapper(contactMapperProvider.get());
  }
}
