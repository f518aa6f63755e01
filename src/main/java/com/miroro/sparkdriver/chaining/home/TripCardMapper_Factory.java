/*
 * Dagger factory for the trip card mapper: it keeps providers for the trip card resource wrapper
 * and the shared card mapper and, on each get, resolves both and passes them in that order to the
 * mapper's constructor via newInstance.
 */
package com.miroro.sparkdriver.chaining.home;

import com.miroro.sparkdriver.chaining.home.mapper.HomeSharedCardMapper;
import com.miroro.sparkdriver.chaining.home.wrapper.TripCardResourceWrapper;

import javax.inject.Provider;

public final class TripCardMapper_Factory implements dagger.internal.Factory {
    private final Provider<HomeSharedCardMapper> sharedCardMapperProvider;
    private final Provider<TripCardResourceWrapper> tripCardResourceWrapperProvider;

    /**
     * The resource wrapper provider is the first parameter even though the fields are declared in
     * the other order; create passes them through in this same order.
     */
    public TripCardMapper_Factory(Provider<TripCardResourceWrapper> provider, Provider<HomeSharedCardMapper> provider2) {
        this.tripCardResourceWrapperProvider = provider;
        this.sharedCardMapperProvider = provider2;
    }

    @Override
    public TripCardMapper get() {
        // No members are injected after construction, so the mapper is fully set up by its two
        // constructor arguments.
        return newInstance(this.tripCardResourceWrapperProvider.get(), this.sharedCardMapperProvider.get());
    }

    public static TripCardMapper_Factory create(Provider<TripCardResourceWrapper> provider, Provider<HomeSharedCardMapper> provider2) {
        TripCardMapper_Factory tripCardMapper_Factory = new TripCardMapper_Factory(provider, provider2);
        return tripCardMapper_Factory;
    }

    public static TripCardMapper newInstance(TripCardResourceWrapper tripCardResourceWrapper, HomeSharedCardMapper homeSharedCardMapper) {
        TripCardMapper tripCardMapper = new TripCardMapper(tripCardResourceWrapper, homeSharedCardMapper);
        return tripCardMapper;
    }
}
