package com.miroro.sparkdriver.util.log;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes LogMessagesUtilV2 from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LogMessagesUtilV2_Factory implements Factory<LogMessagesUtilV2> {
  private final Provider timberProvider;

  public LogMessagesUtilV2_Factory(Provider timberProvider) {
    this.timberProvider = timberProvider;
  }

  @Override
  public LogMessagesUtilV2 get() {
    return newInstance((com.miroro.sparkdriver.wrapper.TimberWrapper) timberProvider.get());
  }

  public static LogMessagesUtilV2_Factory create(Provider timberProvider) {
    return new LogMessagesUtilV2_Factory(timberProvider);
  }

  public static LogMessagesUtilV2 newInstance(com.miroro.sparkdriver.wrapper.TimberWrapper timber) {
    return new LogMessagesUtilV2(timber);
  }
}
