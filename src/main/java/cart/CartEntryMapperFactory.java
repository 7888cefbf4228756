/*
 * Dagger factory that builds a new CartEntryMapper on each get; the mapper has no dependencies.
 */
package cart;

import dagger.internal.Factory;

public final class CartEntryMapperFactory implements Factory<CartEntryMapper> {
  public static CartEntryMapperFactory create() {
    return new CartEntryMapperFactory();
  }

  @Override
  public CartEntryMapper get() {
    return new CartEntryMapper();
  }
}
