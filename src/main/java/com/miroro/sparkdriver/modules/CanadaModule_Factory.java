package com.miroro.sparkdriver.modules;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes CanadaModule from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CanadaModule_Factory implements Factory<CanadaModule> {

  public CanadaModule_Factory() {
  }

  @Override
  public CanadaModule get() {
    return newInstance();
  }

  public static CanadaModule_Factory create() {
    return new CanadaModule_Factory();
  }

  public static CanadaModule newInstance() {
    return new CanadaModule();
  }
}
