/*
 * Builds OrderLabelResourceWrapper objects for dependency injection. create keeps the
 * ResourceWrapper provider. Each get() asks the provider for a ResourceWrapper and passes it to
 * newInstance, which runs the constructor.
 */
package com.miroro.sparkdriver.chaining.repository.trip.wrapper;

import com.miroro.sparkdriver.wrapper.ResourceWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OrderLabelResourceWrapper: hands its constructor the dependencies in declaration order.
 */
public final class OrderLabelResourceWrapper_Factory implements Factory<OrderLabelResourceWrapper> {
  private final Provider<ResourceWrapper> resourceWrapperProvider;

  public OrderLabelResourceWrapper_Factory(Provider<ResourceWrapper> resourceWrapperProvider) {
    this.resourceWrapperProvider = resourceWrapperProvider;
  }

  @Override
  public OrderLabelResourceWrapper get() {
    // Each call returns a fresh wrapper. Because that wrapper's arrays load lazily per instance,
    // every new wrapper reads its label resources again.
    return newInstance(resourceWrapperProvider.get());
  }

  public static OrderLabelResourceWrapper_Factory create(Provider<ResourceWrapper> resourceWrapperProvider) {
    return new OrderLabelResourceWrapper_Factory(resourceWrapperProvider);
  }

  public static OrderLabelResourceWrapper newInstance(ResourceWrapper resourceWrapper) {
    return new OrderLabelResourceWrapper(resourceWrapper);
  }
}
