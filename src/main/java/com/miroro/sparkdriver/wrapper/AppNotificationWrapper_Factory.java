/*
 * Supplies AppNotificationWrapper: get() fetches a Context and a BuildWrapper from the two stored
 * providers and passes them to newInstance, which runs the constructor and can be used directly.
 */
package com.miroro.sparkdriver.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes AppNotificationWrapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppNotificationWrapper_Factory implements Factory<AppNotificationWrapper> {
  private final Provider contextProvider;
  private final Provider buildWrapperProvider;

  public AppNotificationWrapper_Factory(Provider contextProvider, Provider buildWrapperProvider) {
    this.contextProvider = contextProvider;
    this.buildWrapperProvider = buildWrapperProvider;
  }

  @Override
  public AppNotificationWrapper get() {
    // Java evaluates the arguments left to right, so the context provider is called before the
    // build-wrapper provider. The casts fail with ClassCastException here if a provider yields
    // another type.
    return newInstance((android.content.Context) contextProvider.get(), (BuildWrapper) buildWrapperProvider.get());
  }

  // Only stores both providers; neither is called until get().
  public static AppNotificationWrapper_Factory create(Provider contextProvider, Provider buildWrapperProvider) {
    return new AppNotificationWrapper_Factory(contextProvider, buildWrapperProvider);
  }

  public static AppNotificationWrapper newInstance(android.content.Context context, BuildWrapper buildWrapper) {
    return new AppNotificationWrapper(context, buildWrapper);
  }
}
