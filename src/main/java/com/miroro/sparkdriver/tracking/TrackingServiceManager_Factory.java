/*
 * Supplies TrackingServiceManager instances to Dagger. The constructor stores four providers, and
 * get pulls one value from each and passes them to newInstance. newInstance calls the
 * TrackingServiceManager constructor in the order context, analytics manager, trip repository,
 * permission manager.
 */
package com.miroro.sparkdriver.tracking;

import android.content.Context;

import com.miroro.sparkdriver.analytics.TrackingServiceAnalyticsManager;
import com.miroro.sparkdriver.common.PermissionManager;
import com.miroro.sparkdriver.sharedprefs.TripRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingServiceManager_Factory implements Factory<TrackingServiceManager> {
    private final Provider<Context> contextProvider;
    private final Provider<PermissionManager> permissionManagerProvider;
    private final Provider<TrackingServiceAnalyticsManager> trackingServiceAnalyticsManagerProvider;
    /**
     * This TripRepository is the sharedprefs one, a different type from the data.trip
     * TripRepository injected into TrackingLocationReceiver.
     */
    private final Provider<TripRepository> tripRepositoryProvider;

    public TrackingServiceManager_Factory(Provider<Context> provider, Provider<TrackingServiceAnalyticsManager> provider2, Provider<TripRepository> provider3, Provider<PermissionManager> provider4) {
        this.contextProvider = provider;
        this.trackingServiceAnalyticsManagerProvider = provider2;
        this.tripRepositoryProvider = provider3;
        this.permissionManagerProvider = provider4;
    }

    @Override
    public TrackingServiceManager get() {
        // No caching happens here, so every call resolves the four providers and constructs a new
        // TrackingServiceManager.
        return newInstance(this.contextProvider.get(), this.trackingServiceAnalyticsManagerProvider.get(), this.tripRepositoryProvider.get(), this.permissionManagerProvider.get());
    }

    public static TrackingServiceManager_Factory create(Provider<Context> provider, Provider<TrackingServiceAnalyticsManager> provider2, Provider<TripRepository> provider3, Provider<PermissionManager> provider4) {
        return new TrackingServiceManager_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Lets callers build the manager from ready values without providers, using the same argument
     * order as the constructor call.
     */
    public static TrackingServiceManager newInstance(Context context, TrackingServiceAnalyticsManager trackingServiceAnalyticsManager, TripRepository tripRepository, PermissionManager permissionManager) {
        return new TrackingServiceManager(context, trackingServiceAnalyticsManager, tripRepository, permissionManager);
    }
}
