package com.miroro.sparkdriver.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TimberWrapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TimberWrapper_Factory implements Factory<TimberWrapper> {

  public TimberWrapper_Factory() {
  }

  @Override
  public TimberWrapper get() {
    return newInstance();
  }

  public static TimberWrapper_Factory create() {
    return new TimberWrapper_Factory();
  }

  public static TimberWrapper newInstance() {
    return new TimberWrapper();
  }
}
