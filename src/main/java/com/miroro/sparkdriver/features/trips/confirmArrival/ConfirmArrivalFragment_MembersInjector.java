/*
 * Fills the injectable fields of an existing ConfirmArrivalFragment from ten stored providers.
 * injectMembers pulls one value from each provider and assigns the values in three layers. The
 * first four go through BaseFragment_MembersInjector. The next two go through
 * CheckTripLocationFragment_MembersInjector. The last four go through this class's own static
 * inject methods, which write fields of the fragment directly. Those static methods can also be
 * called alone to set one field, for example in a test.
 */
package com.miroro.sparkdriver.features.trips.confirmArrival;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmArrivalFragment_MembersInjector implements MembersInjector<ConfirmArrivalFragment> {
  private final Provider<MapManager> mapManagerProvider;

  private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<LoggerContract> loggerProvider;

  private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;

  private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;

  private final Provider<ConfirmArrivalPresenter> presenterProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<AppNotificationManager> appNotificationManagerProvider;

  private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

  /**
   * Every parameter has a distinct Provider type argument, so passing them in the wrong order
   * fails to compile instead of wiring the wrong dependency.
   */
  public ConfirmArrivalFragment_MembersInjector(
      Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider,
      Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<ConfirmArrivalPresenter> presenterProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider) {
    this.mapManagerProvider = mapManagerProvider;
    this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.tripLocationPresenterProvider = tripLocationPresenterProvider;
    this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider;
    this.presenterProvider = presenterProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.appNotificationManagerProvider = appNotificationManagerProvider;
    this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
  }

  /**
   * Runs once the fragment instance exists. Fields are set in layer order: base fragment, then
   * check-trip-location, then this fragment's own. Each provider is asked for exactly one value
   * per call. If a provider throws, the fields assigned before it stay set and the rest stay
   * unassigned.
   */
  @Override
  public void injectMembers(ConfirmArrivalFragment instance) {
    BaseFragment_MembersInjector.injectMapManager(instance, mapManagerProvider.get());
    BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    // The location-check fields are set through their own injector, so that injector's methods
    // must stay accessible from this package.
    CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, tripLocationPresenterProvider.get());
    CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManagerProvider.get());
    // The fragment's own four fields come last, after every inherited-layer field is already in
    // place.
    injectPresenter(instance, presenterProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectAppNotificationManager(instance, appNotificationManagerProvider.get());
    injectTripAnalyticsManager(instance, tripAnalyticsManagerProvider.get());
  }

  /**
   * Returns the MembersInjector interface type rather than the concrete class, while taking the
   * same ten providers in the same order as the constructor.
   */
  public static MembersInjector<ConfirmArrivalFragment> create(
      Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider,
      Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<ConfirmArrivalPresenter> presenterProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider) {
    return new ConfirmArrivalFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, tripLocationPresenterProvider, locationAnalyticsManagerProvider, presenterProvider, localBroadcastManagerProvider, appNotificationManagerProvider, tripAnalyticsManagerProvider);
  }

  /**
   * Plain field assignment, so the field must not be private. A null argument is stored as is.
   */
  public static void injectAppNotificationManager(ConfirmArrivalFragment instance,
      AppNotificationManager appNotificationManager) {
    instance.appNotificationManager = appNotificationManager;
  }

  /**
   * Same direct-write rule as the other setters; the value is not checked or copied.
   */
  public static void injectLocalBroadcastManager(ConfirmArrivalFragment instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  /**
   * Sets the presenter alone, without touching any other field.
   */
  public static void injectPresenter(ConfirmArrivalFragment instance,
      ConfirmArrivalPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct-write setter for the trip analytics field.
   */
  public static void injectTripAnalyticsManager(ConfirmArrivalFragment instance,
      TripAnalyticsManager tripAnalyticsManager) {
    instance.tripAnalyticsManager = tripAnalyticsManager;
  }
}
