/*
 * Creates ChainingTripRepository instances for Dagger from providers of its remote trip data,
 * local trip data, logger, date utility wrapper and location utility, in that constructor order.
 * The factory keeps only the providers. Each get() resolves all five and builds a new repository
 * through newInstance(), which can also be called directly when the dependencies are already at
 * hand.
 */
package com.miroro.sparkdriver.chaining.repository.trip;

import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripData;
import com.miroro.sparkdriver.chaining.repository.trip.remote.RemoteChainTripData;
import com.miroro.sparkdriver.util.LocationUtils;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChainingTripRepository_Factory implements Factory<ChainingTripRepository> {
    /**
     * The fields are declared in a different order from the constructor, which takes the remote
     * data first and the location utilities last. When adding a dependency, keep the arguments in
     * get() in constructor order.
     */
    private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;
    private final Provider<LocalChainTripData> localChainTripDataProvider;
    private final Provider<LocationUtils> locationUtilsProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<RemoteChainTripData> remoteTripDataProvider;

    @Override // javax.inject.Provider
    public ChainingTripRepository get() {
        return newInstance(this.remoteTripDataProvider.get(), this.localChainTripDataProvider.get(), this.loggerProvider.get(), this.dateUtilsWrapperProvider.get(), this.locationUtilsProvider.get());
    }

    public ChainingTripRepository_Factory(Provider<RemoteChainTripData> provider, Provider<LocalChainTripData> provider2, Provider<LoggerContract> provider3, Provider<DateUtilsWrapper> provider4, Provider<LocationUtils> provider5) {
        this.remoteTripDataProvider = provider;
        this.localChainTripDataProvider = provider2;
        this.loggerProvider = provider3;
        this.dateUtilsWrapperProvider = provider4;
        this.locationUtilsProvider = provider5;
    }

    /**
     * Only wraps the constructor; it gives a component a static entry point for building the
     * factory from its providers.
     */
    public static ChainingTripRepository_Factory create(Provider<RemoteChainTripData> provider, Provider<LocalChainTripData> provider2, Provider<LoggerContract> provider3, Provider<DateUtilsWrapper> provider4, Provider<LocationUtils> provider5) {
        return new ChainingTripRepository_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static ChainingTripRepository newInstance(RemoteChainTripData remoteChainTripData, LocalChainTripData localChainTripData, LoggerContract loggerContract, DateUtilsWrapper dateUtilsWrapper, LocationUtils locationUtils) {
        return new ChainingTripRepository(remoteChainTripData, localChainTripData, loggerContract, dateUtilsWrapper, locationUtils);
    }
}
