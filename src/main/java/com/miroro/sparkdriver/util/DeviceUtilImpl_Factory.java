/*
 * Dagger factory that assembles a DeviceUtilImpl from a BuildWrapper, a FileUtils and a
 * RuntimeUtil, fetching all three from providers only when get is called.
 */
package com.miroro.sparkdriver.util;

import com.miroro.sparkdriver.wrapper.BuildWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceUtilImpl_Factory implements Factory<DeviceUtilImpl> {
    private final Provider<BuildWrapper> buildProvider;
    private final Provider<FileUtils> fileUtilsProvider;
    private final Provider<RuntimeUtil> runtimeUtilProvider;

    /**
     * Parameter order is build wrapper, file utils, runtime util; create and newInstance use the
     * same order.
     */
    public DeviceUtilImpl_Factory(Provider<BuildWrapper> provider, Provider<FileUtils> provider2, Provider<RuntimeUtil> provider3) {
        this.buildProvider = provider;
        this.fileUtilsProvider = provider2;
        this.runtimeUtilProvider = provider3;
    }

    public static DeviceUtilImpl_Factory create(Provider<BuildWrapper> provider, Provider<FileUtils> provider2, Provider<RuntimeUtil> provider3) {
        return new DeviceUtilImpl_Factory(provider, provider2, provider3);
    }

    public static DeviceUtilImpl newInstance(BuildWrapper buildWrapper, FileUtils fileUtils, RuntimeUtil runtimeUtil) {
        return new DeviceUtilImpl(buildWrapper, fileUtils, runtimeUtil);
    }

    /**
     * Asks the three providers in argument order and returns a fresh DeviceUtilImpl each time, so
     * any caching has to come from the component scope.
     */
    @Override // javax.inject.Provider
    public DeviceUtilImpl get() {
        return newInstance(this.buildProvider.get(), this.fileUtilsProvider.get(), this.runtimeUtilProvider.get());
    }
}
