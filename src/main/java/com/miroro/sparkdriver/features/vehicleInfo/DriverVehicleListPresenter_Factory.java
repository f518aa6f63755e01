/*
 * Dagger factory that builds a new DriverVehicleListPresenter on each get call. The constructor
 * takes only the interactor. The schedulers and logger, which the presenter holds as lifecycle
 * presenter fields, are set afterwards through the LifecyclePresenter injector. The presenter is
 * complete only once get returns.
 */
package com.miroro.sparkdriver.features.vehicleInfo;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverVehicleListPresenter_Factory implements Factory<DriverVehicleListPresenter> {
    private final Provider<VehicleInformationInteractor> interactorProvider;

    private final Provider<Schedulers> schedulersProvider;

    private final Provider<LoggerContract> loggerProvider;

    public DriverVehicleListPresenter_Factory(Provider<VehicleInformationInteractor> interactorProvider,
            Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public DriverVehicleListPresenter get() {
        // The constructor runs before field injection, so schedulers and logger are not yet
        // injected while the constructor body executes and must not be relied on there.
        DriverVehicleListPresenter instance = newInstance(interactorProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    public static DriverVehicleListPresenter_Factory create(
            Provider<VehicleInformationInteractor> interactorProvider,
            Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new DriverVehicleListPresenter_Factory(interactorProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Builds the presenter without field injection; a caller using this directly must set
     * schedulers and logger itself, as get does.
     */
    public static DriverVehicleListPresenter newInstance(VehicleInformationInteractor interactor) {
        return new DriverVehicleListPresenter(interactor);
    }
}
