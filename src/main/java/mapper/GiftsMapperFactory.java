/*
 * Dagger factory that builds a new GiftsMapper on every get, with no dependencies.
 */
package mapper;

import dagger.internal.Factory;

public final class GiftsMapperFactory implements Factory<GiftsMapper> {
  public static GiftsMapperFactory create() {
    return new GiftsMapperFactory();
  }

  @Override
  public GiftsMapper get() {
    return new GiftsMapper();
  }
}
