/*
 * Supplies BuildWrapperImpl: get() fetches a Context and a LoggerContract from the stored
 * providers and hands both to newInstance, which just runs the constructor.
 */
package com.miroro.sparkdriver.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes BuildWrapperImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BuildWrapperImpl_Factory implements Factory<BuildWrapperImpl> {
  private final Provider contextProvider;
  private final Provider loggerProvider;

  public BuildWrapperImpl_Factory(Provider contextProvider, Provider loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BuildWrapperImpl get() {
    // The context provider is called before the logger provider, and each get() builds a new
    // BuildWrapperImpl. A provider of the wrong type fails on its cast here.
    return newInstance((android.content.Context) contextProvider.get(), (com.miroro.sparkdriver.util.log.LoggerContract) loggerProvider.get());
  }

  // Keeps the providers unused until get().
  public static BuildWrapperImpl_Factory create(Provider contextProvider, Provider loggerProvider) {
    return new BuildWrapperImpl_Factory(contextProvider, loggerProvider);
  }

  public static BuildWrapperImpl newInstance(android.content.Context context, com.miroro.sparkdriver.util.log.LoggerContract logger) {
    return new BuildWrapperImpl(context, logger);
  }
}
