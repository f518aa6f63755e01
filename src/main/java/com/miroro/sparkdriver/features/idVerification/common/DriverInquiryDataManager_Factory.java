/*
 * Supplies DriverInquiryDataManager objects to Dagger with no dependencies: create() hands out one
 * shared factory, and each get() or newInstance() call builds a fresh manager.
 */
package com.miroro.sparkdriver.features.idVerification.common;

import dagger.internal.Factory;

public final class DriverInquiryDataManager_Factory implements Factory {
  @Override
  public DriverInquiryDataManager get() {
    return newInstance();
  }

  public static DriverInquiryDataManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DriverInquiryDataManager newInstance() {
    return new DriverInquiryDataManager();
  }

  /**
   * The JVM creates INSTANCE only when create() first touches this holder class.
   */
  public static final class InstanceHolder {
    private static final DriverInquiryDataManager_Factory INSTANCE = new DriverInquiryDataManager_Factory();

    private InstanceHolder() {}
  }
}
