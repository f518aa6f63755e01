/*
 * Builds ScanDropOffItemsInteractor instances for Dagger from nine providers: the task, tote,
 * chain tote, trip, stop and driver repositories, the current-trip interactor, and two analytics
 * managers. create wraps the providers once. Every get call asks each provider in turn and passes
 * the results, in a fixed order, to newInstance, which calls the interactor's constructor. Because
 * newInstance takes plain values, a caller that already holds the dependencies can build an
 * interactor without providers.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.tote.ChainToteRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.tote.ToteRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.sharedprefs.DriverRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanDropOffItemsInteractor_Factory implements Factory<ScanDropOffItemsInteractor> {
    private final Provider<TaskRepository> taskRepositoryProvider;
    private final Provider<ToteRepository> toteRepositoryProvider;
    private final Provider<ChainToteRepository> chainToteRepositoryProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;
    private final Provider<CurrentTripInteractor> currentTripInteractorProvider;
    private final Provider<TripRepository> tripRepositoryProvider;
    private final Provider<StopRepository> stopRepositoryProvider;
    private final Provider<DriverRepository> driverRepositoryProvider;
    /**
     * The nine providers map one-to-one, in declaration order, onto the constructor parameters of
     * ScanDropOffItemsInteractor.
     */
    private final Provider<ScanItemsAnalyticsManager> scanItemsAnalyticsManagerProvider;

    @Override
    public ScanDropOffItemsInteractor get() {
        // Each provider's get runs left to right before construction, and an exception from any
        // one stops it. The factory keeps no instance and calls new every time, so two get calls
        // give two distinct interactors.
        return newInstance(taskRepositoryProvider.get(), toteRepositoryProvider.get(), chainToteRepositoryProvider.get(), tripAnalyticsManagerProvider.get(), currentTripInteractorProvider.get(), tripRepositoryProvider.get(), stopRepositoryProvider.get(), driverRepositoryProvider.get(), scanItemsAnalyticsManagerProvider.get());
    }

    /**
     * No provider is checked here; a null provider fails only when get later calls it.
     */
    public ScanDropOffItemsInteractor_Factory(Provider<TaskRepository> taskRepositoryProvider, Provider<ToteRepository> toteRepositoryProvider, Provider<ChainToteRepository> chainToteRepositoryProvider, Provider<TripAnalyticsManager> tripAnalyticsManagerProvider, Provider<CurrentTripInteractor> currentTripInteractorProvider, Provider<TripRepository> tripRepositoryProvider, Provider<StopRepository> stopRepositoryProvider, Provider<DriverRepository> driverRepositoryProvider, Provider<ScanItemsAnalyticsManager> scanItemsAnalyticsManagerProvider) {
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.toteRepositoryProvider = toteRepositoryProvider;
        this.chainToteRepositoryProvider = chainToteRepositoryProvider;
        this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
        this.currentTripInteractorProvider = currentTripInteractorProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.stopRepositoryProvider = stopRepositoryProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.scanItemsAnalyticsManagerProvider = scanItemsAnalyticsManagerProvider;
    }

    /**
     * The arguments pass through by position, so their order must match the constructor's exactly.
     * Two providers of compatible types in swapped positions would still compile but inject the
     * wrong objects.
     */
    public static ScanDropOffItemsInteractor_Factory create(Provider<TaskRepository> taskRepositoryProvider, Provider<ToteRepository> toteRepositoryProvider, Provider<ChainToteRepository> chainToteRepositoryProvider, Provider<TripAnalyticsManager> tripAnalyticsManagerProvider, Provider<CurrentTripInteractor> currentTripInteractorProvider, Provider<TripRepository> tripRepositoryProvider, Provider<StopRepository> stopRepositoryProvider, Provider<DriverRepository> driverRepositoryProvider, Provider<ScanItemsAnalyticsManager> scanItemsAnalyticsManagerProvider) {
        return new ScanDropOffItemsInteractor_Factory(taskRepositoryProvider, toteRepositoryProvider, chainToteRepositoryProvider, tripAnalyticsManagerProvider, currentTripInteractorProvider, tripRepositoryProvider, stopRepositoryProvider, driverRepositoryProvider, scanItemsAnalyticsManagerProvider);
    }

    /**
     * The argument order mirrors the interactor constructor. If a dependency is added or
     * reordered, this list and that constructor must change together.
     */
    public static ScanDropOffItemsInteractor newInstance(TaskRepository taskRepository, ToteRepository toteRepository, ChainToteRepository chainToteRepository, TripAnalyticsManager tripAnalyticsManager, CurrentTripInteractor currentTripInteractor, TripRepository tripRepository, StopRepository stopRepository, DriverRepository driverRepository, ScanItemsAnalyticsManager scanItemsAnalyticsManager) {
        return new ScanDropOffItemsInteractor(taskRepository, toteRepository, chainToteRepository, tripAnalyticsManager, currentTripInteractor, tripRepository, stopRepository, driverRepository, scanItemsAnalyticsManager);
    }
}
