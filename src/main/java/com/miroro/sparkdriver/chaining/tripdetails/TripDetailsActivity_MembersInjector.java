/*
 * Injects the seven fields of a TripDetailsActivity: four handled by its base types' injectors and
 * three of its own. injectMembers first calls BaseActivity_MembersInjector for the logger and UI
 * analytics. It then calls CheckTripLocationActivity_MembersInjector for the trip location
 * presenter and location analytics. Only after that does it set the presenter, map manager and
 * broadcast manager declared on TripDetailsActivity. Each value comes from a get() call on its
 * provider at injection time.
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.chaining.tripdetails.ui.GoogleMapManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationActivity_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripDetailsActivity_MembersInjector implements MembersInjector<TripDetailsActivity> {

    private final Provider<LoggerContract> loggerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
    private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;
    private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;
    private final Provider<TripDetailsPresenter> presenterProvider;
    private final Provider<GoogleMapManager> googleMapManagerProvider;
    private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

    /**
     * The providers handled by the base types' injectors come first, matching the order
     * injectMembers uses.
     */
    public TripDetailsActivity_MembersInjector(Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<CheckTripLocationPresenter> tripLocationPresenterProvider, Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider, Provider<TripDetailsPresenter> presenterProvider, Provider<GoogleMapManager> googleMapManagerProvider, Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
        this.loggerProvider = loggerProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
        this.tripLocationPresenterProvider = tripLocationPresenterProvider;
        this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider;
        this.presenterProvider = presenterProvider;
        this.googleMapManagerProvider = googleMapManagerProvider;
        this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    }

    public static MembersInjector<TripDetailsActivity> create(Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<CheckTripLocationPresenter> tripLocationPresenterProvider, Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider, Provider<TripDetailsPresenter> presenterProvider, Provider<GoogleMapManager> googleMapManagerProvider, Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
        return new TripDetailsActivity_MembersInjector(loggerProvider, uiAnalyticsManagerProvider, tripLocationPresenterProvider, locationAnalyticsManagerProvider, presenterProvider, googleMapManagerProvider, localBroadcastManagerProvider);
    }

    /**
     * Direct field write with no null check. Like the other two static setters here, it can be
     * called on its own to set one field.
     */
    public static void injectGoogleMapManager(TripDetailsActivity tripDetailsActivity, GoogleMapManager googleMapManager) {
        tripDetailsActivity.googleMapManager = googleMapManager;
    }

    public static void injectLocalBroadcastManager(TripDetailsActivity tripDetailsActivity, LocalBroadcastManager localBroadcastManager) {
        tripDetailsActivity.localBroadcastManager = localBroadcastManager;
    }

    public static void injectPresenter(TripDetailsActivity tripDetailsActivity, TripDetailsPresenter tripDetailsPresenter) {
        tripDetailsActivity.presenter = tripDetailsPresenter;
    }

    /**
     * The base types' fields are set before the activity's own, so all seven are filled by the
     * end. Nothing here reads them, so the order only matters for provider side effects.
     */
    public void injectMembers(TripDetailsActivity tripDetailsActivity) {
        // Delegates to the base type's static setter rather than writing the field here, so this
        // class depends only on that setter, not on the field's visibility.
        BaseActivity_MembersInjector.injectLogger(tripDetailsActivity, this.loggerProvider.get());
        BaseActivity_MembersInjector.injectUiAnalyticsManager(tripDetailsActivity, this.uiAnalyticsManagerProvider.get());
        CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(tripDetailsActivity, this.tripLocationPresenterProvider.get());
        CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(tripDetailsActivity, this.locationAnalyticsManagerProvider.get());
        injectPresenter(tripDetailsActivity, this.presenterProvider.get());
        injectGoogleMapManager(tripDetailsActivity, this.googleMapManagerProvider.get());
        injectLocalBroadcastManager(tripDetailsActivity, this.localBroadcastManagerProvider.get());
    }
}
