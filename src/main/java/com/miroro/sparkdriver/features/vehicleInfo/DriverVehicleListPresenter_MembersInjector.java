/*
 * Dagger members injector for an existing DriverVehicleListPresenter that sets only its lifecycle
 * presenter fields, the schedulers and the logger. It performs the same two writes the presenter
 * factory applies after construction, drawing one value from each provider per injectMembers call.
 */
package com.miroro.sparkdriver.features.vehicleInfo;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverVehicleListPresenter_MembersInjector implements MembersInjector<DriverVehicleListPresenter> {
    private final Provider<Schedulers> schedulersProvider;

    private final Provider<LoggerContract> loggerProvider;

    public DriverVehicleListPresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
            Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public void injectMembers(DriverVehicleListPresenter instance) {
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    }

    public static MembersInjector<DriverVehicleListPresenter> create(
            Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new DriverVehicleListPresenter_MembersInjector(schedulersProvider, loggerProvider);
    }
}
