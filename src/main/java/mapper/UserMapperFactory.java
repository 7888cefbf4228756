/*
 * Dagger factory that builds a new UserMapper on every get, with the RegionMapper its provider
 * returns at that call.
 */
package mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserMapperFactory implements Factory<UserMapper> {
  private final Provider<RegionMapper> regionMapperProvider;

  public UserMapperFactory(Provider<RegionMapper> regionMapperProvider) {
    this.regionMapperProvider = regionMapperProvider;
  }

  public static UserMapperFactory create(Provider<RegionMapper> regionMapperProvider) {
    return new UserMapperFactory(regionMapperProvider);
  }

  @Override
  public UserMapper get() {
    return new UserMapper(regionMapperProvider.get());
  }
}
