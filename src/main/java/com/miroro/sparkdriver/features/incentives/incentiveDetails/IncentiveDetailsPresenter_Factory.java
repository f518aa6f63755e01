/*
 * Supplies IncentiveDetailsPresenter objects to Dagger in two stages. First, the interactor and
 * the network utilities go through the constructor via newInstance. Then the schedulers and the
 * logger are handed to LifecyclePresenter_MembersInjector on the finished object. Each get() call
 * draws one value from each of the four providers, and create() wraps the public constructor.
 */
package com.miroro.sparkdriver.features.incentives.incentiveDetails;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncentiveDetailsPresenter_Factory implements Factory {
    private final Provider<IncentiveDetailsInteractor> incentiveDetailsInteractorProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<Schedulers> schedulersProvider;

    private final Provider<LoggerContract> loggerProvider;

    public IncentiveDetailsPresenter_Factory(Provider<IncentiveDetailsInteractor> incentiveDetailsInteractorProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.incentiveDetailsInteractorProvider = incentiveDetailsInteractorProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public IncentiveDetailsPresenter get() {
        IncentiveDetailsPresenter instance = newInstance(incentiveDetailsInteractorProvider.get(), networkUtilsProvider.get());
        // Member injection runs only after the constructor has returned, so the presenter's
        // constructor cannot yet see the schedulers or the logger. Both injector calls must stay
        // before the return so callers never receive a half-filled presenter.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    public static IncentiveDetailsPresenter_Factory create(Provider<IncentiveDetailsInteractor> incentiveDetailsInteractorProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new IncentiveDetailsPresenter_Factory(incentiveDetailsInteractorProvider, networkUtilsProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Builds the presenter from its two constructor dependencies alone. A caller that uses this
     * directly gets no schedulers or logger unless it makes the same two injector calls that get()
     * makes.
     */
    public static IncentiveDetailsPresenter newInstance(IncentiveDetailsInteractor incentiveDetailsInteractor, NetworkUtils networkUtils) {
        return new IncentiveDetailsPresenter(incentiveDetailsInteractor, networkUtils);
    }
}
