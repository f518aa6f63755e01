/*
 * Supplies IdFlowProvider objects with no dependencies: create() returns one shared factory, while
 * get() and newInstance() build a new provider on every call.
 */
package com.miroro.sparkdriver.features.idVerification.common;

import dagger.internal.Factory;

public final class IdFlowProvider_Factory implements Factory {
  @Override
  public IdFlowProvider get() {
    return newInstance();
  }

  public static IdFlowProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdFlowProvider newInstance() {
    return new IdFlowProvider();
  }

  /**
   * INSTANCE is made lazily, the first time create() loads this holder.
   */
  public static final class InstanceHolder {
    private static final IdFlowProvider_Factory INSTANCE = new IdFlowProvider_Factory();

    private InstanceHolder() {}
  }
}
