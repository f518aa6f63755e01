package com.miroro.sparkdriver.util.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes RuntimeWrapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RuntimeWrapper_Factory implements Factory<RuntimeWrapper> {

  public RuntimeWrapper_Factory() {
  }

  @Override
  public RuntimeWrapper get() {
    return newInstance();
  }

  public static RuntimeWrapper_Factory create() {
    return new RuntimeWrapper_Factory();
  }

  public static RuntimeWrapper newInstance() {
    return new RuntimeWrapper();
  }
}
