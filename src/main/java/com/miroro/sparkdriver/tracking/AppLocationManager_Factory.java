/*
 * Builds AppLocationManager instances for Dagger from six dependencies: a Context, a
 * LocationProviderFactory, a PermissionManager, a LocationAnalyticsManager, the platform
 * LocationManager and Schedulers. The constructor only stores the six providers. Nothing is
 * resolved until get(), which pulls one value from each provider and hands them to the manager's
 * constructor in a fixed order. The static create() mirrors the constructor, and newInstance()
 * skips the providers entirely for callers that already hold the values.
 */
package com.miroro.sparkdriver.tracking;

import android.content.Context;
import android.location.LocationManager;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.common.PermissionManager;
import com.miroro.sparkdriver.util.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLocationManager_Factory implements Factory<AppLocationManager> {
  /**
   * Each provider field is final and set once in the constructor, so the factory's inputs cannot
   * change after it is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LocationProviderFactory> locationProviderFactoryProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<Schedulers> schedulersProvider;

  public AppLocationManager_Factory(
      Provider<Context> contextProvider,
      Provider<LocationProviderFactory> locationProviderFactoryProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<Schedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.locationProviderFactoryProvider = locationProviderFactoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AppLocationManager get() {
    // A new AppLocationManager is built on every call. Whether the six dependencies are shared
    // between managers depends on how each provider is scoped, not on this factory.
    return new AppLocationManager(
        contextProvider.get(),
        locationProviderFactoryProvider.get(),
        permissionManagerProvider.get(),
        locationAnalyticsManagerProvider.get(),
        locationManagerProvider.get(),
        schedulersProvider.get());
  }

  public static AppLocationManager_Factory create(
      Provider<Context> contextProvider,
      Provider<LocationProviderFactory> locationProviderFactoryProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<Schedulers> schedulersProvider) {
    return new AppLocationManager_Factory(
        contextProvider,
        locationProviderFactoryProvider,
        permissionManagerProvider,
        locationAnalyticsManagerProvider,
        locationManagerProvider,
        schedulersProvider);
  }

  /**
   * Proxies {@link AppLocationManager#AppLocationManager(Context, LocationProviderFactory,
   * PermissionManager, LocationAnalyticsManager, LocationManager, Schedulers)}.
   */
  public static AppLocationManager newInstance(
      Context context,
      LocationProviderFactory locationProviderFactory,
      PermissionManager permissionManager,
      LocationAnalyticsManager locationAnalyticsManager,
      LocationManager locationManager,
      Schedulers schedulers) {
    // Constructs directly from ready values for call sites that bypass providers. The result is
    // the same as get() when the providers return these values.
    return new AppLocationManager(
        context,
        locationProviderFactory,
        permissionManager,
        locationAnalyticsManager,
        locationManager,
        schedulers);
  }
}
