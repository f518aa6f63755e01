/*
 * Assigns HomeZoneFragment's bitmap helper, permission manager and presenter straight into its
 * fields, with one static method per field.
 */
package com.miroro.sparkdriver.chaining.myzone;

import com.miroro.sparkdriver.common.PermissionManager;
import com.miroro.sparkdriver.util.BitmapUtils;

/**
 * Dagger members injector for HomeZoneFragment: the static inject methods the application component calls.
 */
public final class HomeZoneFragment_MembersInjector {
  private HomeZoneFragment_MembersInjector() {
  }

  public static void injectBitmapUtils(HomeZoneFragment instance, BitmapUtils bitmapUtils) {
    // A plain field write with no null check, so the field must be visible to this package and a
    // null argument is stored as it is.
    instance.bitmapUtils = bitmapUtils;
  }

  public static void injectPermissionManager(HomeZoneFragment instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectPresenter(HomeZoneFragment instance, HomeZonePresenter presenter) {
    instance.presenter = presenter;
  }
}
