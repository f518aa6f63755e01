/*
 * Sets the two members that SelectReasonDialogPresenter inherits from its lifecycle presenter
 * base, passing the schedulers and then the logger to the static setters of
 * LifecyclePresenter_MembersInjector. It holds providers rather than values, so every
 * injectMembers call asks them again.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectReasonDialogPresenter_MembersInjector implements MembersInjector<SelectReasonDialogPresenter> {
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    @Override
    public void injectMembers(SelectReasonDialogPresenter instance) {

        // Calls get() on both providers on every injection. Whether this gives a shared object or
        // a new one depends on each provider.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    }

    public SelectReasonDialogPresenter_MembersInjector(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider)
    {  
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * A static factory with the same argument order as the constructor.
     */
    public static MembersInjector<SelectReasonDialogPresenter> create(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {  
        return new SelectReasonDialogPresenter_MembersInjector(schedulersProvider, loggerProvider);
    }
}
