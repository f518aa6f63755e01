package com.miroro.sparkdriver.data.driverResources;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes DriverResourcesLocalDataSource from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DriverResourcesLocalDataSource_Factory implements Factory<DriverResourcesLocalDataSource> {

  public DriverResourcesLocalDataSource_Factory() {
  }

  @Override
  public DriverResourcesLocalDataSource get() {
    return newInstance();
  }

  public static DriverResourcesLocalDataSource_Factory create() {
    return new DriverResourcesLocalDataSource_Factory();
  }

  public static DriverResourcesLocalDataSource newInstance() {
    return new DriverResourcesLocalDataSource();
  }
}
