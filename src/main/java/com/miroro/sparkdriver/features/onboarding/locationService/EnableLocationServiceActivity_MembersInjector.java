/*
 * Writes the four dependencies of an EnableLocationServiceActivity into its fields: the chaining
 * tracking service manager, the permission manager, the presenter and the tracking service
 * manager. Each static method assigns exactly one field and reads no other state, so they are
 * independent of one another, and a field stays unset until its own method has been called.
 */
package com.miroro.sparkdriver.features.onboarding.locationService;

public final class EnableLocationServiceActivity_MembersInjector {
  public static void injectChainingTrackingServiceManager(EnableLocationServiceActivity instance, com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager chainingTrackingServiceManager) {
    instance.chainingTrackingServiceManager = chainingTrackingServiceManager;
  }

  public static void injectPermissionManager(EnableLocationServiceActivity instance, com.miroro.sparkdriver.common.PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectPresenter(EnableLocationServiceActivity instance, com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServicePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTrackingServiceManager(EnableLocationServiceActivity instance, com.miroro.sparkdriver.tracking.TrackingServiceManager trackingServiceManager) {
    instance.trackingServiceManager = trackingServiceManager;
  }
}
