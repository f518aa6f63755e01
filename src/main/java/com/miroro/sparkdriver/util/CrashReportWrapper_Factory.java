package com.miroro.sparkdriver.util;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes CrashReportWrapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CrashReportWrapper_Factory implements Factory<CrashReportWrapper> {

  public CrashReportWrapper_Factory() {
  }

  @Override
  public CrashReportWrapper get() {
    return newInstance();
  }

  public static CrashReportWrapper_Factory create() {
    return new CrashReportWrapper_Factory();
  }

  public static CrashReportWrapper newInstance() {
    return new CrashReportWrapper();
  }
}
