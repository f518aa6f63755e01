/*
 * Creates DigitalDeliveryTaskValidationPresenter for Dagger. get() obtains an interactor, builds
 * the presenter around it with newInstance, and then fills in the schedulers and logger through
 * LifecyclePresenter_MembersInjector. The interactor is the only constructor dependency; the
 * lifecycle members are always applied afterwards.
 */
package com.miroro.sparkdriver.features.trips.orderValidation;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DigitalDeliveryTaskValidationPresenter_Factory implements Factory {
    private final Provider<DigitalDeliveryTaskValidationInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    public DigitalDeliveryTaskValidationPresenter_Factory(Provider<DigitalDeliveryTaskValidationInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public DigitalDeliveryTaskValidationPresenter get() {
        // Construction must come first because the member-injection helpers write into an existing
        // instance; the presenter's constructor therefore runs before schedulers and logger are
        // present.
        DigitalDeliveryTaskValidationPresenter instance = newInstance(this.interactorProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        return instance;
    }

    public static DigitalDeliveryTaskValidationPresenter_Factory create(Provider<DigitalDeliveryTaskValidationInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new DigitalDeliveryTaskValidationPresenter_Factory(interactorProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Builds the presenter from its interactor alone; schedulers and logger stay unset on this
     * path unless the caller injects them.
     */
    public static DigitalDeliveryTaskValidationPresenter newInstance(DigitalDeliveryTaskValidationInteractor interactor) {
        return new DigitalDeliveryTaskValidationPresenter(interactor);
    }
}
