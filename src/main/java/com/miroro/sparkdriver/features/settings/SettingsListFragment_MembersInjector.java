/*
 * Fills an existing SettingsListFragment through field assignment from seven providers. Four
 * values go to the base-fragment fields via BaseFragment_MembersInjector. The rest go to this
 * fragment's presenter, then its TrackingServiceManager, then its ChainingTrackingServiceManager.
 * Each static inject method can also set a single field on its own.
 */
package com.miroro.sparkdriver.features.settings;

import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.tracking.TrackingServiceManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsListFragment_MembersInjector implements MembersInjector<SettingsListFragment> {
  private final Provider<MapManager> mapManagerProvider;

  private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<LoggerContract> loggerProvider;

  /**
   * This provider and the two below feed fields declared on SettingsListFragment itself, each set
   * by the matching static inject method.
   */
  private final Provider<SettingsListPresenter> presenterProvider;

  private final Provider<TrackingServiceManager> trackingServiceManagerProvider;

  private final Provider<ChainingTrackingServiceManager> chainingTrackingServiceManagerProvider;

  public SettingsListFragment_MembersInjector(Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<LoggerContract> loggerProvider, Provider<SettingsListPresenter> presenterProvider,
      Provider<TrackingServiceManager> trackingServiceManagerProvider,
      Provider<ChainingTrackingServiceManager> chainingTrackingServiceManagerProvider) {
    this.mapManagerProvider = mapManagerProvider;
    this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.trackingServiceManagerProvider = trackingServiceManagerProvider;
    this.chainingTrackingServiceManagerProvider = chainingTrackingServiceManagerProvider;
  }

  public static MembersInjector<SettingsListFragment> create(
      Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<LoggerContract> loggerProvider, Provider<SettingsListPresenter> presenterProvider,
      Provider<TrackingServiceManager> trackingServiceManagerProvider,
      Provider<ChainingTrackingServiceManager> chainingTrackingServiceManagerProvider) {
    return new SettingsListFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, presenterProvider, trackingServiceManagerProvider, chainingTrackingServiceManagerProvider);
  }

  /**
   * One get() per provider per call, in field order. An exception from any provider aborts the
   * rest, so, for example, a failing trackingServiceManagerProvider leaves the chaining manager
   * unset while the presenter is already assigned.
   */
  @Override
  public void injectMembers(SettingsListFragment instance) {
    BaseFragment_MembersInjector.injectMapManager(instance, mapManagerProvider.get());
    BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectTrackingServiceManager(instance, trackingServiceManagerProvider.get());
    injectChainingTrackingServiceManager(instance, chainingTrackingServiceManagerProvider.get());
  }

  /**
   * Direct write to the presenter field, so it must be non-private; a null instance throws
   * NullPointerException.
   */
  public static void injectPresenter(SettingsListFragment instance,
      SettingsListPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the manager as given, including null, on the fragment's trackingServiceManager field.
   */
  public static void injectTrackingServiceManager(SettingsListFragment instance,
      TrackingServiceManager trackingServiceManager) {
    instance.trackingServiceManager = trackingServiceManager;
  }

  /**
   * Same pattern for the chaining manager; the field must be visible from this package.
   */
  public static void injectChainingTrackingServiceManager(SettingsListFragment instance,
      ChainingTrackingServiceManager chainingTrackingServiceManager) {
    instance.chainingTrackingServiceManager = chainingTrackingServiceManager;
  }
}
