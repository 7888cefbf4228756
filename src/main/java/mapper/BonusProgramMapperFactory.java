/*
 * Dagger factory that builds a new BonusProgramMapper on every get; the mapper keeps no state.
 */
package mapper;

import dagger.internal.Factory;

public final class BonusProgramMapperFactory implements Factory<BonusProgramMapper> {

  public static BonusProgramMapperFactory create() {
    return new BonusProgramMapperFactory();
  }

  @Override
  public BonusProgramMapper get() {
    return new BonusProgramMapper();
  }
}
