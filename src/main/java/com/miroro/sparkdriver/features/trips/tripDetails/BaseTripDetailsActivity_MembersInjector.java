/*
 * Injects a BaseTripDetailsActivity for any presenter type T by writing six fields in three
 * layers. First the logger and UI analytics are written through BaseActivity_MembersInjector. Next
 * come the trip-location presenter and location analytics, written through
 * CheckTripLocationActivity_MembersInjector. Last are the activity's own appNotificationManager
 * and tripAnalyticsManager, written by this class's static methods. All six providers are stored
 * at construction and each is asked once per injectMembers call.
 */
package com.miroro.sparkdriver.features.trips.tripDetails;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationActivity_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * T only carries through to the activity type; no T value is read or created here, so one injector
 * shape serves every TripDetailsPresenter subtype.
 */
public final class BaseTripDetailsActivity_MembersInjector<T extends TripDetailsPresenter> implements MembersInjector<BaseTripDetailsActivity<T>> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;

  private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;

  private final Provider<AppNotificationManager> appNotificationManagerProvider;

  private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

  /**
   * Stores the providers without calling them, so nothing is built until injection.
   */
  public BaseTripDetailsActivity_MembersInjector(Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider) {
    this.loggerProvider = loggerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.tripLocationPresenterProvider = tripLocationPresenterProvider;
    this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider;
    this.appNotificationManagerProvider = appNotificationManagerProvider;
    this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
  }

  /**
   * T is taken from the caller's target type; it is not checked when the code runs, because
   * generic types are erased in Java.
   */
  public static <T extends TripDetailsPresenter> MembersInjector<BaseTripDetailsActivity<T>> create(
      Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider) {
    return new BaseTripDetailsActivity_MembersInjector<T>(loggerProvider, uiAnalyticsManagerProvider, tripLocationPresenterProvider, locationAnalyticsManagerProvider, appNotificationManagerProvider, tripAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(BaseTripDetailsActivity<T> instance) {
    // Provider calls happen in this top-to-bottom order. An exception from any provider stops
    // injection and leaves the later fields unset.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, tripLocationPresenterProvider.get());
    CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManagerProvider.get());
    // The activity's own fields come after those written by the other two injectors.
    injectAppNotificationManager(instance, appNotificationManagerProvider.get());
    injectTripAnalyticsManager(instance, tripAnalyticsManagerProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so whatever the caller passes is stored.
   */
  public static <T extends TripDetailsPresenter> void injectAppNotificationManager(
      BaseTripDetailsActivity<T> instance, AppNotificationManager appNotificationManager) {
    instance.appNotificationManager = appNotificationManager;
  }

  /**
   * Same pattern as injectAppNotificationManager, for the trip analytics field.
   */
  public static <T extends TripDetailsPresenter> void injectTripAnalyticsManager(
      BaseTripDetailsActivity<T> instance, TripAnalyticsManager tripAnalyticsManager) {
    instance.tripAnalyticsManager = tripAnalyticsManager;
  }
}
