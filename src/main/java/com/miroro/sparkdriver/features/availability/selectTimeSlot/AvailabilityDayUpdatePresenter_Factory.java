/*
 * Builds AvailabilityDayUpdatePresenter by passing the interactor to its constructor and then
 * setting the schedulers and logger fields. Each get() call resolves all three providers again and
 * returns a new presenter.
 */
package com.miroro.sparkdriver.features.availability.selectTimeSlot;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AvailabilityDayUpdatePresenter (the shape Dagger writes: the component calls newInstance with its
 * constructor arguments; get() also sets LifecyclePresenter's injected fields).
 */
public final class AvailabilityDayUpdatePresenter_Factory implements Factory<AvailabilityDayUpdatePresenter> {
    /**
     * Only the interactor reaches the constructor; the other two providers serve field injection.
     */
    private final Provider<AvailabilityDayUpdateInteractor> interactorProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public AvailabilityDayUpdatePresenter_Factory(Provider<AvailabilityDayUpdateInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public AvailabilityDayUpdatePresenter get() {
        // The presenter is created first, so during its constructor the schedulers and logger
        // fields are still unset.
        AvailabilityDayUpdatePresenter instance = newInstance(interactorProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    /**
     * Static form of the constructor, taking the same three providers in the same order.
     */
    public static AvailabilityDayUpdatePresenter_Factory create(Provider<AvailabilityDayUpdateInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new AvailabilityDayUpdatePresenter_Factory(interactorProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Calls the constructor only, so the presenter from here lacks schedulers and logger until
     * LifecyclePresenter_MembersInjector sets them.
     */
    public static AvailabilityDayUpdatePresenter newInstance(AvailabilityDayUpdateInteractor interactor) {
        return new AvailabilityDayUpdatePresenter(interactor);
    }
}
