/*
 * Dagger factory that builds a new CourierMapper on every get, with no dependencies to provide.
 */
package mapper;

import dagger.internal.Factory;

public final class CourierMapperFactory implements Factory<CourierMapper> {

  public static CourierMapperFactory create() {
    return new CourierMapperFactory();
  }

  @Override
  public CourierMapper get() {
    return new CourierMapper();
  }
}
