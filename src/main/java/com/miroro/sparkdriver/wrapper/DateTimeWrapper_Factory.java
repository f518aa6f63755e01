/*
 * Supplies DateTimeWrapper, which needs no dependencies.
 */
package com.miroro.sparkdriver.wrapper;

import dagger.internal.Factory;

public final class DateTimeWrapper_Factory implements Factory<DateTimeWrapper> {
  /**
   * create() always returns this one stateless factory, yet get() still builds a new
   * DateTimeWrapper per call.
   */
  private static final DateTimeWrapper_Factory INSTANCE = new DateTimeWrapper_Factory();

  @Override
  public DateTimeWrapper get() {
    return newInstance();
  }

  public static DateTimeWrapper_Factory create() {
    return INSTANCE;
  }

  public static DateTimeWrapper newInstance() {
    return new DateTimeWrapper();
  }
}
