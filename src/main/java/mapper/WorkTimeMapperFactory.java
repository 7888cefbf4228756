/*
 * Dagger factory that builds a new WorkTimeMapper on every get, with no dependencies.
 */
package mapper;

import dagger.internal.Factory;

public final class WorkTimeMapperFactory implements Factory<WorkTimeMapper> {

  public static WorkTimeMapperFactory create() {
    return new WorkTimeMapperFactory();
  }

  @Override
  public WorkTimeMapper get() {
    return new WorkTimeMapper();
  }
}
