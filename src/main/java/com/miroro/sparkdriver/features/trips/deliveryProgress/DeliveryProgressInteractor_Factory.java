/*
 * Builds DeliveryProgressInteractor instances for Dagger from six providers. The constructor and
 * create only store the providers, and nothing is resolved until get runs. get pulls one value
 * from each provider and passes them to newInstance, which calls the interactor constructor. A
 * change to that constructor's parameters therefore needs matching changes to newInstance, get,
 * create and this class's constructor.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.home.EstimatedArrivalInteractor;
import com.miroro.sparkdriver.features.trips.CallCustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryProgressInteractor_Factory implements Factory {
    private final Provider<CallCustomerRepository> callCustomerRepositoryProvider;
    private final Provider<CurrentTripInteractor> currentTripInteractorProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<EstimatedArrivalInteractor> estimatedArrivalInteractorProvider;
    private final Provider<TaskRepository> taskRepositoryProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

    /**
     * This parameter order is the order callers must use, and it differs from the alphabetical
     * field order. Swapping two providers of different types fails to compile, but this list must
     * stay aligned with create.
     */
    public DeliveryProgressInteractor_Factory(Provider<EstimatedArrivalInteractor> estimatedArrivalInteractorProvider,
            Provider<DriverInteractor> driverInteractorProvider, Provider<TaskRepository> taskRepositoryProvider,
            Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
            Provider<CurrentTripInteractor> currentTripInteractorProvider,
            Provider<CallCustomerRepository> callCustomerRepositoryProvider) {
        this.estimatedArrivalInteractorProvider = estimatedArrivalInteractorProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
        this.currentTripInteractorProvider = currentTripInteractorProvider;
        this.callCustomerRepositoryProvider = callCustomerRepositoryProvider;
    }

    @Override
    public DeliveryProgressInteractor get() {
        // Arguments are evaluated left to right, so the providers are asked in constructor order,
        // estimated-arrival first and call-customer last. Every get call asks each provider again,
        // so whether instances are shared depends on the bindings behind the providers.
        return DeliveryProgressInteractor_Factory.newInstance(this.estimatedArrivalInteractorProvider.get(), this.driverInteractorProvider.get(), this.taskRepositoryProvider.get(), this.tripAnalyticsManagerProvider.get(), this.currentTripInteractorProvider.get(), this.callCustomerRepositoryProvider.get());
    }

    public static DeliveryProgressInteractor_Factory create(Provider<EstimatedArrivalInteractor> estimatedArrivalInteractorProvider,
            Provider<DriverInteractor> driverInteractorProvider, Provider<TaskRepository> taskRepositoryProvider,
            Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
            Provider<CurrentTripInteractor> currentTripInteractorProvider,
            Provider<CallCustomerRepository> callCustomerRepositoryProvider) {
        return new DeliveryProgressInteractor_Factory(estimatedArrivalInteractorProvider, driverInteractorProvider,
                taskRepositoryProvider, tripAnalyticsManagerProvider, currentTripInteractorProvider,
                callCustomerRepositoryProvider);
    }

    /**
     * Builds an interactor from values that are already resolved, with no providers involved. get
     * goes through here, so this class calls the constructor from one place only.
     */
    public static DeliveryProgressInteractor newInstance(EstimatedArrivalInteractor estimatedArrivalInteractor,
            DriverInteractor driverInteractor, TaskRepository taskRepository, TripAnalyticsManager tripAnalyticsManager,
            CurrentTripInteractor currentTripInteractor, CallCustomerRepository callCustomerRepository) {
        return new DeliveryProgressInteractor(estimatedArrivalInteractor, driverInteractor, taskRepository,
                tripAnalyticsManager, currentTripInteractor, callCustomerRepository);
    }
}
