/*
 * Builds AppModule for Dagger. get() pulls a FeatureFlagProvider from the stored Provider and
 * passes it to newInstance, which calls the AppModule constructor, so every get() call yields a
 * new module.
 */
package com.miroro.sparkdriver.modules;

import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_Factory implements Factory<AppModule> {
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  public AppModule_Factory(Provider<FeatureFlagProvider> featureFlagProvider) {
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public AppModule get() {
    // The Provider is read here rather than in the constructor, so the flag provider is resolved
    // only when a module is requested.
    return newInstance(featureFlagProvider.get());
  }

  public static AppModule_Factory create(Provider<FeatureFlagProvider> featureFlagProvider) {
    return new AppModule_Factory(featureFlagProvider);
  }

  public static AppModule newInstance(FeatureFlagProvider featureFlagProvider) {
    return new AppModule(featureFlagProvider);
  }
}
