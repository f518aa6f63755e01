/*
 * Creates SortationHomeTripsPresenter instances. get constructs one from the trips interactor and
 * NetworkUtils through newInstance, then sets the LifecyclePresenter schedulers and logger through
 * LifecyclePresenter_MembersInjector. create stores the four providers. newInstance calls only the
 * constructor, so a caller that uses it alone must set the two inherited fields itself.
 */
package com.miroro.swift.sortation.home;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortationHomeTripsPresenter_Factory implements Factory<SortationHomeTripsPresenter> {
    private final Provider<SortationHomeTripsInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<Schedulers> schedulersProvider;

    public SortationHomeTripsPresenter_Factory(Provider<SortationHomeTripsInteractor> interactor, Provider<NetworkUtils> networkUtils, Provider<Schedulers> schedulers, Provider<LoggerContract> logger) {
        this.interactorProvider = interactor;
        this.networkUtilsProvider = networkUtils;
        this.schedulersProvider = schedulers;
        this.loggerProvider = logger;
    }

    @Override
    public SortationHomeTripsPresenter get() {
        // Each call builds a new presenter, and the providers decide whether the interactor and
        // NetworkUtils are shared between presenters.
        SortationHomeTripsPresenter presenter = SortationHomeTripsPresenter_Factory.newInstance(this.interactorProvider.get(), this.networkUtilsProvider.get());
        // Field injection comes after construction, schedulers first and then logger, and finishes
        // before the presenter is returned.
        LifecyclePresenter_MembersInjector.injectSchedulers(presenter, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(presenter, this.loggerProvider.get());
        return presenter;
    }

    public static SortationHomeTripsPresenter_Factory create(Provider<SortationHomeTripsInteractor> interactor, Provider<NetworkUtils> networkUtils, Provider<Schedulers> schedulers, Provider<LoggerContract> logger) {
        return new SortationHomeTripsPresenter_Factory(interactor, networkUtils, schedulers, logger);
    }

    public static SortationHomeTripsPresenter newInstance(SortationHomeTripsInteractor interactor, NetworkUtils networkUtils) {
        return new SortationHomeTripsPresenter(interactor, networkUtils);
    }
}
