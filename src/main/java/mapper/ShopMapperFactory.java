package mapper;

import dagger.internal.Factory;

public final class ShopMapperFactory implements Factory<ShopMapper> {

  public static ShopMapperFactory create() {
    return new ShopMapperFactory();
  }

  @Override
  public ShopMapper get() {
    return new ShopMapper();
  }
}
