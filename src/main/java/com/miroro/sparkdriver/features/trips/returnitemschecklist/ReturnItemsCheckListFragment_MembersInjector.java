/*
 * Injects ReturnItemsCheckListFragment with seven dependencies, each fetched from a stored
 * Provider only when injectMembers runs. The map manager, map analytics, UI analytics and logger
 * are written through BaseFragment_MembersInjector. The trip-location presenter and location
 * analytics are written through CheckTripLocationFragment_MembersInjector.
 * ReturnItemsCheckListPresenter goes into this fragment's own presenter field. The structure
 * matches the pickup checklist fragment's injector and differs only in the presenter type.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnItemsCheckListFragment_MembersInjector implements MembersInjector<ReturnItemsCheckListFragment> {
  private final Provider<MapManager> mapManagerProvider;

  private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<LoggerContract> loggerProvider;

  private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;

  private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;

  private final Provider<ReturnItemsCheckListPresenter> presenterProvider;

  /**
   * Keeps the providers unresolved; the first dependency lookup happens in injectMembers.
   */
  public ReturnItemsCheckListFragment_MembersInjector(Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider,
      Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<ReturnItemsCheckListPresenter> presenterProvider) {
    this.mapManagerProvider = mapManagerProvider;
    this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.tripLocationPresenterProvider = tripLocationPresenterProvider;
    this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static wrapper around the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ReturnItemsCheckListFragment> create(
      Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider,
      Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<ReturnItemsCheckListPresenter> presenterProvider) {
    return new ReturnItemsCheckListFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, tripLocationPresenterProvider, locationAnalyticsManagerProvider, presenterProvider);
  }

  /**
   * Sets the base-fragment fields first, then the trip-location fields, then the presenter,
   * calling get once per field on each injection. Injecting the same fragment twice therefore asks
   * every provider again and overwrites all seven fields.
   */
  @Override
  public void injectMembers(ReturnItemsCheckListFragment instance) {
    BaseFragment_MembersInjector.injectMapManager(instance, mapManagerProvider.get());
    BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, tripLocationPresenterProvider.get());
    CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment with no null check; it depends on the presenter field being visible from
   * this package.
   */
  public static void injectPresenter(ReturnItemsCheckListFragment instance,
      ReturnItemsCheckListPresenter presenter) {
    instance.presenter = presenter;
  }
}
