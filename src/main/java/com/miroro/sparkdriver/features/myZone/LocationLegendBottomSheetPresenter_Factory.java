/*
 * Creates a LocationLegendBottomSheetPresenter with no constructor arguments; its feature-flag
 * field is set separately.
 */
package com.miroro.sparkdriver.features.myZone;

public final class LocationLegendBottomSheetPresenter_Factory {
  private LocationLegendBottomSheetPresenter_Factory() {
  }

  public static LocationLegendBottomSheetPresenter newInstance() {
    return new LocationLegendBottomSheetPresenter();
  }
}
