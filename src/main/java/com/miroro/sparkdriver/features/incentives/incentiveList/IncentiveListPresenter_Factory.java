/*
 * Builds an IncentiveListPresenter for Dagger in two stages. The interactor and network helper go
 * through the constructor, and then schedulers and logger are written into the new object through
 * LifecyclePresenter_MembersInjector. Each get() call resolves all four providers and returns a
 * newly constructed presenter.
 */
package com.miroro.sparkdriver.features.incentives.incentiveList;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, so no dependency is resolved until get() runs, and the factory itself can
 * be built before its dependencies exist.
 */
public final class IncentiveListPresenter_Factory implements Factory<IncentiveListPresenter> {
    private final Provider<IncentiveListInteractor> incentiveListInteractorProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public IncentiveListPresenter_Factory(Provider<IncentiveListInteractor> incentiveListInteractorProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.incentiveListInteractorProvider = incentiveListInteractorProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public IncentiveListPresenter get() {
        // The constructor has to run first because member injection needs an existing instance;
        // until the two inject calls below finish, the presenter has no schedulers or logger.
        IncentiveListPresenter instance = newInstance(this.incentiveListInteractorProvider.get(), this.networkUtilsProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        return instance;
    }

    public static IncentiveListPresenter_Factory create(Provider<IncentiveListInteractor> incentiveListInteractorProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new IncentiveListPresenter_Factory(incentiveListInteractorProvider, networkUtilsProvider, schedulersProvider, loggerProvider);
    }

    /**
     * This path uses the constructor only, so a caller that uses it directly must set schedulers
     * and logger itself, as get() does.
     */
    public static IncentiveListPresenter newInstance(IncentiveListInteractor incentiveListInteractor, NetworkUtils networkUtils) {
        return new IncentiveListPresenter(incentiveListInteractor, networkUtils);
    }
}
