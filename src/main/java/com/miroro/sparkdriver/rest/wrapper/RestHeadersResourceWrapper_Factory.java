/*
 * Builds RestHeadersResourceWrapper around a ResourceWrapper taken from the stored provider.
 * Construction and create() only keep the provider. get() fetches from it, casts the result and
 * calls newInstance, so each call gives a new wrapper. newInstance() lets callers pass a
 * ResourceWrapper they already have, with no provider involved.
 */
package com.miroro.sparkdriver.rest.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes RestHeadersResourceWrapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RestHeadersResourceWrapper_Factory implements Factory<RestHeadersResourceWrapper> {
  private final Provider resourceWrapperProvider;

  public RestHeadersResourceWrapper_Factory(Provider resourceWrapperProvider) {
    this.resourceWrapperProvider = resourceWrapperProvider;
  }

  @Override
  public RestHeadersResourceWrapper get() {
    return newInstance((com.miroro.sparkdriver.wrapper.ResourceWrapper) resourceWrapperProvider.get());
  }

  public static RestHeadersResourceWrapper_Factory create(Provider resourceWrapperProvider) {
    return new RestHeadersResourceWrapper_Factory(resourceWrapperProvider);
  }

  public static RestHeadersResourceWrapper newInstance(com.miroro.sparkdriver.wrapper.ResourceWrapper resourceWrapper) {
    return new RestHeadersResourceWrapper(resourceWrapper);
  }
}
