/*
 * A Dagger factory: get() builds a new DepartmentMapper on each call and create() builds a new
 * factory, so no instance is shared.
 */
package ru.obterel.android.data.db.department;

import dagger.internal.Factory;

public final class DepartmentMapperFactory implements Factory<DepartmentMapper> {

  public static DepartmentMapperFactory create() {
    return new DepartmentMapperFactory();
  }

  @Override
  public DepartmentMapper get() {
    return new DepartmentMapper();
  }
}
