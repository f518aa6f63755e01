/*
 * Builds a RuntimeUtil from four providers: a runtime wrapper, a reader wrapper, a logger and file
 * utilities. get() asks each provider once per call. create() stores the providers, and
 * newInstance() takes ready values in the same order.
 */
package com.miroro.sparkdriver.util;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes RuntimeUtil from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RuntimeUtil_Factory implements Factory<RuntimeUtil> {
  // The four fields keep the constructor's order, which get() and newInstance() follow. If two
  // providers of different types are swapped, get() fails with ClassCastException.
  private final Provider runtimeProvider;
  private final Provider readerProvider;
  private final Provider loggerProvider;
  private final Provider fileUtilsProvider;

  public RuntimeUtil_Factory(Provider runtimeProvider, Provider readerProvider, Provider loggerProvider, Provider fileUtilsProvider) {
    this.runtimeProvider = runtimeProvider;
    this.readerProvider = readerProvider;
    this.loggerProvider = loggerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public RuntimeUtil get() {
    // FileUtils needs no package prefix because it is in this package. Nothing is cached, so each
    // call yields a new RuntimeUtil.
    return newInstance((com.miroro.sparkdriver.util.wrapper.RuntimeWrapper) runtimeProvider.get(), (com.miroro.sparkdriver.util.wrapper.ReaderWrapper) readerProvider.get(), (com.miroro.sparkdriver.util.log.LoggerContract) loggerProvider.get(), (FileUtils) fileUtilsProvider.get());
  }

  public static RuntimeUtil_Factory create(Provider runtimeProvider, Provider readerProvider, Provider loggerProvider, Provider fileUtilsProvider) {
    return new RuntimeUtil_Factory(runtimeProvider, readerProvider, loggerProvider, fileUtilsProvider);
  }

  public static RuntimeUtil newInstance(com.miroro.sparkdriver.util.wrapper.RuntimeWrapper runtime, com.miroro.sparkdriver.util.wrapper.ReaderWrapper reader, com.miroro.sparkdriver.util.log.LoggerContract logger, FileUtils fileUtils) {
    return new RuntimeUtil(runtime, reader, logger, fileUtils);
  }
}
