/*
 * Builds CheckTripLocationPresenter instances. get constructs one from an AppLocationManager and
 * then sets its schedulers and logger through LifecyclePresenter_MembersInjector, the same two
 * fields that CheckTripLocationPresenter_MembersInjector fills. Each get call creates a new
 * presenter.
 */
package com.miroro.sparkdriver.ui;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckTripLocationPresenter_Factory implements Factory {
    private final Provider<AppLocationManager> appLocationManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    public CheckTripLocationPresenter_Factory(Provider<AppLocationManager> provider, Provider<Schedulers> provider2, Provider<LoggerContract> provider3) {
        this.appLocationManagerProvider = provider;
        this.schedulersProvider = provider2;
        this.loggerProvider = provider3;
    }

    public static CheckTripLocationPresenter_Factory create(Provider<AppLocationManager> provider, Provider<Schedulers> provider2, Provider<LoggerContract> provider3) {
        return new CheckTripLocationPresenter_Factory(provider, provider2, provider3);
    }

    /**
     * Takes only the constructor dependency; a presenter made here has no schedulers or logger
     * until they are injected separately.
     */
    public static CheckTripLocationPresenter newInstance(AppLocationManager appLocationManager) {
        return new CheckTripLocationPresenter(appLocationManager);
    }

    @Override
    public CheckTripLocationPresenter get() {
        // Constructor first, then schedulers, then logger; the presenter is returned only after
        // both setters have run, so callers of get never receive it half-filled.
        CheckTripLocationPresenter newInstance = newInstance(this.appLocationManagerProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }
}
