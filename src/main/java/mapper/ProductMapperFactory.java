/*
 * Dagger factory that builds a new ProductMapper on every get.
 */
package mapper;

import dagger.internal.Factory;

public final class ProductMapperFactory implements Factory<ProductMapper> {
  public static ProductMapperFactory create() {
    return new ProductMapperFactory();
  }

  @Override
  public ProductMapper get() {
    return new ProductMapper();
  }
}
