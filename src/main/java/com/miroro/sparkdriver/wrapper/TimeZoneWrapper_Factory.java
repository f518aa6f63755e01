package com.miroro.sparkdriver.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TimeZoneWrapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TimeZoneWrapper_Factory implements Factory<TimeZoneWrapper> {

  public TimeZoneWrapper_Factory() {
  }

  @Override
  public TimeZoneWrapper get() {
    return newInstance();
  }

  public static TimeZoneWrapper_Factory create() {
    return new TimeZoneWrapper_Factory();
  }

  public static TimeZoneWrapper newInstance() {
    return new TimeZoneWrapper();
  }
}
