/*
 * Builds RestHeadersUtilDependencies from four providers: the hardware, date, location and device
 * utilities. The providers are kept unchanged from construction or create() and are read only
 * inside get(), one value each per call, in the order hardware, date, location, device. The values
 * are cast to their utility types and passed to newInstance, which calls the constructor with them
 * in that same order.
 */
package com.miroro.sparkdriver.rest.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes RestHeadersUtilDependencies from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RestHeadersUtilDependencies_Factory implements Factory<RestHeadersUtilDependencies> {
  private final Provider hardwareProvider;
  private final Provider dateProvider;
  private final Provider locationProvider;
  private final Provider deviceUtilProvider;

  public RestHeadersUtilDependencies_Factory(Provider hardwareProvider, Provider dateProvider, Provider locationProvider, Provider deviceUtilProvider) {
    this.hardwareProvider = hardwareProvider;
    this.dateProvider = dateProvider;
    this.locationProvider = locationProvider;
    this.deviceUtilProvider = deviceUtilProvider;
  }

  @Override
  public RestHeadersUtilDependencies get() {
    // A provider that returns a value of the wrong type makes its cast throw a ClassCastException.
    // The providers before it have already been called by then, because Java evaluates arguments
    // from left to right.
    return newInstance((com.miroro.sparkdriver.util.HardwareUtil) hardwareProvider.get(), (com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper) dateProvider.get(), (com.miroro.sparkdriver.util.LocationUtils) locationProvider.get(), (com.miroro.sparkdriver.util.DeviceUtil) deviceUtilProvider.get());
  }

  public static RestHeadersUtilDependencies_Factory create(Provider hardwareProvider, Provider dateProvider, Provider locationProvider, Provider deviceUtilProvider) {
    return new RestHeadersUtilDependencies_Factory(hardwareProvider, dateProvider, locationProvider, deviceUtilProvider);
  }

  public static RestHeadersUtilDependencies newInstance(com.miroro.sparkdriver.util.HardwareUtil hardware, com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper date, com.miroro.sparkdriver.util.LocationUtils location, com.miroro.sparkdriver.util.DeviceUtil deviceUtil) {
    return new RestHeadersUtilDependencies(hardware, date, location, deviceUtil);
  }
}
