/*
 * Builds DockDoorScanPresenter objects in two steps: the constructor gets the interactor and the
 * analytics manager, and only afterwards are the scheduler and logger written into the new
 * presenter. Each get call reads all four providers afresh. Because those two fields are set after
 * construction, the constructor and anything it calls cannot rely on them.
 */
package com.miroro.swift.sortation.trips.doorScan;

import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DockDoorScanPresenter for Dagger, then sets the LifecyclePresenter fields (schedulers, logger) through LifecyclePresenter_MembersInjector.
 */
public final class DockDoorScanPresenter_Factory implements Factory<DockDoorScanPresenter> {
    private final Provider<SortCenterArrivalInteractor> interactorProvider;
    private final Provider<SortationTripAnalyticsManager> analyticsManagerProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public DockDoorScanPresenter_Factory(Provider<SortCenterArrivalInteractor> interactorProvider, Provider<SortationTripAnalyticsManager> analyticsManagerProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public DockDoorScanPresenter get() {
        // Construction comes first, since the field writes below need an instance to write into.
        DockDoorScanPresenter instance = newInstance(interactorProvider.get(), analyticsManagerProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; none is read until get.
     */
    public static DockDoorScanPresenter_Factory create(Provider<SortCenterArrivalInteractor> interactorProvider, Provider<SortationTripAnalyticsManager> analyticsManagerProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new DockDoorScanPresenter_Factory(interactorProvider, analyticsManagerProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Builds the presenter without schedulers or logger; only get adds them, so direct callers of
     * newInstance must set those themselves.
     */
    public static DockDoorScanPresenter newInstance(SortCenterArrivalInteractor interactor, SortationTripAnalyticsManager analyticsManager) {
        return new DockDoorScanPresenter(interactor, analyticsManager);
    }
}
