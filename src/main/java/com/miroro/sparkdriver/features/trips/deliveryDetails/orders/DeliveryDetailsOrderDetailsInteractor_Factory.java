/*
 * Creates DeliveryDetailsOrderDetailsInteractor objects for Dagger from six providers. The
 * providers are stored at construction. Each get call resolves all six and passes them to
 * newInstance, which calls the interactor constructor in the same parameter order. Callers that
 * already hold the dependencies can use newInstance directly.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.orders;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.trips.ReturnsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryDetailsOrderDetailsInteractor_Factory implements Factory<DeliveryDetailsOrderDetailsInteractor> {
  /**
   * There is one provider per interactor constructor parameter, in the same order, and none is
   * resolved until get runs.
   */
  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<TaskDetailRepository> taskDetailRepositoryProvider;

  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<ReturnsUseCase> returnsUseCaseProvider;

  private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

  private final Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider;

  public DeliveryDetailsOrderDetailsInteractor_Factory(
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<TaskDetailRepository> taskDetailRepositoryProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<ReturnsUseCase> returnsUseCaseProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
      Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.taskDetailRepositoryProvider = taskDetailRepositoryProvider;
    this.driverInteractorProvider = driverInteractorProvider;
    this.returnsUseCaseProvider = returnsUseCaseProvider;
    this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
    this.currentChainTripInteractorProvider = currentChainTripInteractorProvider;
  }

  @Override
  public DeliveryDetailsOrderDetailsInteractor get() {
    // Resolves the providers in declaration order on every call, so each call yields a new
    // interactor. Whether the underlying repositories and interactors are shared depends on how
    // each Provider is scoped.
    return newInstance(taskRepositoryProvider.get(), taskDetailRepositoryProvider.get(), driverInteractorProvider.get(), returnsUseCaseProvider.get(), tripAnalyticsManagerProvider.get(), currentChainTripInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static DeliveryDetailsOrderDetailsInteractor_Factory create(
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<TaskDetailRepository> taskDetailRepositoryProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<ReturnsUseCase> returnsUseCaseProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
      Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider) {
    return new DeliveryDetailsOrderDetailsInteractor_Factory(taskRepositoryProvider, taskDetailRepositoryProvider, driverInteractorProvider, returnsUseCaseProvider, tripAnalyticsManagerProvider, currentChainTripInteractorProvider);
  }

  /**
   * The single place where the interactor constructor is called; get uses it, and direct callers
   * can too.
   */
  public static DeliveryDetailsOrderDetailsInteractor newInstance(TaskRepository taskRepository,
      TaskDetailRepository taskDetailRepository, DriverInteractor driverInteractor,
      ReturnsUseCase returnsUseCase, TripAnalyticsManager tripAnalyticsManager,
      CurrentChainTripInteractor currentChainTripInteractor) {
    return new DeliveryDetailsOrderDetailsInteractor(taskRepository, taskDetailRepository, driverInteractor, returnsUseCase, tripAnalyticsManager, currentChainTripInteractor);
  }
}
