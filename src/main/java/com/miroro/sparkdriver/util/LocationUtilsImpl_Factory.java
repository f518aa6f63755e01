/*
 * Dagger factory that creates a LocationUtilsImpl around a BuildWrapper.
 */
package com.miroro.sparkdriver.util;

import com.miroro.sparkdriver.wrapper.BuildWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationUtilsImpl_Factory implements Factory<LocationUtilsImpl> {
    private final Provider<BuildWrapper> buildWrapperProvider;

    public LocationUtilsImpl_Factory(Provider<BuildWrapper> provider) {
        this.buildWrapperProvider = provider;
    }

    public static LocationUtilsImpl_Factory create(Provider<BuildWrapper> provider) {
        return new LocationUtilsImpl_Factory(provider);
    }

    public static LocationUtilsImpl newInstance(BuildWrapper buildWrapper) {
        return new LocationUtilsImpl(buildWrapper);
    }

    /**
     * Fetches the BuildWrapper and builds a new LocationUtilsImpl on each call; any sharing
     * depends on the component scope, not on this factory.
     */
    @Override // javax.inject.Provider
    public LocationUtilsImpl get() {
        return newInstance(this.buildWrapperProvider.get());
    }
}
