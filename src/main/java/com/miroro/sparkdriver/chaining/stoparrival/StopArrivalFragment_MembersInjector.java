/*
 * Fills the injectable fields of an already constructed StopArrivalFragment from eight Providers
 * that the injector holds for its whole lifetime. The values are fetched only when injectMembers
 * runs, with one get() per Provider per call. They are handed on in a fixed order: four to
 * BaseFragment_MembersInjector, two to CheckTripLocationFragment_MembersInjector, and the last two
 * written straight onto the fragment's presenter and localBroadcastManager fields. The injector
 * keeps no state besides its Providers, so one instance can serve many fragments.
 */
package com.miroro.sparkdriver.chaining.stoparrival;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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

public final class StopArrivalFragment_MembersInjector implements MembersInjector<StopArrivalFragment> {
    /**
     * Each field holds a Provider rather than a value, and building the injector calls no get(),
     * so none of these objects is obtained until injectMembers runs.
     */
    private final Provider<MapManager> mapManagerProvider;
    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;
    private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;
    private final Provider<StopArrivalPresenter> presenterProvider;
    private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

    public StopArrivalFragment_MembersInjector(Provider<MapManager> mapManagerProvider,
                                               Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
                                               Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider,
                                               Provider<CheckTripLocationPresenter> tripLocationPresenterProvider, Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
                                               Provider<StopArrivalPresenter> presenterProvider,
                                               Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
        this.mapManagerProvider = mapManagerProvider;
        this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.tripLocationPresenterProvider = tripLocationPresenterProvider;
        this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider;
        this.presenterProvider = presenterProvider;
        this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    }

    /**
     * Passes its eight Providers unchanged and in the same order to the constructor, and returns a
     * new injector on each call.
     */
    public static MembersInjector<StopArrivalFragment> create(
            Provider<MapManager> mapManagerProvider, Provider<MapAnalyticsManager> mapAnalyticsManagerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
            Provider<LoggerContract> loggerProvider,
            Provider<CheckTripLocationPresenter> tripLocationPresenterProvider, Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
            Provider<StopArrivalPresenter> presenterProvider,
            Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
        return new StopArrivalFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, tripLocationPresenterProvider, locationAnalyticsManagerProvider, presenterProvider, localBroadcastManagerProvider);
    }

    /**
     * Each call asks every Provider again, so injecting the same fragment twice assigns whatever
     * the Providers return the second time; depending on how each is bound, that may be a new
     * object or the same one.
     */
    @Override public void injectMembers(StopArrivalFragment instance) {
        BaseFragment_MembersInjector.injectMapManager(instance, mapManagerProvider.get());
        BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
        // The two CheckTripLocationFragment values go in after the four BaseFragment values and
        // before the fragment's own two fields.
        CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, tripLocationPresenterProvider.get());
        CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManagerProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    }

    /**
     * Writes the field directly, so presenter must stay visible within this package. A null
     * instance throws NullPointerException, while a null presenter is stored as is.
     */
    public static void injectPresenter(StopArrivalFragment instance, StopArrivalPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Uses the same direct write as injectPresenter and behaves the same way on null.
     */
    public static void injectLocalBroadcastManager(StopArrivalFragment instance, LocalBroadcastManager localBroadcastManager) {
        instance.localBroadcastManager = localBroadcastManager;
    }
}
