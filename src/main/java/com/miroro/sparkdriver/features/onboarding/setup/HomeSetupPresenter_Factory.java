/*
 * Builds a new HomeSetupPresenter on each call from its interactor and the feature flag provider,
 * passed unchanged to the constructor.
 */
package com.miroro.sparkdriver.features.onboarding.setup;

public final class HomeSetupPresenter_Factory {
  private HomeSetupPresenter_Factory() {
  }

  public static HomeSetupPresenter newInstance(com.miroro.sparkdriver.features.onboarding.setup.HomeSetupInteractor interactor, com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider featureFlagProvider) {
    return new HomeSetupPresenter(interactor, featureFlagProvider);
  }
}
