/*
 * Dagger factory that builds a new RegionMapper on every get.
 */
package mapper;

import dagger.internal.Factory;

public final class RegionMapperFactory implements Factory<RegionMapper> {
  public static RegionMapperFactory create() {
    return new RegionMapperFactory();
  }

  @Override
  public RegionMapper get() {
    return new RegionMapper();
  }
}
