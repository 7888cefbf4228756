/*
 * Dagger factory that always returns the single CartItemMapper object, never a new one.
 */
package mapper;

import dagger.internal.Factory;

public final class CartItemMapperFactory implements Factory<CartItemMapper> {
  public static CartItemMapperFactory create() {
    return new CartItemMapperFactory();
  }

  @Override
  public CartItemMapper get() {
    return CartItemMapper.INSTANCE;
  }
}
