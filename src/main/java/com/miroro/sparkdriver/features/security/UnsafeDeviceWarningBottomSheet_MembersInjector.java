/*
 * Sets an UnsafeDeviceWarningBottomSheet's app security analytics field to the given instance and
 * does nothing else.
 */
package com.miroro.sparkdriver.features.security;

public final class UnsafeDeviceWarningBottomSheet_MembersInjector {
  public static void injectAppSecurityAnalytics(UnsafeDeviceWarningBottomSheet instance, com.miroro.sparkdriver.security.analytics.AppSecurityAnalytics appSecurityAnalytics) {
    instance.appSecurityAnalytics = appSecurityAnalytics;
  }
}
