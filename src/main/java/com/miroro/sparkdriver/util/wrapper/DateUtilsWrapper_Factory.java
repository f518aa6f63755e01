package com.miroro.sparkdriver.util.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes DateUtilsWrapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DateUtilsWrapper_Factory implements Factory<DateUtilsWrapper> {

  public DateUtilsWrapper_Factory() {
  }

  @Override
  public DateUtilsWrapper get() {
    return newInstance();
  }

  public static DateUtilsWrapper_Factory create() {
    return new DateUtilsWrapper_Factory();
  }

  public static DateUtilsWrapper newInstance() {
    return new DateUtilsWrapper();
  }
}
