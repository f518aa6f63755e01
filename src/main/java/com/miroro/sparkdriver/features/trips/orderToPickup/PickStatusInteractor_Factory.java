/*
 * Dagger factory that builds a PickStatusInteractor from a LocalBroadcastManager provider and a
 * TripRepository provider.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miroro.sparkdriver.data.trip.TripRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PickStatusInteractor_Factory implements Factory {
    private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;
    private final Provider<TripRepository> tripRepositoryProvider;

    @Override
    public PickStatusInteractor get() {
        // Both providers are queried on every call, and newInstance uses new, so each get returns
        // a separate interactor.
        return newInstance(this.localBroadcastManagerProvider.get(), this.tripRepositoryProvider.get());
    }

    public PickStatusInteractor_Factory(Provider<LocalBroadcastManager> provider, Provider<TripRepository> provider2) {
        this.localBroadcastManagerProvider = provider;
        this.tripRepositoryProvider = provider2;
    }

    public static PickStatusInteractor_Factory create(Provider<LocalBroadcastManager> provider, Provider<TripRepository> provider2) {
        return new PickStatusInteractor_Factory(provider, provider2);
    }

    /**
     * Lets callers that already hold both dependencies build an interactor without going through
     * providers.
     */
    public static PickStatusInteractor newInstance(LocalBroadcastManager localBroadcastManager, TripRepository tripRepository) {
        return new PickStatusInteractor(localBroadcastManager, tripRepository);
    }
}
