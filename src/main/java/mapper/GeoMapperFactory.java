/*
 * Dagger factory that builds a new GeoMapper on every get.
 */
package mapper;

import dagger.internal.Factory;

public final class GeoMapperFactory implements Factory<GeoMapper> {
  public static GeoMapperFactory create() {
    return new GeoMapperFactory();
  }

  @Override
  public GeoMapper get() {
    return new GeoMapper();
  }
}
