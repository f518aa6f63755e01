/*
 * Creates a FeatureFlagProvider for Dagger. get() takes the repository from the raw provider,
 * casts it to FeatureFlagRepository and passes it to the constructor, so every get() builds a new
 * FeatureFlagProvider.
 */
package com.miroro.sparkdriver.common.featureflag;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes FeatureFlagProvider from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FeatureFlagProvider_Factory implements Factory<FeatureFlagProvider> {
  // Raw Provider type: the cast in get() throws ClassCastException at runtime if the provider
  // supplies another type.
  private final Provider featureFlagRepositoryProvider;

  public FeatureFlagProvider_Factory(Provider featureFlagRepositoryProvider) {
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public FeatureFlagProvider get() {
    return newInstance((com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository) featureFlagRepositoryProvider.get());
  }

  public static FeatureFlagProvider_Factory create(Provider featureFlagRepositoryProvider) {
    return new FeatureFlagProvider_Factory(featureFlagRepositoryProvider);
  }

  public static FeatureFlagProvider newInstance(com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository featureFlagRepository) {
    return new FeatureFlagProvider(featureFlagRepository);
  }
}
