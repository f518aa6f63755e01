/*
 * Implements Dagger's Factory for the wrapper class in this package, which needs a
 * FeatureFlagProvider and the Application. get() resolves both providers and passes them in that
 * order, while create() and newInstance() let callers build the factory or the object without
 * going through get().
 */
package com.miroro.sparkdriver.thirdparty;

import android.app.Application;

import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuantumMetricsWrapper_Factory implements Factory<QuantumMetricsWrapper> {
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<Application> applicationProvider;

  public QuantumMetricsWrapper_Factory(
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<Application> applicationProvider) {
    this.featureFlagProvider = featureFlagProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QuantumMetricsWrapper get() {
    // The feature-flag provider is resolved before the Application provider, matching the
    // constructor's parameter order, and each call yields a new object.
    return new QuantumMetricsWrapper(featureFlagProvider.get(), applicationProvider.get());
  }

  public static QuantumMetricsWrapper_Factory create(
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<Application> applicationProvider) {
    return new QuantumMetricsWrapper_Factory(featureFlagProvider, applicationProvider);
  }

  /**
   * Proxies {@link QuantumMetricsWrapper#QuantumMetricsWrapper(FeatureFlagProvider, Application)}.
   */
  public static QuantumMetricsWrapper newInstance(
      FeatureFlagProvider featureFlagProvider, Application application) {
    return new QuantumMetricsWrapper(featureFlagProvider, application);
  }
}
