/*
 * Turns a provider of the feature-flag provider into RestHeadersFeatureFlagManager instances.
 * get() asks the provider for a value on every call, casts it and passes it to newInstance, so
 * each call returns a new manager. Because the provider is raw, a value of the wrong type fails
 * only then, with a ClassCastException. create() wraps a provider, and newInstance() needs no
 * provider at all.
 */
package com.miroro.sparkdriver.rest.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes RestHeadersFeatureFlagManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RestHeadersFeatureFlagManager_Factory implements Factory<RestHeadersFeatureFlagManager> {
  private final Provider featureFlagProviderProvider;

  public RestHeadersFeatureFlagManager_Factory(Provider featureFlagProviderProvider) {
    this.featureFlagProviderProvider = featureFlagProviderProvider;
  }

  @Override
  public RestHeadersFeatureFlagManager get() {
    return newInstance((com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider) featureFlagProviderProvider.get());
  }

  public static RestHeadersFeatureFlagManager_Factory create(Provider featureFlagProviderProvider) {
    return new RestHeadersFeatureFlagManager_Factory(featureFlagProviderProvider);
  }

  public static RestHeadersFeatureFlagManager newInstance(com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider featureFlagProvider) {
    return new RestHeadersFeatureFlagManager(featureFlagProvider);
  }
}
