/*
 * Builds EvreRenInterceptor from a provider of PXManager. The provider is stored untyped, so get()
 * casts its result to PXManager; a provider yielding another type fails there with
 * ClassCastException, not when the factory is created.
 */
package com.miroro.sparkdriver.rest;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes EvreRenInterceptor from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class EvreRenInterceptor_Factory implements Factory<EvreRenInterceptor> {
  private final Provider pxManagerProvider;

  public EvreRenInterceptor_Factory(Provider pxManagerProvider) {
    this.pxManagerProvider = pxManagerProvider;
  }

  @Override
  public EvreRenInterceptor get() {
    return newInstance((com.miroro.sparkdriver.security.PXManager) pxManagerProvider.get());
  }

  public static EvreRenInterceptor_Factory create(Provider pxManagerProvider) {
    return new EvreRenInterceptor_Factory(pxManagerProvider);
  }

  // Takes the PXManager directly, bypassing any provider.
  public static EvreRenInterceptor newInstance(com.miroro.sparkdriver.security.PXManager pxManager) {
    return new EvreRenInterceptor(pxManager);
  }
}
