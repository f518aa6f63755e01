/*
 * Dagger factory that builds the heat-map home presenter in two phases: four providers supply the
 * constructor arguments, and two more supply the schedulers and logger, which the lifecycle
 * presenter members injector sets on the new instance afterwards. create only wraps the providers,
 * so nothing is resolved until get runs, and each get pulls values from every provider and returns
 * a new presenter. newInstance is the constructor-only path and does not inject the schedulers or
 * logger.
 */
package com.miroro.sparkdriver.chaining.home;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.wrapper.ResourceWrapper;

import javax.inject.Provider;

public final class HomeWithHeatMapPresenter_Factory implements dagger.internal.Factory {
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<ResourceWrapper> resourceWrapperProvider;
    private final Provider<Schedulers> schedulersProvider;

    /**
     * The parameter order (feature flags, network, resources, driver interactor, schedulers,
     * logger) is the order that create and its callers must follow; the fields are named by
     * meaning, not by position.
     */
    public HomeWithHeatMapPresenter_Factory(Provider<FeatureFlagProvider> provider, Provider<NetworkUtils> provider2, Provider<ResourceWrapper> provider3, Provider<DriverInteractor> provider4, Provider<Schedulers> provider5, Provider<LoggerContract> provider6) {
        this.featureFlagProvider = provider;
        this.networkUtilsProvider = provider2;
        this.resourceWrapperProvider = provider3;
        this.driverInteractorProvider = provider4;
        this.schedulersProvider = provider5;
        this.loggerProvider = provider6;
    }

    @Override
    public HomeWithHeatMapPresenter get() {
        // The four constructor arguments are resolved in the same order as newInstance's
        // parameters.
        HomeWithHeatMapPresenter newInstance = newInstance(this.featureFlagProvider.get(), this.networkUtilsProvider.get(), this.resourceWrapperProvider.get(), this.driverInteractorProvider.get());
        // Field injection needs the constructed instance, so it comes after newInstance; the
        // schedulers go in before the logger, and get returns the presenter only after both are
        // set.
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }

    public static HomeWithHeatMapPresenter_Factory create(Provider<FeatureFlagProvider> provider, Provider<NetworkUtils> provider2, Provider<ResourceWrapper> provider3, Provider<DriverInteractor> provider4, Provider<Schedulers> provider5, Provider<LoggerContract> provider6) {
        HomeWithHeatMapPresenter_Factory homeWithHeatMapPresenter_Factory = new HomeWithHeatMapPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6);
        return homeWithHeatMapPresenter_Factory;
    }

    public static HomeWithHeatMapPresenter newInstance(FeatureFlagProvider featureFlagProvider2, NetworkUtils networkUtils, ResourceWrapper resourceWrapper, DriverInteractor driverInteractor) {
        HomeWithHeatMapPresenter homeWithHeatMapPresenter = new HomeWithHeatMapPresenter(featureFlagProvider2, networkUtils, resourceWrapper, driverInteractor);
        return homeWithHeatMapPresenter;
    }
}
