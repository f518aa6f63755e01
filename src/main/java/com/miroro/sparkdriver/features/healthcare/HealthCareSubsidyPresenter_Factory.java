/*
 * Holds only a static newInstance that calls HealthCareSubsidyPresenter's four-argument
 * constructor. Its constructor is private and it implements no Factory interface, so the class is
 * never instantiated and supplies no Providers.
 */
package com.miroro.sparkdriver.features.healthcare;

public final class HealthCareSubsidyPresenter_Factory {
  private HealthCareSubsidyPresenter_Factory() {
  }

  public static HealthCareSubsidyPresenter newInstance(com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider featureFlagProvider, com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor healthInsuranceInteractor, com.miroro.sparkdriver.util.BitmapUtils bitmapUtils, com.miroro.sparkdriver.util.FileUtils fileUtils) {
    return new HealthCareSubsidyPresenter(featureFlagProvider, healthInsuranceInteractor, bitmapUtils, fileUtils);
  }
}
