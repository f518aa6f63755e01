/*
 * Fills the two lifecycle fields of a ReturnItemsPresenter, schedulers and logger, by fetching
 * each from its provider and handing it to LifecyclePresenter_MembersInjector. The create method
 * only stores the providers.
 */
package com.miroro.sparkdriver.features.trips.returnItems.nonAssociate;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnItemsPresenter_MembersInjector implements MembersInjector<ReturnItemsPresenter> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    public ReturnItemsPresenter_MembersInjector(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        this.schedulersProvider = provider;
        this.loggerProvider = provider2;
    }

    @Override
    public void injectMembers(ReturnItemsPresenter returnItemsPresenter) {
        // Both fields are set through the lifecycle presenter's injector rather than assigned
        // here, and each injectMembers call reads both providers afresh.
        LifecyclePresenter_MembersInjector.injectSchedulers(returnItemsPresenter, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(returnItemsPresenter, this.loggerProvider.get());
    }

    public static MembersInjector<ReturnItemsPresenter> create(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        return new ReturnItemsPresenter_MembersInjector(provider, provider2);
    }
}
