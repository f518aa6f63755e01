/*
 * Fills a FeedbackFragment's injected fields for Dagger. injectMembers pulls one instance from
 * each of seven providers and writes them in a fixed order: first the four BaseFragment members,
 * then the two CheckTripLocationFragment members, then the fragment's own presenter, so superclass
 * state is set before the subclass field. Every call invokes get on each provider again.
 */
package com.miroro.sparkdriver.features.trips.feedback;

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

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
    private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;
    private final Provider<MapManager> mapManagerProvider;
    private final Provider<FeedbackPresenter> presenterProvider;
    private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * Parameter order (map manager, map analytics, UI analytics, logger, trip-location presenter,
     * location analytics, presenter) differs from the field declaration order; create forwards its
     * arguments in this same order.
     */
    public FeedbackFragment_MembersInjector(Provider<MapManager> provider, Provider<MapAnalyticsManager> provider2, Provider<UIAnalyticsManager> provider3, Provider<LoggerContract> provider4, Provider<CheckTripLocationPresenter> provider5, Provider<LocationAnalyticsManager> provider6, Provider<FeedbackPresenter> provider7) {
        this.mapManagerProvider = provider;
        this.mapAnalyticsManagerProvider = provider2;
        this.uiAnalyticsManagerProvider = provider3;
        this.loggerProvider = provider4;
        this.tripLocationPresenterProvider = provider5;
        this.locationAnalyticsManagerProvider = provider6;
        this.presenterProvider = provider7;
    }

    @Override
    public void injectMembers(FeedbackFragment feedbackFragment) {
        BaseFragment_MembersInjector.injectMapManager(feedbackFragment, this.mapManagerProvider.get());
        BaseFragment_MembersInjector.injectMapAnalyticsManager(feedbackFragment, this.mapAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectUiAnalyticsManager(feedbackFragment, this.uiAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectLogger(feedbackFragment, this.loggerProvider.get());
        CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(feedbackFragment, this.tripLocationPresenterProvider.get());
        CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(feedbackFragment, this.locationAnalyticsManagerProvider.get());
        // The presenter is set last; whether get returns a shared or a new FeedbackPresenter
        // depends on how the provider is bound, not on this class.
        injectPresenter(feedbackFragment, this.presenterProvider.get());
    }

    public static MembersInjector<FeedbackFragment> create(Provider<MapManager> provider, Provider<MapAnalyticsManager> provider2, Provider<UIAnalyticsManager> provider3, Provider<LoggerContract> provider4, Provider<CheckTripLocationPresenter> provider5, Provider<LocationAnalyticsManager> provider6, Provider<FeedbackPresenter> provider7) {
        return new FeedbackFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Assigns the field directly, which requires presenter to be visible within this package; no
     * null check is done, so a null argument leaves the field null.
     */
    public static void injectPresenter(FeedbackFragment feedbackFragment, FeedbackPresenter feedbackPresenter) {
        feedbackFragment.presenter = feedbackPresenter;
    }
}
