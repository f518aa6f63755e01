/*
 * Sets the presenter's featureFlagProvider field after construction, since its no-argument
 * constructor does not receive it.
 */
package com.miroro.sparkdriver.features.myZone;

public final class LocationLegendBottomSheetPresenter_MembersInjector {
  public static void injectFeatureFlagProvider(LocationLegendBottomSheetPresenter instance, com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider featureFlagProvider) {
    instance.featureFlagProvider = featureFlagProvider;
  }
}
