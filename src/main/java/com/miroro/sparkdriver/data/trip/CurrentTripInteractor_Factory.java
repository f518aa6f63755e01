/*
 * Builds CurrentTripInteractor objects for Dagger from providers of the trip repository, task
 * repository, proof-of-delivery repository and trip analytics. The constructor and create only
 * store the providers. Each get call resolves all four again and passes them to newInstance, which
 * calls the CurrentTripInteractor constructor.
 */
package com.miroro.sparkdriver.data.trip;

import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.trip.analytics.CurrentTripAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentTripInteractor_Factory implements Factory<CurrentTripInteractor> {
    private final Provider<TripRepository> tripRepositoryProvider;
    private final Provider<TaskRepository> taskRepositoryProvider;
    private final Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider;
    private final Provider<CurrentTripAnalytics> currentTripAnalyticsProvider;

    public CurrentTripInteractor_Factory(Provider<TripRepository> tripRepositoryProvider, Provider<TaskRepository> taskRepositoryProvider, Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider, Provider<CurrentTripAnalytics> currentTripAnalyticsProvider) {
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.proofOfDeliveryRepositoryProvider = proofOfDeliveryRepositoryProvider;
        this.currentTripAnalyticsProvider = currentTripAnalyticsProvider;
    }

    @Override
    public CurrentTripInteractor get() {
        // Arguments are evaluated left to right, so the providers are queried in the order trip,
        // task, proof of delivery, analytics; if one of them throws, no interactor is built.
        return newInstance(this.tripRepositoryProvider.get(), this.taskRepositoryProvider.get(), this.proofOfDeliveryRepositoryProvider.get(), this.currentTripAnalyticsProvider.get());
    }

    /**
     * Static counterpart of the constructor; it stores the same four providers without resolving
     * them.
     */
    public static CurrentTripInteractor_Factory create(Provider<TripRepository> tripRepositoryProvider, Provider<TaskRepository> taskRepositoryProvider, Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider, Provider<CurrentTripAnalytics> currentTripAnalyticsProvider) {
        return new CurrentTripInteractor_Factory(tripRepositoryProvider, taskRepositoryProvider, proofOfDeliveryRepositoryProvider, currentTripAnalyticsProvider);
    }

    /**
     * Builds an interactor from objects that are already resolved, passing them straight through
     * in constructor order.
     */
    public static CurrentTripInteractor newInstance(TripRepository tripRepository, TaskRepository taskRepository, ProofOfDeliveryRepository proofOfDeliveryRepository, CurrentTripAnalytics currentTripAnalytics) {
        return new CurrentTripInteractor(tripRepository, taskRepository, proofOfDeliveryRepository, currentTripAnalytics);
    }
}
