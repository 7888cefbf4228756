/*
 * Dagger factory that builds a new InfoPageMapper on every get, with no dependencies.
 */
package mapper;

import dagger.internal.Factory;

public final class InfoPageMapperFactory implements Factory<InfoPageMapper> {

  public static InfoPageMapperFactory create() {
    return new InfoPageMapperFactory();
  }

  @Override
  public InfoPageMapper get() {
    return new InfoPageMapper();
  }
}
