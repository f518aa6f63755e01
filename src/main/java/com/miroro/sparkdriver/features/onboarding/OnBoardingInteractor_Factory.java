/*
 * Builds OnBoardingInteractor objects by constructor injection. get takes a feature flag manager
 * and an onboarding config repository from its providers and passes them to newInstance, which
 * calls the constructor. No field injection follows, so the interactor is complete once it is
 * constructed.
 */
package com.miroro.sparkdriver.features.onboarding;

import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager;
import com.miroro.sparkdriver.sharedprefs.OnBoardingConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingInteractor_Factory implements Factory<OnBoardingInteractor> {
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<OnBoardingConfigRepository> onBoardingConfigRepositoryProvider;

  public OnBoardingInteractor_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<OnBoardingConfigRepository> onBoardingConfigRepositoryProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.onBoardingConfigRepositoryProvider = onBoardingConfigRepositoryProvider;
  }

  @Override
  public OnBoardingInteractor get() {
    // Both providers are asked again on every call, so each get returns a newly constructed
    // interactor.
    return newInstance(featureFlagManagerProvider.get(), onBoardingConfigRepositoryProvider.get());
  }

  public static OnBoardingInteractor_Factory create(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<OnBoardingConfigRepository> onBoardingConfigRepositoryProvider) {
    return new OnBoardingInteractor_Factory(featureFlagManagerProvider, onBoardingConfigRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build an interactor without going through
   * providers.
   */
  public static OnBoardingInteractor newInstance(FeatureFlagManager featureFlagManager,
      OnBoardingConfigRepository onBoardingConfigRepository) {
    return new OnBoardingInteractor(featureFlagManager, onBoardingConfigRepository);
  }
}
