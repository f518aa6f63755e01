/*
 * Fills nine fields of an existing BaseTrackingService with values from Dagger providers; the
 * service is passed in rather than created here. The constructor just holds the nine providers.
 * injectMembers() then asks each provider once and writes the result straight into the matching
 * field on the instance, in declaration order. The static create() returns the same injector
 * behind the MembersInjector interface, and each static inject method sets a single field, so a
 * caller can assign one dependency without the rest.
 */
package com.miroro.sparkdriver.tracking;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.miroro.sparkdriver.analytics.TrackingServiceAnalyticsManager;
import com.miroro.sparkdriver.common.PermissionManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.sharedprefs.TripRepository;
import com.miroro.sparkdriver.wrapper.BuildWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTrackingService_MembersInjector implements MembersInjector<BaseTrackingService> {
  private final Provider<AppNotificationManager> appNotificationManagerProvider;

  private final Provider<TrackingServiceAnalyticsManager> trackingServiceAnalyticsManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  /**
   * Feeds the mFusedLocationClient field, a FusedLocationProviderClient from the Google Play
   * services location library.
   */
  private final Provider<FusedLocationProviderClient> mFusedLocationClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<DeviceLocationRepository> deviceLocationRepositoryProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<BuildWrapper> buildWrapperProvider;

  public BaseTrackingService_MembersInjector(
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<TrackingServiceAnalyticsManager> trackingServiceAnalyticsManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider,
      Provider<Context> contextProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<DeviceLocationRepository> deviceLocationRepositoryProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<BuildWrapper> buildWrapperProvider) {
    this.appNotificationManagerProvider = appNotificationManagerProvider;
    this.trackingServiceAnalyticsManagerProvider = trackingServiceAnalyticsManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.mFusedLocationClientProvider = mFusedLocationClientProvider;
    this.contextProvider = contextProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.deviceLocationRepositoryProvider = deviceLocationRepositoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.buildWrapperProvider = buildWrapperProvider;
  }

  @Override
  public void injectMembers(BaseTrackingService instance) {
    // Each provider is called exactly once per injection, so calling this twice on the same
    // service replaces all nine fields with fresh results from the providers.
    instance.appNotificationManager = appNotificationManagerProvider.get();
    instance.trackingServiceAnalyticsManager = trackingServiceAnalyticsManagerProvider.get();
    instance.tripRepository = tripRepositoryProvider.get();
    instance.mFusedLocationClient = mFusedLocationClientProvider.get();
    // Nothing is null-checked here: if a provider returns null, the field is simply set to null.
    instance.context = contextProvider.get();
    instance.featureFlagProvider = featureFlagProvider.get();
    instance.deviceLocationRepository = deviceLocationRepositoryProvider.get();
    instance.permissionManager = permissionManagerProvider.get();
    instance.buildWrapper = buildWrapperProvider.get();
  }

  /**
   * Returns the interface type, so callers see only injectMembers(); the concrete injector holds
   * the same nine providers passed in.
   */
  public static MembersInjector<BaseTrackingService> create(
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<TrackingServiceAnalyticsManager> trackingServiceAnalyticsManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider,
      Provider<Context> contextProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<DeviceLocationRepository> deviceLocationRepositoryProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<BuildWrapper> buildWrapperProvider) {
    return new BaseTrackingService_MembersInjector(
        appNotificationManagerProvider,
        trackingServiceAnalyticsManagerProvider,
        tripRepositoryProvider,
        mFusedLocationClientProvider,
        contextProvider,
        featureFlagProvider,
        deviceLocationRepositoryProvider,
        permissionManagerProvider,
        buildWrapperProvider);
  }

  /**
   * Sets only appNotificationManager and leaves the other eight fields as they are. The other
   * static inject methods below follow the same single-field pattern.
   */
  public static void injectAppNotificationManager(
      BaseTrackingService instance, AppNotificationManager appNotificationManager) {
    instance.appNotificationManager = appNotificationManager;
  }

  public static void injectTrackingServiceAnalyticsManager(
      BaseTrackingService instance,
      TrackingServiceAnalyticsManager trackingServiceAnalyticsManager) {
    instance.trackingServiceAnalyticsManager = trackingServiceAnalyticsManager;
  }

  public static void injectTripRepository(
      BaseTrackingService instance, TripRepository tripRepository) {
    instance.tripRepository = tripRepository;
  }

  /**
   * Writes the mFusedLocationClient field directly, letting a caller supply a client without
   * building providers for the other dependencies.
   */
  public static void injectMFusedLocationClient(
      BaseTrackingService instance, FusedLocationProviderClient mFusedLocationClient) {
    instance.mFusedLocationClient = mFusedLocationClient;
  }

  /**
   * Any Context passed here replaces whatever the service held in that field, with no check on the
   * value.
   */
  public static void injectContext(BaseTrackingService instance, Context context) {
    instance.context = context;
  }

  public static void injectFeatureFlagProvider(
      BaseTrackingService instance, FeatureFlagProvider featureFlagProvider) {
    instance.featureFlagProvider = featureFlagProvider;
  }

  public static void injectDeviceLocationRepository(
      BaseTrackingService instance, DeviceLocationRepository deviceLocationRepository) {
    instance.deviceLocationRepository = deviceLocationRepository;
  }

  public static void injectPermissionManager(
      BaseTrackingService instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  /**
   * This is the last of the single-field setters. Together the nine of them cover exactly the
   * fields injectMembers() writes.
   */
  public static void injectBuildWrapper(BaseTrackingService instance, BuildWrapper buildWrapper) {
    instance.buildWrapper = buildWrapper;
  }
}
