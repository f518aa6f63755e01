/*
 * Supplies TripRepository instances to Dagger from eight providers. They cover remote and local
 * trip data, local trip-lite data, trip and trip-lite analytics, remote feedback, feature flags
 * and location utilities. Construction only stores the providers; each get call resolves all eight
 * in turn and hands them to newInstance, which runs the TripRepository constructor. Whether two
 * get calls share dependencies depends on what the providers return, not on this class.
 */
package com.miroro.sparkdriver.data.trip;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.data.feedback.remote.RemoteFeedback;
import com.miroro.sparkdriver.data.trip.local.LocalTripData;
import com.miroro.sparkdriver.data.trip.local.LocalTripLiteData;
import com.miroro.sparkdriver.data.trip.remote.RemoteTripData;
import com.miroro.sparkdriver.util.LocationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripRepository_Factory implements Factory<TripRepository> {
    private final Provider<RemoteTripData> remoteTripDataProvider;
    private final Provider<LocalTripData> localTripDataProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;
    private final Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider;
    private final Provider<RemoteFeedback> remoteFeedbackProvider;
    private final Provider<LocalTripLiteData> localTripLiteDataProvider;
    /**
     * Unlike the other fields, this name drops the Provider suffix, but it is still a Provider
     * whose get yields the FeatureFlagProvider.
     */
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<LocationUtils> locationUtilsProvider;

    public TripRepository_Factory(Provider<RemoteTripData> remoteTripDataProvider, Provider<LocalTripData> localTripDataProvider, Provider<TripAnalyticsManager> tripAnalyticsManagerProvider, Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider, Provider<RemoteFeedback> remoteFeedbackProvider, Provider<LocalTripLiteData> localTripLiteDataProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<LocationUtils> locationUtilsProvider) {
        this.remoteTripDataProvider = remoteTripDataProvider;
        this.localTripDataProvider = localTripDataProvider;
        this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
        this.tripLiteAnalyticsManagerProvider = tripLiteAnalyticsManagerProvider;
        this.remoteFeedbackProvider = remoteFeedbackProvider;
        this.localTripLiteDataProvider = localTripLiteDataProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.locationUtilsProvider = locationUtilsProvider;
    }

    @Override
    public TripRepository get() {
        // Arguments are evaluated left to right, so the providers are asked in field order, from
        // remote trip data to location utilities. If one of them throws, the later ones are not
        // queried and no repository is built.
        return newInstance(this.remoteTripDataProvider.get(), this.localTripDataProvider.get(), this.tripAnalyticsManagerProvider.get(), this.tripLiteAnalyticsManagerProvider.get(), this.remoteFeedbackProvider.get(), this.localTripLiteDataProvider.get(), this.featureFlagProvider.get(), this.locationUtilsProvider.get());
    }

    /**
     * Static counterpart of the constructor; it takes the same eight providers in the same order
     * and resolves none of them.
     */
    public static TripRepository_Factory create(Provider<RemoteTripData> remoteTripDataProvider, Provider<LocalTripData> localTripDataProvider, Provider<TripAnalyticsManager> tripAnalyticsManagerProvider, Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider, Provider<RemoteFeedback> remoteFeedbackProvider, Provider<LocalTripLiteData> localTripLiteDataProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<LocationUtils> locationUtilsProvider) {
        return new TripRepository_Factory(remoteTripDataProvider, localTripDataProvider, tripAnalyticsManagerProvider, tripLiteAnalyticsManagerProvider, remoteFeedbackProvider, localTripLiteDataProvider, featureFlagProvider, locationUtilsProvider);
    }

    /**
     * Builds a repository from objects that are already resolved, passing them straight through in
     * constructor order. The argument order here must therefore stay aligned with the
     * TripRepository constructor.
     */
    public static TripRepository newInstance(RemoteTripData remoteTripData, LocalTripData localTripData, TripAnalyticsManager tripAnalyticsManager, TripLiteAnalyticsManager tripLiteAnalyticsManager, RemoteFeedback remoteFeedback, LocalTripLiteData localTripLiteData, FeatureFlagProvider featureFlagProvider, LocationUtils locationUtils) {
        return new TripRepository(remoteTripData, localTripData, tripAnalyticsManager, tripLiteAnalyticsManager, remoteFeedback, localTripLiteData, featureFlagProvider, locationUtils);
    }
}
