/*
 * Builds ActivityChecklistInteractor objects for Dagger by holding one javax.inject Provider for
 * each of its fourteen dependencies and resolving them only when an instance is requested. The
 * static create method is one entry point: it wraps the providers in a factory whose get method
 * pulls one value from every provider and passes them to newInstance. newInstance is the other
 * entry point: it takes already resolved dependencies and calls the interactor constructor
 * directly. Nothing is cached here, so whether instances are shared is decided by the providers
 * themselves.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import com.miroro.sparkdriver.analytics.DriverPinAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.ProofOfDeliveryInteractor;
import com.miroro.sparkdriver.chaining.dropoff.wrapper.ActivityChecklistAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.dropoff.ActivityChecklistStateRepository;
import com.miroro.sparkdriver.chaining.repository.pin.PinRepository;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.data.UpdateIndependentPreferencesRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.trips.CallCustomerRepository;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, which extends Provider, so this object can itself be
 * handed to other factories wherever a Provider of ActivityChecklistInteractor is expected.
 */
public final class ActivityChecklistInteractor_Factory implements Factory<ActivityChecklistInteractor> {
    /**
     * The fourteen provider fields are final and set once in the constructor, so the set of
     * dependency sources cannot change after construction; each is read only inside get.
     */
    private final Provider<StopRepository> stopRepositoryProvider;
    private final Provider<CallCustomerRepository> callCustomerRepositoryProvider;
    private final Provider<UpdateIndependentPreferencesRepository> updateIndependentPreferencesRepositoryProvider;
    private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;
    private final Provider<ChainingTripRepository> chainingTripRepositoryProvider;
    private final Provider<ActivityRepository> activityRepositoryProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<TaskDetailRepository> taskDetailRepositoryProvider;
    private final Provider<ActivityChecklistStateRepository> activityChecklistStateRepositoryProvider;
    private final Provider<ActivityChecklistAnalyticsManager> analyticsManagerProvider;
    private final Provider<PinRepository> pinRepositoryProvider;
    private final Provider<DriverPinAnalyticsManager> driverPinAnalyticsManagerProvider;
    private final Provider<AppLocationManager> appLocationManagerProvider;
    /**
     * Last field in declaration order, and also the last argument passed on to the interactor
     * constructor.
     */
    private final Provider<ProofOfDeliveryInteractor> podInteractorProvider;

    /**
     * Each call builds a fresh interactor, because no field stores a previously built result; any
     * scoping or reuse has to come from the component that wraps this factory.
     */
    @Override
    public ActivityChecklistInteractor get() {
        // Resolves the providers left to right in constructor parameter order, calling get on
        // every one exactly once per interactor. If any provider throws, the exception propagates
        // and no interactor is built. Because the call order is fixed, a provider with side
        // effects will always run before the ones listed after it.
        return newInstance(stopRepositoryProvider.get(), callCustomerRepositoryProvider.get(),
                updateIndependentPreferencesRepositoryProvider.get(), dateUtilsWrapperProvider.get(),
                chainingTripRepositoryProvider.get(), activityRepositoryProvider.get(),
                driverInteractorProvider.get(), taskDetailRepositoryProvider.get(),
                activityChecklistStateRepositoryProvider.get(), analyticsManagerProvider.get(),
                pinRepositoryProvider.get(), driverPinAnalyticsManagerProvider.get(),
                appLocationManagerProvider.get(), podInteractorProvider.get());
    }

    /**
     * Stores the providers as given without null checks or copying. A null provider is therefore
     * not noticed here and only fails with a NullPointerException when get is first called.
     */
    public ActivityChecklistInteractor_Factory(Provider<StopRepository> stopRepositoryProvider, Provider<CallCustomerRepository> callCustomerRepositoryProvider,
                                               Provider<UpdateIndependentPreferencesRepository> updateIndependentPreferencesRepositoryProvider,
                                               Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
                                               Provider<ChainingTripRepository> chainingTripRepositoryProvider,
                                               Provider<ActivityRepository> activityRepositoryProvider,
                                               Provider<DriverInteractor> driverInteractorProvider,
                                               Provider<TaskDetailRepository> taskDetailRepositoryProvider,
                                               Provider<ActivityChecklistStateRepository> activityChecklistStateRepositoryProvider,
                                               Provider<ActivityChecklistAnalyticsManager> analyticsManagerProvider,
                                               Provider<PinRepository> pinRepositoryProvider,
                                               Provider<DriverPinAnalyticsManager> driverPinAnalyticsManagerProvider,
                                               Provider<AppLocationManager> appLocationManagerProvider,
                                               Provider<ProofOfDeliveryInteractor> podInteractorProvider) {
        // Each assignment pairs a parameter with the field of the same name. The fourteen
        // parameter types are all different, so mixing two of them up would not compile.
        this.stopRepositoryProvider = stopRepositoryProvider;
        this.callCustomerRepositoryProvider = callCustomerRepositoryProvider;
        this.updateIndependentPreferencesRepositoryProvider = updateIndependentPreferencesRepositoryProvider;
        this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
        this.chainingTripRepositoryProvider = chainingTripRepositoryProvider;
        this.activityRepositoryProvider = activityRepositoryProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.taskDetailRepositoryProvider = taskDetailRepositoryProvider;
        this.activityChecklistStateRepositoryProvider = activityChecklistStateRepositoryProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.pinRepositoryProvider = pinRepositoryProvider;
        this.driverPinAnalyticsManagerProvider = driverPinAnalyticsManagerProvider;
        this.appLocationManagerProvider = appLocationManagerProvider;
        this.podInteractorProvider = podInteractorProvider;
    }

