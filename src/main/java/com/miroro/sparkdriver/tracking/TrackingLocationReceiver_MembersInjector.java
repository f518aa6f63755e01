/*
 * Fills thirteen dependency fields on an existing TrackingLocationReceiver from Dagger providers.
 * create or the constructor captures the providers in a fixed positional order. injectMembers then
 * calls get on each provider once per injection and hands the value to a matching static inject
 * method. Those static methods can also be called directly to set a single field.
 */
package com.miroro.sparkdriver.tracking;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.miroro.sparkdriver.analytics.TrackingServiceAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.common.PermissionManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.sharedprefs.TaskRepository;
import com.miroro.sparkdriver.util.Schedulers;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector can be reused across many receivers; each
 * injectMembers call asks every provider again.
 */
public final class TrackingLocationReceiver_MembersInjector implements MembersInjector<TrackingLocationReceiver> {
    /**
     * Fields are declared alphabetically, unlike the constructor parameters, so match them by
     * name, not by position.
     */
    private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CurrentTripInteractor> currentTripInteractorProvider;
    /**
     * DeviceLocationRepository and TrackingServiceManager are used without an import, so they
     * resolve in this same package.
     */
    private final Provider<DeviceLocationRepository> deviceLocationRepositoryProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<FusedLocationProviderClient> locationProviderClientProvider;
    private final Provider<PermissionManager> permissionManagerProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<TaskRepository> taskRepositoryProvider;
    private final Provider<TrackingServiceAnalyticsManager> trackingServiceAnalyticsManagerProvider;
    private final Provider<TrackingServiceManager> trackingServiceManagerProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;
    private final Provider<TripRepository> tripRepositoryProvider;

    @Override
    public void injectMembers(TrackingLocationReceiver trackingLocationReceiver) {
        // Assignments follow the constructor's parameter order. A provider that throws from get
        // stops injection part-way, leaving later fields such as schedulers unset on the receiver.
        injectTripRepository(trackingLocationReceiver, this.tripRepositoryProvider.get());
        injectCurrentTripInteractor(trackingLocationReceiver, this.currentTripInteractorProvider.get());
        injectTaskRepository(trackingLocationReceiver, this.taskRepositoryProvider.get());
        injectAuthenticationRepository(trackingLocationReceiver, this.authenticationRepositoryProvider.get());
        injectTripAnalyticsManager(trackingLocationReceiver, this.tripAnalyticsManagerProvider.get());
        injectTrackingServiceAnalyticsManager(trackingLocationReceiver, this.trackingServiceAnalyticsManagerProvider.get());
        injectTrackingServiceManager(trackingLocationReceiver, this.trackingServiceManagerProvider.get());
        injectLocationProviderClient(trackingLocationReceiver, this.locationProviderClientProvider.get());
        injectContext(trackingLocationReceiver, this.contextProvider.get());
        injectDriverInteractor(trackingLocationReceiver, this.driverInteractorProvider.get());
        injectDeviceLocationRepository(trackingLocationReceiver, this.deviceLocationRepositoryProvider.get());
        injectPermissionManager(trackingLocationReceiver, this.permissionManagerProvider.get());
        injectSchedulers(trackingLocationReceiver, this.schedulersProvider.get());
    }

    /**
     * Each providerN has a distinct type argument, so the compiler rejects a swapped pair; for
     * example, provider9 is the Context and provider13 the Schedulers.
     */
    public TrackingLocationReceiver_MembersInjector(Provider<TripRepository> provider, Provider<CurrentTripInteractor> provider2, Provider<TaskRepository> provider3, Provider<IAuthenticationRepository> provider4, Provider<TripAnalyticsManager> provider5, Provider<TrackingServiceAnalyticsManager> provider6, Provider<TrackingServiceManager> provider7, Provider<FusedLocationProviderClient> provider8, Provider<Context> provider9, Provider<DriverInteractor> provider10, Provider<DeviceLocationRepository> provider11, Provider<PermissionManager> provider12, Provider<Schedulers> provider13) {
        this.tripRepositoryProvider = provider;
        this.currentTripInteractorProvider = provider2;
        this.taskRepositoryProvider = provider3;
        this.authenticationRepositoryProvider = provider4;
        this.tripAnalyticsManagerProvider = provider5;
        this.trackingServiceAnalyticsManagerProvider = provider6;
        this.trackingServiceManagerProvider = provider7;
        this.locationProviderClientProvider = provider8;
        this.contextProvider = provider9;
        this.driverInteractorProvider = provider10;
        this.deviceLocationRepositoryProvider = provider11;
        this.permissionManagerProvider = provider12;
        this.schedulersProvider = provider13;
    }

