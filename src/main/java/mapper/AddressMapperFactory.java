/*
 * Dagger factory that builds a new AddressMapper on every get, using whatever NamesMapper its
 * provider returns at that call, so sharing an instance depends on that provider.
 */
package mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressMapperFactory implements Factory<AddressMapper> {
  private final Provider<NamesMapper> namesMapperProvider;

  public AddressMapperFactory(Provider<NamesMapper> namesMapperProvider) {
    this.namesMapperProvider = namesMapperProvider;
  }

  public static AddressMapperFactory create(Provider<NamesMapper> namesMapperProvider) {
    return new AddressMapperFactory(namesMapperProvider);
  }

  @Override
  public AddressMapper get() {
    return new AddressMapper(namesMapperProvider.get());
  }
}
