/*
 * Dagger factory that builds a new NamesMapper on every get, with no dependencies.
 */
package mapper;

import dagger.internal.Factory;

public final class NamesMapperFactory implements Factory<NamesMapper> {

  public static NamesMapperFactory create() {
    return new NamesMapperFactory();
  }

  @Override
  public NamesMapper get() {
    return new NamesMapper();
  }
}
