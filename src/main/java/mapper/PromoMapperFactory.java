package mapper;

import dagger.internal.Factory;

public final class PromoMapperFactory implements Factory<PromoMapper> {

  public static PromoMapperFactory create() {
    return new PromoMapperFactory();
  }

  @Override
  public PromoMapper get() {
    return new PromoMapper();
  }
}
