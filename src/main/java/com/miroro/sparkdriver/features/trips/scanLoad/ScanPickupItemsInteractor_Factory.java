/*
 * Dagger factory for ScanPickupItemsInteractor that stores eight providers once. Each get() asks
 * all of them for a value and hands the results, in order, to the interactor's constructor through
 * newInstance, so every call yields a new interactor and nothing is injected after construction.
 * create wraps the constructor, and newInstance serves callers that already hold the dependencies.
 */
package com.miroro.sparkdriver.features.trips.scanLoad;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.tote.ChainToteRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.tote.ToteRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.TripRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementation of Factory.
 * It can be used to provide instances of {@link ScanPickupItemsInteractor}.
 */
public final class ScanPickupItemsInteractor_Factory implements Factory<ScanPickupItemsInteractor> {
  /**
   * Unlike the delete-tote factory, this one takes a TripRepository and a StopRepository where
   * that factory takes the activity and chaining-trip repositories.
   */
  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<ToteRepository> toteRepositoryProvider;

  private final Provider<ChainToteRepository> chainToteRepositoryProvider;

  private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

  private final Provider<CurrentTripInteractor> currentTripInteractorProvider;

  private final Provider<StopRepository> stopRepositoryProvider;

  private final Provider<ScanItemsAnalyticsManager> scanItemsAnalyticsManagerProvider;

  /**
   * The order is trip, task, tote, chain tote, trip analytics, current trip, stop, then scan-items
   * analytics. ScanDeleteToteInteractor_Factory puts trip analytics before chain tote, so a call
   * copied between the two must follow each signature. Because all eight types differ, a swapped
   * argument fails to compile.
   */
  public ScanPickupItemsInteractor_Factory(Provider<TripRepository> tripRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<ToteRepository> toteRepositoryProvider,
      Provider<ChainToteRepository> chainToteRepositoryProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
      Provider<CurrentTripInteractor> currentTripInteractorProvider,
      Provider<StopRepository> stopRepositoryProvider,
      Provider<ScanItemsAnalyticsManager> scanItemsAnalyticsManagerProvider) {
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.toteRepositoryProvider = toteRepositoryProvider;
    this.chainToteRepositoryProvider = chainToteRepositoryProvider;
    this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
    this.currentTripInteractorProvider = currentTripInteractorProvider;
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.scanItemsAnalyticsManagerProvider = scanItemsAnalyticsManagerProvider;
  }

  /**
   * Each call creates a new interactor. Whether the repositories and analytics managers are shared
   * across calls depends on how each provider is scoped, not on this factory.
   */
  @Override
  public ScanPickupItemsInteractor get() {
    return newInstance(
        tripRepositoryProvider.get(),
        taskRepositoryProvider.get(),
        toteRepositoryProvider.get(),
        chainToteRepositoryProvider.get(),
        tripAnalyticsManagerProvider.get(),
        currentTripInteractorProvider.get(),
        stopRepositoryProvider.get(),
        scanItemsAnalyticsManagerProvider.get());
  }

  /**
   * Static wrapper over the constructor that takes the same eight providers in the same order.
   */
  public static ScanPickupItemsInteractor_Factory create(
      Provider<TripRepository> tripRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<ToteRepository> toteRepositoryProvider,
      Provider<ChainToteRepository> chainToteRepositoryProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
      Provider<CurrentTripInteractor> currentTripInteractorProvider,
      Provider<StopRepository> stopRepositoryProvider,
      Provider<ScanItemsAnalyticsManager> scanItemsAnalyticsManagerProvider) {
    return new ScanPickupItemsInteractor_Factory(
        tripRepositoryProvider,
        taskRepositoryProvider,
        toteRepositoryProvider,
        chainToteRepositoryProvider,
        tripAnalyticsManagerProvider,
        currentTripInteractorProvider,
        stopRepositoryProvider,
        scanItemsAnalyticsManagerProvider);
  }

  /**
   * This is the one place that calls the interactor's constructor, and get() routes through it. A
   * change to the constructor's parameters therefore needs matching changes here, in get(), in
   * create and in the fields.
   */
  public static ScanPickupItemsInteractor newInstance(TripRepository tripRepository,
      TaskRepository taskRepository, ToteRepository toteRepository,
      ChainToteRepository chainToteRepository, TripAnalyticsManager tripAnalyticsManager,
      CurrentTripInteractor currentTripInteractor, StopRepository stopRepository,
      ScanItemsAnalyticsManager scanItemsAnalyticsManager) {
    return new ScanPickupItemsInteractor(
        tripRepository,
        taskRepository,
        toteRepository,
        chainToteRepository,
        tripAnalyticsManager,
        currentTripInteractor,
        stopRepository,
        scanItemsAnalyticsManager);
  }
}
