/*
 * Dagger factory that builds a new DeliveryMapper on every get, with the WorkTimeMapper its
 * provider returns at that moment.
 */
package mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeliveryMapperFactory implements Factory<DeliveryMapper> {
  private final Provider<WorkTimeMapper> workTimeMapperProvider;

  public DeliveryMapperFactory(Provider<WorkTimeMapper> workTimeMapperProvider) {
    this.workTimeMapperProvider = workTimeMapperProvider;
  }

  public static DeliveryMapperFactory create(Provider<WorkTimeMapper> workTimeMapperProvider) {
    return new DeliveryMapperFactory(workTimeMapperProvider);
  }

  @Override
  public DeliveryMapper get() {
    return new DeliveryMapper(workTimeMapperProvider.get());
  }
}
