/*
 * Creates TripDetailsChainingMapper objects from a resource wrapper provider and a date utilities
 * wrapper provider, building a new mapper on each get().
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import com.miroro.sparkdriver.chaining.tripdetails.wrapper.TripDetailsResourceWrapper;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripDetailsChainingMapper_Factory implements Factory<TripDetailsChainingMapper> {

    private final Provider<TripDetailsResourceWrapper> resourceWrapperProvider;
    private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;

    public TripDetailsChainingMapper_Factory(Provider<TripDetailsResourceWrapper> resourceWrapperProvider, Provider<DateUtilsWrapper> dateUtilsWrapperProvider) {
        this.resourceWrapperProvider = resourceWrapperProvider;
        this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
    }

    @Override
    public TripDetailsChainingMapper get() {
        // Both providers are asked on every call: the resource wrapper is fetched first, then the
        // date wrapper.
        return newInstance(resourceWrapperProvider.get(), dateUtilsWrapperProvider.get());
    }

    /**
     * Only wraps the constructor; the providers are stored, not called.
     */
    public static TripDetailsChainingMapper_Factory create(Provider<TripDetailsResourceWrapper> resourceWrapperProvider, Provider<DateUtilsWrapper> dateUtilsWrapperProvider) {
        return new TripDetailsChainingMapper_Factory(resourceWrapperProvider, dateUtilsWrapperProvider);
    }

    /**
     * Direct construction path for callers that already hold both wrappers, with no provider
     * involved.
     */
    public static TripDetailsChainingMapper newInstance(TripDetailsResourceWrapper resourceWrapper, DateUtilsWrapper dateUtilsWrapper) {
        return new TripDetailsChainingMapper(resourceWrapper, dateUtilsWrapper);
    }
}
