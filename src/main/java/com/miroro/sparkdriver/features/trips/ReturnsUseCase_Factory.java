/*
 * Creates ReturnsUseCase objects from a returns data source, a task repository and a current trip
 * interactor. The constructor and create store the three providers in that order. get resolves
 * them and passes the values to newInstance, which calls the use-case constructor.
 */
package com.miroro.sparkdriver.features.trips;

import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.db.ReturnsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnsUseCase_Factory implements Factory {
    /**
     * Fields are listed alphabetically; the constructor order is data source, task repository,
     * current trip interactor.
     */
    private final Provider<CurrentTripInteractor> currentTripInteractorProvider;
    private final Provider<ReturnsDataSource> returnsDataSourceProvider;
    private final Provider<TaskRepository> taskRepositoryProvider;

    public ReturnsUseCase_Factory(Provider<ReturnsDataSource> returnsDataSourceProvider,
                                  Provider<TaskRepository> taskRepositoryProvider,
                                  Provider<CurrentTripInteractor> currentTripInteractorProvider) {
        this.returnsDataSourceProvider = returnsDataSourceProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.currentTripInteractorProvider = currentTripInteractorProvider;
    }

    public static ReturnsUseCase_Factory create(Provider<ReturnsDataSource> returnsDataSourceProvider,
                                                Provider<TaskRepository> taskRepositoryProvider,
                                                Provider<CurrentTripInteractor> currentTripInteractorProvider) {
        return new ReturnsUseCase_Factory(returnsDataSourceProvider, taskRepositoryProvider, currentTripInteractorProvider);
    }

    /**
     * Takes resolved dependencies in constructor order, for callers that already hold them without
     * providers.
     */
    public static ReturnsUseCase newInstance(ReturnsDataSource returnsDataSource, TaskRepository taskRepository, CurrentTripInteractor currentTripInteractor) {
        return new ReturnsUseCase(returnsDataSource, taskRepository, currentTripInteractor);
    }

    /**
     * Returns a new use case on each call. Providers are called left to right, so if an earlier
     * provider throws, the later ones are not read.
     */
    public ReturnsUseCase get() {
        return ReturnsUseCase_Factory.newInstance(this.returnsDataSourceProvider.get(), this.taskRepositoryProvider.get(), this.currentTripInteractorProvider.get());
    }
}
