/*
 * Holds one provider per field for injectMembers, which fetches a value from each and writes it
 * into the fragment; the static inject methods set values a caller already holds, with no instance
 * needed. Both write the fields directly, so those fields must stay visible to this package.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter and trip analytics fields of a DeliveryProgressFragment; the component sets
 * the base fragment fields through their own injectors first.
 */
public final class DeliveryProgressFragment_MembersInjector implements MembersInjector<DeliveryProgressFragment> {
    private final Provider<DeliveryProgressPresenter> presenterProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

    public DeliveryProgressFragment_MembersInjector(Provider<DeliveryProgressPresenter> presenterProvider, Provider<TripAnalyticsManager> tripAnalyticsManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
    }

    /**
     * Static entry point for the component; it does the same as the constructor.
     */
    public static MembersInjector<DeliveryProgressFragment> create(Provider<DeliveryProgressPresenter> presenterProvider, Provider<TripAnalyticsManager> tripAnalyticsManagerProvider) {
        return new DeliveryProgressFragment_MembersInjector(presenterProvider, tripAnalyticsManagerProvider);
    }

    @Override
    public void injectMembers(DeliveryProgressFragment instance) {
        // The presenter is fetched first, then the analytics manager; each injection asks each
        // provider once, so whether two fragments share an object depends on the provider.
        injectPresenter(instance, this.presenterProvider.get());
        injectTripAnalyticsManager(instance, this.tripAnalyticsManagerProvider.get());
    }

    public static void injectPresenter(DeliveryProgressFragment instance, DeliveryProgressPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTripAnalyticsManager(DeliveryProgressFragment instance, TripAnalyticsManager tripAnalyticsManager) {
        instance.tripAnalyticsManager = tripAnalyticsManager;
    }
}
