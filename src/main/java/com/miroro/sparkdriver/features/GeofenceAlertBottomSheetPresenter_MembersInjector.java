/*
 * Fills the schedulers and logger fields of an existing GeofenceAlertBottomSheetPresenter by
 * delegating to LifecyclePresenter_MembersInjector, taking a value from each provider per call. It
 * sets only these two fields and never touches constructor-supplied dependencies, so it applies to
 * a presenter that has already been constructed.
 */
package com.miroro.sparkdriver.features;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceAlertBottomSheetPresenter_MembersInjector implements MembersInjector<GeofenceAlertBottomSheetPresenter> {
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public GeofenceAlertBottomSheetPresenter_MembersInjector(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<GeofenceAlertBottomSheetPresenter> create(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new GeofenceAlertBottomSheetPresenter_MembersInjector(schedulersProvider, loggerProvider);
    }

    @Override
    public void injectMembers(GeofenceAlertBottomSheetPresenter instance) {
        // Schedulers are set before the logger; the two writes are independent, and the presenter
        // has both only once this method returns.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    }
}
