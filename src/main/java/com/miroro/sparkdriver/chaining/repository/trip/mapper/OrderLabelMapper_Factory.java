/*
 * Builds OrderLabelMapper objects for dependency injection. create stores the
 * OrderLabelResourceWrapper provider without calling it. Each get() fetches a wrapper from that
 * provider and hands it to newInstance, which calls the mapper's constructor.
 */
package com.miroro.sparkdriver.chaining.repository.trip.mapper;

import com.miroro.sparkdriver.chaining.repository.trip.wrapper.OrderLabelResourceWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OrderLabelMapper: hands its constructor the dependencies in declaration order.
 */
public final class OrderLabelMapper_Factory implements Factory<OrderLabelMapper> {
  private final Provider<OrderLabelResourceWrapper> resourceWrapperProvider;

  public OrderLabelMapper_Factory(Provider<OrderLabelResourceWrapper> resourceWrapperProvider) {
    this.resourceWrapperProvider = resourceWrapperProvider;
  }

  @Override
  public OrderLabelMapper get() {
    // A new mapper is built on every get(), so holders of this factory do not share one mapper.
    return newInstance(resourceWrapperProvider.get());
  }

  public static OrderLabelMapper_Factory create(Provider<OrderLabelResourceWrapper> resourceWrapperProvider) {
    return new OrderLabelMapper_Factory(resourceWrapperProvider);
  }

  public static OrderLabelMapper newInstance(OrderLabelResourceWrapper resourceWrapper) {
    return new OrderLabelMapper(resourceWrapper);
  }
}
