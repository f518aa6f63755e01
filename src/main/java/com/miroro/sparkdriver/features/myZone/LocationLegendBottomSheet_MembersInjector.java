/*
 * Hands the legend sheet its presenter by assigning the field on an already created instance.
 */
package com.miroro.sparkdriver.features.myZone;

public final class LocationLegendBottomSheet_MembersInjector {
  public static void injectPresenter(LocationLegendBottomSheet instance, com.miroro.sparkdriver.features.myZone.LocationLegendBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }
}
