/*
 * Dagger factory for ScanDeleteToteInteractor that stores eight providers. Each get() asks every
 * provider for a value and passes all eight straight to the interactor's constructor through
 * newInstance, with nothing injected afterward. create builds the factory from the same providers,
 * and newInstance lets a caller that already holds the eight dependencies skip the providers.
 */
package com.miroro.sparkdriver.features.trips.scanLoad;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.tote.ChainToteRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.tote.ToteRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementation of Factory.
 * It can be used to provide instances of {@link ScanDeleteToteInteractor}.
 */
public final class ScanDeleteToteInteractor_Factory implements Factory<ScanDeleteToteInteractor> {
  /**
   * All eight fields are final and set once in the constructor, and nothing here checks them for
   * null, so a null provider fails only when get() calls it.
   */
  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<ToteRepository> toteRepositoryProvider;

  private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

  private final Provider<CurrentTripInteractor> currentTripInteractorProvider;

  private final Provider<ChainToteRepository> chainToteRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ChainingTripRepository> chainingTripRepositoryProvider;

  private final Provider<ScanItemsAnalyticsManager> scanItemsAnalyticsManagerProvider;

  /**
   * The eight provider types are all distinct, so passing an argument or assigning a field in the
   * wrong slot fails to compile rather than wiring the wrong dependency.
   */
  public ScanDeleteToteInteractor_Factory(
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<ToteRepository> toteRepositoryProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
      Provider<CurrentTripInteractor> currentTripInteractorProvider,
      Provider<ChainToteRepository> chainToteRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ChainingTripRepository> chainingTripRepositoryProvider,
      Provider<ScanItemsAnalyticsManager> scanItemsAnalyticsManagerProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.toteRepositoryProvider = toteRepositoryProvider;
    this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
    this.currentTripInteractorProvider = currentTripInteractorProvider;
    this.chainToteRepositoryProvider = chainToteRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.chainingTripRepositoryProvider = chainingTripRepositoryProvider;
    this.scanItemsAnalyticsManagerProvider = scanItemsAnalyticsManagerProvider;
  }

  /**
   * Each call builds a new interactor. Whether the repositories and analytics managers are shared
   * across calls depends on how each provider is scoped, not on this factory.
   */
  @Override
  public ScanDeleteToteInteractor get() {
    return newInstance(
        taskRepositoryProvider.get(),
        toteRepositoryProvider.get(),
        tripAnalyticsManagerProvider.get(),
        currentTripInteractorProvider.get(),
        chainToteRepositoryProvider.get(),
        activityRepositoryProvider.get(),
        chainingTripRepositoryProvider.get(),
        scanItemsAnalyticsManagerProvider.get());
  }

  /**
   * Static wrapper over the constructor that takes the same eight providers in the same order.
   */
  public static ScanDeleteToteInteractor_Factory create(
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<ToteRepository> toteRepositoryProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
      Provider<CurrentTripInteractor> currentTripInteractorProvider,
      Provider<ChainToteRepository> chainToteRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ChainingTripRepository> chainingTripRepositoryProvider,
      Provider<ScanItemsAnalyticsManager> scanItemsAnalyticsManagerProvider) {
    return new ScanDeleteToteInteractor_Factory(
        taskRepositoryProvider,
        toteRepositoryProvider,
        tripAnalyticsManagerProvider,
        currentTripInteractorProvider,
        chainToteRepositoryProvider,
        activityRepositoryProvider,
        chainingTripRepositoryProvider,
        scanItemsAnalyticsManagerProvider);
  }

  /**
   * Takes ready dependencies in the order the interactor's constructor expects: task, tote, trip
   * analytics, current trip, chain tote, activity, chaining trip, then scan-items analytics. get()
   * goes through this method, so both paths build the interactor the same way, and a change to the
   * constructor's parameters needs matching changes here, in get() and in the fields.
   */
  public static ScanDeleteToteInteractor newInstance(
      TaskRepository taskRepository,
      ToteRepository toteRepository,
      TripAnalyticsManager tripAnalyticsManager,
      CurrentTripInteractor currentTripInteractor,
      ChainToteRepository chainToteRepository,
      ActivityRepository activityRepository,
      ChainingTripRepository chainingTripRepository,
      ScanItemsAnalyticsManager scanItemsAnalyticsManager) {
    return new ScanDeleteToteInteractor(
        taskRepository,
        toteRepository,
        tripAnalyticsManager,
        currentTripInteractor,
        chainToteRepository,
        activityRepository,
        chainingTripRepository,
        scanItemsAnalyticsManager);
  }
}
