/*
 * Dagger factory that builds a PXManager from three providers, read in a fixed order: PX wrapper,
 * logger, then analytics manager. create() wraps the providers; newInstance() takes ready
 * arguments.
 */
package com.miroro.sparkdriver.security;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes PXManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PXManager_Factory implements Factory<PXManager> {
  // Untyped providers, so get() casts each one to the matching constructor parameter.
  private final Provider pxProvider;
  private final Provider loggerProvider;
  private final Provider analyticsProvider;

  public PXManager_Factory(Provider pxProvider, Provider loggerProvider, Provider analyticsProvider) {
    this.pxProvider = pxProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PXManager get() {
    // Each call pulls a fresh value from every provider and returns a new PXManager. The casts
    // must stay in newInstance's parameter order, and a wrongly typed binding fails here with
    // ClassCastException.
    return newInstance((com.miroro.sparkdriver.wrapper.PXWrapper) pxProvider.get(), (com.miroro.sparkdriver.util.log.LoggerContract) loggerProvider.get(), (com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager) analyticsProvider.get());
  }

  public static PXManager_Factory create(Provider pxProvider, Provider loggerProvider, Provider analyticsProvider) {
    return new PXManager_Factory(pxProvider, loggerProvider, analyticsProvider);
  }

  // Also callable directly when the three arguments are already at hand, with no providers needed.
  public static PXManager newInstance(com.miroro.sparkdriver.wrapper.PXWrapper px, com.miroro.sparkdriver.util.log.LoggerContract logger, com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager analytics) {
    return new PXManager(px, logger, analytics);
  }
}
