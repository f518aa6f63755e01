/*
 * Fills four fields of an existing MyZoneActivity, one static setter per field: bitmap utilities,
 * map manager, permission manager and presenter. Each setter only assigns, with no checks, so the
 * order in which they are called does not matter.
 */
package com.miroro.sparkdriver.features.myZone;

public final class MyZoneActivity_MembersInjector {
  public static void injectBitmapUtils(MyZoneActivity instance, com.miroro.sparkdriver.util.BitmapUtils bitmapUtils) {
    instance.bitmapUtils = bitmapUtils;
  }

  public static void injectMapManager(MyZoneActivity instance, com.miroro.sparkdriver.common.MapManager mapManager) {
    instance.mapManager = mapManager;
  }

  public static void injectPermissionManager(MyZoneActivity instance, com.miroro.sparkdriver.common.PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectPresenter(MyZoneActivity instance, com.miroro.sparkdriver.features.myZone.MyZonePresenter presenter) {
    instance.presenter = presenter;
  }
}
