/*
 * Fills the injectable fields of a StoreReturnFragment from eight providers that are held from
 * construction and read once per injectMembers call. Injection runs in layers. The four fields
 * written through BaseFragment_MembersInjector come first, then the two written through
 * CheckTripLocationFragment_MembersInjector, and last the fragment's own presenter and
 * tripAnalyticsManager. The two static inject methods each write one field and need no injector
 * object, so any caller holding the values can use them directly.
 */
package com.miroro.sparkdriver.features.trips.storeReturn;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreReturnFragment_MembersInjector implements MembersInjector<StoreReturnFragment> {
  /**
   * Each provider is asked with get() on every injectMembers call. Whether a fragment receives a
   * shared or a fresh object therefore depends on how that provider is bound, not on this class.
   */
  private final Provider<MapManager> mapManagerProvider;

  private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<LoggerContract> loggerProvider;

  private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;

  private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;

  private final Provider<StoreReturnPresenter> presenterProvider;

  private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public StoreReturnFragment_MembersInjector(Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<LoggerContract> loggerProvider,
      Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<StoreReturnPresenter> presenterProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider) {
    this.mapManagerProvider = mapManagerProvider;
    this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.tripLocationPresenterProvider = tripLocationPresenterProvider;
    this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider;
    this.presenterProvider = presenterProvider;
    this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
  }

  /**
   * Builds the same injector as the constructor but hands it back as the MembersInjector
   * interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<StoreReturnFragment> create(
      Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<LoggerContract> loggerProvider,
      Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<StoreReturnPresenter> presenterProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider) {
    return new StoreReturnFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, tripLocationPresenterProvider, locationAnalyticsManagerProvider, presenterProvider, tripAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(StoreReturnFragment instance) {
    // Each provider is called just before its field is written. If one provider throws, the fields
    // assigned above it stay set and those below it stay unset.
    BaseFragment_MembersInjector.injectMapManager(instance, mapManagerProvider.get());
    BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, tripLocationPresenterProvider.get());
    CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManagerProvider.get());
    // The fragment's own fields are written last, after every field handled by the other two
    // injectors.
    injectPresenter(instance, presenterProvider.get());
    injectTripAnalyticsManager(instance, tripAnalyticsManagerProvider.get());
  }

  /**
   * Writes the field straight onto the instance with no null check, so a null presenter is stored
   * as given.
   */
  public static void injectPresenter(StoreReturnFragment instance, StoreReturnPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Like injectPresenter, this is a bare assignment that needs no injector object.
   */
  public static void injectTripAnalyticsManager(StoreReturnFragment instance,
      TripAnalyticsManager tripAnalyticsManager) {
    instance.tripAnalyticsManager = tripAnalyticsManager;
  }
}
