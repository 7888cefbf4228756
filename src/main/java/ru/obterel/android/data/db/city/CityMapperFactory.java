/*
 * A Dagger factory whose get() builds a new CityMapper each time; create() also returns a new
 * factory each call.
 */
package ru.obterel.android.data.db.city;

import dagger.internal.Factory;

public final class CityMapperFactory implements Factory<CityMapper> {

  public static CityMapperFactory create() {
    return new CityMapperFactory();
  }

  @Override
  public CityMapper get() {
    return new CityMapper();
  }
}