    /**
     * Static entry point that builds the injector from the same thirteen providers, in the same
     * order as the constructor.
     */
    public static MembersInjector<TrackingLocationReceiver> create(Provider<TripRepository> provider, Provider<CurrentTripInteractor> provider2, Provider<TaskRepository> provider3, Provider<IAuthenticationRepository> provider4, Provider<TripAnalyticsManager> provider5, Provider<TrackingServiceAnalyticsManager> provider6, Provider<TrackingServiceManager> provider7, Provider<FusedLocationProviderClient> provider8, Provider<Context> provider9, Provider<DriverInteractor> provider10, Provider<DeviceLocationRepository> provider11, Provider<PermissionManager> provider12, Provider<Schedulers> provider13) {
        return new TrackingLocationReceiver_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
    }

    /**
     * Writes the field directly, so TrackingLocationReceiver must keep tripRepository visible to
     * this package; there is no null check, so a null argument is stored as is.
     */
    public static void injectTripRepository(TrackingLocationReceiver trackingLocationReceiver, TripRepository tripRepository) {
        trackingLocationReceiver.tripRepository = tripRepository;
    }

    /**
     * Second step of injectMembers, fed by provider2.
     */
    public static void injectCurrentTripInteractor(TrackingLocationReceiver trackingLocationReceiver, CurrentTripInteractor currentTripInteractor) {
        trackingLocationReceiver.currentTripInteractor = currentTripInteractor;
    }

    /**
     * Fed by provider3; this TaskRepository comes from the sharedprefs package, not the data.trip
     * package that supplies TripRepository and CurrentTripInteractor.
     */
    public static void injectTaskRepository(TrackingLocationReceiver trackingLocationReceiver, TaskRepository taskRepository) {
        trackingLocationReceiver.taskRepository = taskRepository;
    }

    /**
     * Takes the IAuthenticationRepository interface type and is fed by provider4.
     */
    public static void injectAuthenticationRepository(TrackingLocationReceiver trackingLocationReceiver, IAuthenticationRepository iAuthenticationRepository) {
        trackingLocationReceiver.authenticationRepository = iAuthenticationRepository;
    }

    /**
     * Fed by provider5, and kept separate from the tracking service analytics manager injected
     * next from provider6.
     */
    public static void injectTripAnalyticsManager(TrackingLocationReceiver trackingLocationReceiver, TripAnalyticsManager tripAnalyticsManager) {
        trackingLocationReceiver.tripAnalyticsManager = tripAnalyticsManager;
    }

    public static void injectTrackingServiceAnalyticsManager(TrackingLocationReceiver trackingLocationReceiver, TrackingServiceAnalyticsManager trackingServiceAnalyticsManager) {
        trackingLocationReceiver.trackingServiceAnalyticsManager = trackingServiceAnalyticsManager;
    }

    /**
     * Fed by provider7; TrackingServiceManager_Factory in this package implements a Dagger Factory
     * of this type, so it can serve as that provider.
     */
    public static void injectTrackingServiceManager(TrackingLocationReceiver trackingLocationReceiver, TrackingServiceManager trackingServiceManager) {
        trackingLocationReceiver.trackingServiceManager = trackingServiceManager;
    }

    /**
     * Fed by provider8 with the Play services fused location client.
     */
    public static void injectLocationProviderClient(TrackingLocationReceiver trackingLocationReceiver, FusedLocationProviderClient fusedLocationProviderClient) {
        trackingLocationReceiver.locationProviderClient = fusedLocationProviderClient;
    }

    /**
     * Fed by provider9; whichever Context the binding supplies is stored, with no narrowing to the
     * application context here.
     */
    public static void injectContext(TrackingLocationReceiver trackingLocationReceiver, Context context) {
        trackingLocationReceiver.context = context;
    }

    /**
     * Tenth of the thirteen assignments, fed by provider10.
     */
    public static void injectDriverInteractor(TrackingLocationReceiver trackingLocationReceiver, DriverInteractor driverInteractor) {
        trackingLocationReceiver.driverInteractor = driverInteractor;
    }

    /**
     * Fed by provider11; like TrackingServiceManager, its type lives in this package.
     */
    public static void injectDeviceLocationRepository(TrackingLocationReceiver trackingLocationReceiver, DeviceLocationRepository deviceLocationRepository) {
        trackingLocationReceiver.deviceLocationRepository = deviceLocationRepository;
    }

    /**
     * Fed by provider12; the same PermissionManager type is also a dependency of
     * TrackingServiceManager_Factory.
     */
    public static void injectPermissionManager(TrackingLocationReceiver trackingLocationReceiver, PermissionManager permissionManager) {
        trackingLocationReceiver.permissionManager = permissionManager;
    }

    /**
     * Last assignment, fed by provider13; the type is the Schedulers class from the app's util
     * package, not RxJava's own Schedulers.
     */
    public static void injectSchedulers(TrackingLocationReceiver trackingLocationReceiver, Schedulers schedulers) {
        trackingLocationReceiver.schedulers = schedulers;
    }
}
