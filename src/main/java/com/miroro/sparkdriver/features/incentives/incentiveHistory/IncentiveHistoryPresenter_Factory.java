/*
 * Builds IncentiveHistoryPresenter in two steps. newInstance calls the constructor with the
 * interactor and the network utils, then get() sets the schedulers and logger that
 * LifecyclePresenter holds as fields. create stores all four providers, and each get() asks every
 * provider again, so each call yields a new presenter.
 */
package com.miroro.sparkdriver.features.incentives.incentiveHistory;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for IncentiveHistoryPresenter (the shape Dagger writes: the component calls newInstance with its
 * constructor arguments; get() also sets LifecyclePresenter's injected fields).
 */
public final class IncentiveHistoryPresenter_Factory implements Factory<IncentiveHistoryPresenter> {
    /**
     * Only the first two providers feed the constructor; the last two fill fields after
     * construction.
     */
    private final Provider<IncentiveHistoryInteractor> incentiveListInteractorProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public IncentiveHistoryPresenter_Factory(Provider<IncentiveHistoryInteractor> incentiveListInteractorProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.incentiveListInteractorProvider = incentiveListInteractorProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Fields are set after construction, so schedulers and logger are not yet set while the
     * constructor runs; both are set before the instance is returned.
     */
    @Override
    public IncentiveHistoryPresenter get() {
        IncentiveHistoryPresenter instance = newInstance(incentiveListInteractorProvider.get(), networkUtilsProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    public static IncentiveHistoryPresenter_Factory create(Provider<IncentiveHistoryInteractor> incentiveListInteractorProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new IncentiveHistoryPresenter_Factory(incentiveListInteractorProvider, networkUtilsProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Does no field injection; a presenter built here has no schedulers or logger until they are
     * set separately.
     */
    public static IncentiveHistoryPresenter newInstance(IncentiveHistoryInteractor incentiveListInteractor, NetworkUtils networkUtils) {
        return new IncentiveHistoryPresenter(incentiveListInteractor, networkUtils);
    }
}