    /**
     * Static entry point that only forwards to the constructor, adding no validation or caching.
     * Callers can use it to obtain a factory without calling the public constructor by name.
     */
    public static ActivityChecklistInteractor_Factory create(Provider<StopRepository> stopRepositoryProvider,
                                                             Provider<CallCustomerRepository> callCustomerRepositoryProvider,
                                                             Provider<UpdateIndependentPreferencesRepository> updateIndependentPreferencesRepositoryProvider,
                                                             Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
                                                             Provider<ChainingTripRepository> chainingTripRepositoryProvider,
                                                             Provider<ActivityRepository> activityRepositoryProvider,
                                                             Provider<DriverInteractor> driverInteractorProvider,
                                                             Provider<TaskDetailRepository> taskDetailRepositoryProvider,
                                                             Provider<ActivityChecklistStateRepository> activityChecklistStateRepositoryProvider,
                                                             Provider<ActivityChecklistAnalyticsManager> analyticsManagerProvider,
                                                             Provider<PinRepository> pinRepositoryProvider,
                                                             Provider<DriverPinAnalyticsManager> driverPinAnalyticsManagerProvider,
                                                             Provider<AppLocationManager> appLocationManagerProvider,
                                                             Provider<ProofOfDeliveryInteractor> podInteractorProvider) {
        // The arguments go to the constructor in exactly the order they were received, so the
        // field layout matches the parameter list one to one.
        return new ActivityChecklistInteractor_Factory(stopRepositoryProvider,
                callCustomerRepositoryProvider,
                updateIndependentPreferencesRepositoryProvider,
                dateUtilsWrapperProvider, chainingTripRepositoryProvider, activityRepositoryProvider, driverInteractorProvider,
                taskDetailRepositoryProvider, activityChecklistStateRepositoryProvider,
                analyticsManagerProvider, pinRepositoryProvider, driverPinAnalyticsManagerProvider,
                appLocationManagerProvider, podInteractorProvider);
    }

    /**
     * Static path used when the dependencies are already resolved. It skips the providers
     * completely, so no provider is invoked and nothing is deferred. Because get delegates here,
     * the construction logic lives in a single place.
     */
    public static ActivityChecklistInteractor newInstance(StopRepository stopRepository,
                                                          CallCustomerRepository callCustomerRepository,
                                                          UpdateIndependentPreferencesRepository updateIndependentPreferencesRepository,
                                                          DateUtilsWrapper dateUtilsWrapper, ChainingTripRepository chainingTripRepository,
                                                          ActivityRepository activityRepository,
                                                          DriverInteractor driverInteractor,
                                                          TaskDetailRepository taskDetailRepository,
                                                          ActivityChecklistStateRepository activityChecklistStateRepository,
                                                          ActivityChecklistAnalyticsManager analyticsManager,
                                                          PinRepository pinRepository,
                                                          DriverPinAnalyticsManager driverPinAnalyticsManager,
                                                          AppLocationManager appLocationManager, ProofOfDeliveryInteractor podInteractor) {
        // The arguments are passed positionally and must follow the parameter order of the
        // ActivityChecklistInteractor constructor. If that constructor gains, loses or reorders a
        // parameter, this call, the provider fields, the constructor and create all need the same
        // change so that every dependency still reaches its slot.
        return new ActivityChecklistInteractor(stopRepository,
                callCustomerRepository,
                updateIndependentPreferencesRepository,
                dateUtilsWrapper, chainingTripRepository, activityRepository,
                driverInteractor, taskDetailRepository, activityChecklistStateRepository,
                analyticsManager, pinRepository, driverPinAnalyticsManager,
                appLocationManager, podInteractor);
    }
}
