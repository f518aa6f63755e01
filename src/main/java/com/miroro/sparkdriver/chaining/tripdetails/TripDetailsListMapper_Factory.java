/*
 * Creates TripDetailsListMapper objects, each built from one TripDetailsResourceWrapper taken from
 * its provider on every get().
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import com.miroro.sparkdriver.chaining.tripdetails.wrapper.TripDetailsResourceWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripDetailsListMapper_Factory implements Factory<TripDetailsListMapper> {

    private final Provider<TripDetailsResourceWrapper> resourceWrapperProvider;

    public TripDetailsListMapper_Factory(Provider<TripDetailsResourceWrapper> resourceWrapperProvider) {
        this.resourceWrapperProvider = resourceWrapperProvider;
    }

    @Override
    public TripDetailsListMapper get() {
        // No caching: each call builds a new mapper, even when the provider returns the same
        // wrapper each time.
        return newInstance(resourceWrapperProvider.get());
    }

    public static TripDetailsListMapper_Factory create(Provider<TripDetailsResourceWrapper> resourceWrapperProvider) {
        return new TripDetailsListMapper_Factory(resourceWrapperProvider);
    }

    public static TripDetailsListMapper newInstance(TripDetailsResourceWrapper resourceWrapper) {
        return new TripDetailsListMapper(resourceWrapper);
    }
}
