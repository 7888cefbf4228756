/*
 * Dagger factory that builds a new, stateless BannerMapper on every get.
 */
package mapper;

import dagger.internal.Factory;

public final class BannerMapperFactory implements Factory<BannerMapper> {

  public static BannerMapperFactory create() {
    return new BannerMapperFactory();
  }

  @Override
  public BannerMapper get() {
    return new BannerMapper();
  }
}
