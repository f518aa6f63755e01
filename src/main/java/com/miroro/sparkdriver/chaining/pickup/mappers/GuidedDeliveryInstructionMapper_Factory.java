/*
 * Dagger factory for GuidedDeliveryInstructionMapper, which needs no dependencies, so every get()
 * builds a new mapper through newInstance(), while create() always returns the single shared
 * factory kept in InstanceHolder.
 */
package com.miroro.sparkdriver.chaining.pickup.mappers;

import dagger.internal.Factory;

public final class GuidedDeliveryInstructionMapper_Factory implements Factory<GuidedDeliveryInstructionMapper> {
  @Override
  public GuidedDeliveryInstructionMapper get() {
    return newInstance();
  }

  public static GuidedDeliveryInstructionMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static GuidedDeliveryInstructionMapper newInstance() {
    return new GuidedDeliveryInstructionMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialised on the first getInstance() call, and
     * the JVM makes that initialisation thread-safe.
     */
    private static final GuidedDeliveryInstructionMapper_Factory INSTANCE = new GuidedDeliveryInstructionMapper_Factory();

    private InstanceHolder() {}

    public static GuidedDeliveryInstructionMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
