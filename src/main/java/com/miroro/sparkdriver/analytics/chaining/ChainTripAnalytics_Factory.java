/*
 * Builds ChainTripAnalytics objects for Dagger from seven providers, one per constructor argument.
 * The constructor or create stores the providers. Each get call then asks every provider for a
 * value and hands the seven values to newInstance, which calls the ChainTripAnalytics constructor
 * directly. The factory keeps no ChainTripAnalytics itself, so each get returns a new object.
 */
package com.miroro.sparkdriver.analytics.chaining;

import android.content.res.Resources;

import com.miroro.sparkdriver.analytics.AnalyticsCommon;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.lanletra.anivia.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChainTripAnalytics_Factory implements Factory<ChainTripAnalytics> {
    /**
     * Field order differs from argument order; the constructor, create, get and newInstance all
     * take tracker, network utils, resources, analytics common, feature flags, app status, then
     * logger, matching the ChainTripAnalytics constructor.
     */
    private final Provider<EventTracker> aniviaTrackerProvider;
    private final Provider<AnalyticsCommon> analyticsCommonProvider;
    private final Provider<AppStatusRepository> appStatusRepositoryProvider;
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<Resources> resourcesProvider;

    public ChainTripAnalytics_Factory(Provider<EventTracker> aniviaTrackerProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Resources> resourcesProvider, Provider<AnalyticsCommon> analyticsCommonProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<AppStatusRepository> appStatusRepositoryProvider, Provider<LoggerContract> loggerProvider) {
        this.aniviaTrackerProvider = aniviaTrackerProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsCommonProvider = analyticsCommonProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.appStatusRepositoryProvider = appStatusRepositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Providers are resolved here at call time, not in the constructor, so each get fetches every
     * provider's value once, and values can differ between calls if a provider hands out fresh
     * objects.
     */
    @Override
    public ChainTripAnalytics get() {
        return newInstance(this.aniviaTrackerProvider.get(), this.networkUtilsProvider.get(), this.resourcesProvider.get(), this.analyticsCommonProvider.get(), this.featureFlagProvider.get(), this.appStatusRepositoryProvider.get(), this.loggerProvider.get());
    }

    public static ChainTripAnalytics_Factory create(Provider<EventTracker> aniviaTrackerProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Resources> resourcesProvider, Provider<AnalyticsCommon> analyticsCommonProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<AppStatusRepository> appStatusRepositoryProvider, Provider<LoggerContract> loggerProvider) {
        return new ChainTripAnalytics_Factory(aniviaTrackerProvider, networkUtilsProvider, resourcesProvider, analyticsCommonProvider, featureFlagProvider, appStatusRepositoryProvider, loggerProvider);
    }

    /**
     * Takes dependencies that are already resolved, so a caller holding the values can build the
     * analytics object without wrapping them in providers.
     */
    public static ChainTripAnalytics newInstance(EventTracker aniviaTracker, NetworkUtils networkUtils, Resources resources, AnalyticsCommon analyticsCommon, FeatureFlagProvider featureFlagProvider, AppStatusRepository appStatusRepository, LoggerContract logger) {
        return new ChainTripAnalytics(aniviaTracker, networkUtils, resources, analyticsCommon, featureFlagProvider, appStatusRepository, logger);
    }
}
