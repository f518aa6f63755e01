/*
 * Builds DeliveryStatusRepository over one DeliveryStatusLocalDataSource, fetched from a raw
 * provider on each get. Whether repositories built here share one data source depends on that
 * provider's binding.
 */
package com.miroro.sparkdriver.workManager.deliverystatus;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes DeliveryStatusRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DeliveryStatusRepository_Factory implements Factory<DeliveryStatusRepository> {
  // Raw provider; a value of another type fails at the cast in get with ClassCastException.
  private final Provider deliveryStatusLocalDataSourceProvider;

  public DeliveryStatusRepository_Factory(Provider deliveryStatusLocalDataSourceProvider) {
    this.deliveryStatusLocalDataSourceProvider = deliveryStatusLocalDataSourceProvider;
  }

  @Override
  public DeliveryStatusRepository get() {
    return newInstance((DeliveryStatusLocalDataSource) deliveryStatusLocalDataSourceProvider.get());
  }

  public static DeliveryStatusRepository_Factory create(Provider deliveryStatusLocalDataSourceProvider) {
    return new DeliveryStatusRepository_Factory(deliveryStatusLocalDataSourceProvider);
  }

  // Takes a data source directly, skipping the provider.
  public static DeliveryStatusRepository newInstance(DeliveryStatusLocalDataSource deliveryStatusLocalDataSource) {
    return new DeliveryStatusRepository(deliveryStatusLocalDataSource);
  }
}
