/*
 * Fills the injected values of a ChainingPickupFragment from eight providers. injectMembers calls
 * get() on each provider once per call and assigns the results in a fixed order. The four values
 * handled by BaseFragment_MembersInjector go first, then the two handled by
 * CheckTripLocationFragment_MembersInjector, then the fragment's own broadcast manager and
 * presenter through the static helpers at the bottom. The providers are only stored at
 * construction, so building the injector resolves nothing.
 */
package com.miroro.sparkdriver.chaining.pickup;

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

public final class ChainingPickupFragment_MembersInjector implements MembersInjector<ChainingPickupFragment> {
    /**
     * Field order differs from injection order; only the constructor decides which provider feeds
     * which value.
     */
    private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;
    private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;
    private final Provider<MapManager> mapManagerProvider;
    private final Provider<ChainingPickupPresenter> presenterProvider;
    private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    @Override
    public void injectMembers(ChainingPickupFragment chainingPickupFragment) {
        // Each get() runs right before its assignment, so if a provider throws, the values already
        // set stay and the later ones are never assigned.
        BaseFragment_MembersInjector.injectMapManager(chainingPickupFragment, this.mapManagerProvider.get());
        BaseFragment_MembersInjector.injectMapAnalyticsManager(chainingPickupFragment, this.mapAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectUiAnalyticsManager(chainingPickupFragment, this.uiAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectLogger(chainingPickupFragment, this.loggerProvider.get());
        CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(chainingPickupFragment, this.tripLocationPresenterProvider.get());
        CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(chainingPickupFragment, this.locationAnalyticsManagerProvider.get());
        // Both of the fragment's own values go through the public static helpers below, which code
        // outside this class can also call.
        injectLocalBroadcastManager(chainingPickupFragment, this.localBroadcastManagerProvider.get());
        injectPresenter(chainingPickupFragment, this.presenterProvider.get());
    }

    /**
     * Argument order matches injectMembers and create. No provider is checked here, so a null one
     * only fails with NullPointerException once injectMembers reaches it.
     */
    public ChainingPickupFragment_MembersInjector(Provider<MapManager> mapManagerProvider, Provider<MapAnalyticsManager> mapAnalyticsManagerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<CheckTripLocationPresenter> tripLocationPresenterProvider, Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider, Provider<LocalBroadcastManager> localBroadcastManagerProvider, Provider<ChainingPickupPresenter> presenterProvider) {
        this.mapManagerProvider = mapManagerProvider;
        this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.tripLocationPresenterProvider = tripLocationPresenterProvider;
        this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider;
        this.localBroadcastManagerProvider = localBroadcastManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Only forwards to the constructor in the same argument order; it keeps no state and returns a
     * new injector on every call.
     */
    public static MembersInjector<ChainingPickupFragment> create(Provider<MapManager> mapManagerProvider, Provider<MapAnalyticsManager> mapAnalyticsManagerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<CheckTripLocationPresenter> tripLocationPresenterProvider, Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider, Provider<LocalBroadcastManager> localBroadcastManagerProvider, Provider<ChainingPickupPresenter> presenterProvider) {
        ChainingPickupFragment_MembersInjector chainingPickupFragment_MembersInjector = new ChainingPickupFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, tripLocationPresenterProvider, locationAnalyticsManagerProvider, localBroadcastManagerProvider, presenterProvider);
        return chainingPickupFragment_MembersInjector;
    }

    /**
     * Writes straight into the fragment's field, which therefore cannot be private; there is no
     * null check, so a null value is stored as is.
     */
    public static void injectLocalBroadcastManager(ChainingPickupFragment chainingPickupFragment, LocalBroadcastManager localBroadcastManager) {
        chainingPickupFragment.localBroadcastManager = localBroadcastManager;
    }

    /**
     * Same direct write for the presenter, the last value injectMembers sets.
     */
    public static void injectPresenter(ChainingPickupFragment chainingPickupFragment, ChainingPickupPresenter chainingPickupPresenter) {
        chainingPickupFragment.presenter = chainingPickupPresenter;
    }
}
