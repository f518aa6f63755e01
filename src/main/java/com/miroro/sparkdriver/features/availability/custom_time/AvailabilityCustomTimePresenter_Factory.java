/*
 * Builds AvailabilityCustomTimePresenter, which takes no constructor arguments, so its only
 * dependencies are the schedulers and logger that get() writes into fields after construction.
 */
package com.miroro.sparkdriver.features.availability.custom_time;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AvailabilityCustomTimePresenter (the shape Dagger writes: the component calls newInstance with its
 * constructor arguments; get() also sets LifecyclePresenter's injected fields).
 */
public final class AvailabilityCustomTimePresenter_Factory implements Factory<AvailabilityCustomTimePresenter> {
    /**
     * Providers are kept rather than their values, so each get() asks them afresh.
     */
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public AvailabilityCustomTimePresenter_Factory(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public AvailabilityCustomTimePresenter get() {
        // The fields are still unset here, so the presenter's constructor cannot use the
        // schedulers or logger.
        AvailabilityCustomTimePresenter instance = newInstance();
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    public static AvailabilityCustomTimePresenter_Factory create(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new AvailabilityCustomTimePresenter_Factory(schedulersProvider, loggerProvider);
    }

    /**
     * Skips field injection, so a presenter from here has no schedulers or logger until they are
     * injected separately.
     */
    public static AvailabilityCustomTimePresenter newInstance() {
        return new AvailabilityCustomTimePresenter();
    }
}
