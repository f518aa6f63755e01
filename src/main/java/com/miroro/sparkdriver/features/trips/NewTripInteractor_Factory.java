/*
 * Creates NewTripInteractor objects from nine providers covering tasks, driver, trips, returns,
 * analytics, repository data, current trip, notifications and feature flags. The constructor and
 * create only store the providers. newInstance calls the interactor's constructor with plain
 * values, and get resolves every provider and passes the results to newInstance. All three
 * signatures use the same parameter order, and because all nine types differ, a swapped argument
 * fails to compile instead of wiring the wrong object.
 */
package com.miroro.sparkdriver.features.trips;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.data.RepositoryDataManager;
import com.miroro.sparkdriver.data.notification.NotificationRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewTripInteractor_Factory implements Factory {
    /**
     * Fields are declared alphabetically rather than in constructor order; the parameter order of
     * the constructor and newInstance is the one that counts.
     */
    private final Provider<CurrentTripInteractor> currentTripInteractorProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    /**
     * Lacks the Provider suffix but holds a Provider<FeatureFlagProvider> like the other fields;
     * get calls get() on it to obtain the flag provider itself.
     */
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    private final Provider<RepositoryDataManager> repositoryDataManagerProvider;
    /**
     * Supplies a ReturnsUseCase, which ReturnsUseCase_Factory below builds from a returns data
     * source, a task repository and a current trip interactor.
     */
    private final Provider<ReturnsUseCase> returnsUseCaseProvider;
    private final Provider<TaskRepository> taskRepositoryProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;
    private final Provider<TripRepository> tripRepositoryProvider;

    /**
     * Only stores the providers. Nothing is resolved until get is called, so building the factory
     * never touches the dependencies themselves.
     */
    public NewTripInteractor_Factory(Provider<TaskRepository> taskRepositoryProvider,
                                     Provider<DriverInteractor> driverInteractorProvider,
                                     Provider<TripRepository> tripRepositoryProvider,
                                     Provider<ReturnsUseCase> returnsUseCaseProvider,
                                     Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
                                     Provider<RepositoryDataManager> repositoryDataManagerProvider,
                                     Provider<CurrentTripInteractor> currentTripInteractorProvider,
                                     Provider<NotificationRepository> notificationRepositoryProvider,
                                     Provider<FeatureFlagProvider> featureFlagProvider) {
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.returnsUseCaseProvider = returnsUseCaseProvider;
        this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
        this.repositoryDataManagerProvider = repositoryDataManagerProvider;
        this.currentTripInteractorProvider = currentTripInteractorProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.featureFlagProvider = featureFlagProvider;
    }

    /**
     * Static entry point with exactly the constructor's argument order.
     */
    public static NewTripInteractor_Factory create(Provider<TaskRepository> taskRepositoryProvider,
                                                   Provider<DriverInteractor> driverInteractorProvider,
                                                   Provider<TripRepository> tripRepositoryProvider,
                                                   Provider<ReturnsUseCase> returnsUseCaseProvider,
                                                   Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
                                                   Provider<RepositoryDataManager> repositoryDataManagerProvider,
                                                   Provider<CurrentTripInteractor> currentTripInteractorProvider,
                                                   Provider<NotificationRepository> notificationRepositoryProvider,
                                                   Provider<FeatureFlagProvider> featureFlagProvider) {
        return new NewTripInteractor_Factory(taskRepositoryProvider, driverInteractorProvider, tripRepositoryProvider, returnsUseCaseProvider, tripAnalyticsManagerProvider,
                                             repositoryDataManagerProvider, currentTripInteractorProvider, notificationRepositoryProvider, featureFlagProvider);
    }

    /**
     * Takes already resolved dependencies and passes them straight to the interactor's constructor
     * in the same order.
     */
    public static NewTripInteractor newInstance(TaskRepository taskRepository,
                                                DriverInteractor driverInteractor,
                                                TripRepository tripRepository,
                                                ReturnsUseCase returnsUseCase,
                                                TripAnalyticsManager tripAnalyticsManager,
                                                RepositoryDataManager repositoryDataManager,
                                                CurrentTripInteractor currentTripInteractor,
                                                NotificationRepository notificationRepository,
                                                FeatureFlagProvider featureFlagProvider) {
        return new NewTripInteractor(taskRepository, driverInteractor, tripRepository, returnsUseCase, tripAnalyticsManager, repositoryDataManager, currentTripInteractor,
                                     notificationRepository, featureFlagProvider);
    }

    /**
     * Resolves all nine providers left to right on every call and returns a new interactor. If any
     * provider throws, the providers after it are not read and no interactor is built.
     */
    public NewTripInteractor get() {
        return NewTripInteractor_Factory.newInstance(this.taskRepositoryProvider.get(), this.driverInteractorProvider.get(), this.tripRepositoryProvider.get(),
                                                     this.returnsUseCaseProvider.get(), this.tripAnalyticsManagerProvider.get(), this.repositoryDataManagerProvider.get(),
                                                     this.currentTripInteractorProvider.get(), this.notificationRepositoryProvider.get(), this.featureFlagProvider.get());
    }
}
