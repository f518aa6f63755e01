package com.miroro.sparkdriver.util.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ReaderWrapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReaderWrapper_Factory implements Factory<ReaderWrapper> {

  public ReaderWrapper_Factory() {
  }

  @Override
  public ReaderWrapper get() {
    return newInstance();
  }

  public static ReaderWrapper_Factory create() {
    return new ReaderWrapper_Factory();
  }

  public static ReaderWrapper newInstance() {
    return new ReaderWrapper();
  }
}
