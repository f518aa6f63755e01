/*
 * Fills the injectable fields of a DockDoorScanFragment from five Dagger providers. Four values go
 * into fields inherited from the base fragment through BaseFragment_MembersInjector, and the
 * presenter is written directly by injectPresenter. Each provider is asked for a value once per
 * injectMembers call, so whether fragments share a presenter depends on how that provider is
 * scoped.
 */
package com.miroro.swift.sortation.trips.doorScan;

import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DockDoorScanFragment_MembersInjector implements MembersInjector<DockDoorScanFragment> {
  private final Provider<MapManager> mapManagerProvider;

  private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<LoggerContract> loggerProvider;

  private final Provider<DockDoorScanPresenter> presenterProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public DockDoorScanFragment_MembersInjector(Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider,
      Provider<DockDoorScanPresenter> presenterProvider) {
    this.mapManagerProvider = mapManagerProvider;
    this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<DockDoorScanFragment> create(Provider<MapManager> mapManagerProvider, Provider<MapAnalyticsManager> mapAnalyticsManagerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<DockDoorScanPresenter> presenterProvider) {
    return new DockDoorScanFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DockDoorScanFragment instance) {
    // Base-fragment fields are filled before the presenter, and each get call may build a new
    // object, depending on the provider.
    BaseFragment_MembersInjector.injectMapManager(instance, this.mapManagerProvider.get());
    BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, this.mapAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, this.uiAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, this.loggerProvider.get());
    injectPresenter(instance, this.presenterProvider.get());
  }

  /**
   * Writes the presenter straight into the fragment's field, which must therefore be visible from
   * this package; a null argument is stored as is.
   */
  public static void injectPresenter(DockDoorScanFragment instance, DockDoorScanPresenter presenter) {
    instance.presenter = presenter;
  }
}
