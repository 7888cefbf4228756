package mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressMapperFactory implements Factory<AddressMapper> {
  private final Provider<InfoPageMapper> infoPageMapperProvider;

  public AddressMapperFactory(Provider<InfoPageMapper> infoPageMapperProvider) {
    this.infoPageMapperProvider = infoPageMapperProvider;
  }

  public static AddressMapperFactory create(Provider<InfoPageMapper> infoPageMapperProvider) {
    return new AddressMapperFactory(infoPageMapperProvider);
  }

  @Override
  public AddressMapper get() {
    return new AddressMapper(infoPageMapperProvider.get());
  }
}
