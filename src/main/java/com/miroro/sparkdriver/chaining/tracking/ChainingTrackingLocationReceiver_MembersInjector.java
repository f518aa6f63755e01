/*
 * Fills the eleven dependency fields of a ChainingTrackingLocationReceiver from Dagger providers.
 * The providers are captured once when the injector is built. Each call to injectMembers asks
 * every provider for a value and writes it straight into the receiver's fields, which must
 * therefore be visible from this package. Each static inject method sets one field and can be
 * called on its own to set a single dependency by hand. The receiver's fields hold nothing until
 * injectMembers has run, so code in the receiver must not use them before that call.
 */
package com.miroro.sparkdriver.chaining.tracking;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.common.PermissionManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.tracking.DeviceLocationRepository;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChainingTrackingLocationReceiver_MembersInjector implements MembersInjector<ChainingTrackingLocationReceiver> {

    /**
     * One provider per injected field. They are only stored here and not called until
     * injectMembers, so building the injector creates no dependencies.
     */
    private final Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider;
    private final Provider<StopRepository> stopRepositoryProvider;
    private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;
    private final Provider<ChainingTrackingServiceManager> chainingTrackingServiceManagerProvider;
    private final Provider<FusedLocationProviderClient> locationProviderClientProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<DeviceLocationRepository> deviceLocationRepositoryProvider;
    private final Provider<PermissionManager> permissionManagerProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    /**
     * Arguments are stored in the order given. All eleven parameter types are distinct, so a
     * swapped pair fails to compile rather than injecting the wrong object.
     */
    public ChainingTrackingLocationReceiver_MembersInjector(Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider, Provider<StopRepository> stopRepositoryProvider, Provider<IAuthenticationRepository> authenticationRepositoryProvider, Provider<ChainingTrackingServiceManager> chainingTrackingServiceManagerProvider, Provider<FusedLocationProviderClient> locationProviderClientProvider, Provider<Context> contextProvider, Provider<DriverInteractor> driverInteractorProvider, Provider<DeviceLocationRepository> deviceLocationRepositoryProvider, Provider<PermissionManager> permissionManagerProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.currentChainTripInteractorProvider = currentChainTripInteractorProvider;
        this.stopRepositoryProvider = stopRepositoryProvider;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.chainingTrackingServiceManagerProvider = chainingTrackingServiceManagerProvider;
        this.locationProviderClientProvider = locationProviderClientProvider;
        this.contextProvider = contextProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.deviceLocationRepositoryProvider = deviceLocationRepositoryProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static entry point that only wraps the constructor. It returns the MembersInjector interface
     * type, so callers depend on the interface and not on this class.
     */
    public static MembersInjector<ChainingTrackingLocationReceiver> create(Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider, Provider<StopRepository> stopRepositoryProvider, Provider<IAuthenticationRepository> authenticationRepositoryProvider, Provider<ChainingTrackingServiceManager> chainingTrackingServiceManagerProvider, Provider<FusedLocationProviderClient> locationProviderClientProvider, Provider<Context> contextProvider, Provider<DriverInteractor> driverInteractorProvider, Provider<DeviceLocationRepository> deviceLocationRepositoryProvider, Provider<PermissionManager> permissionManagerProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new ChainingTrackingLocationReceiver_MembersInjector(currentChainTripInteractorProvider, stopRepositoryProvider, authenticationRepositoryProvider, chainingTrackingServiceManagerProvider, locationProviderClientProvider, contextProvider, driverInteractorProvider, deviceLocationRepositoryProvider, permissionManagerProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Plain field assignment with no null check, so a null argument clears the field. Every inject
     * method below follows the same pattern.
     */
    public static void injectAuthenticationRepository(ChainingTrackingLocationReceiver chainingTrackingLocationReceiver, IAuthenticationRepository authenticationRepository) {
        chainingTrackingLocationReceiver.authenticationRepository = authenticationRepository;
    }

    public static void injectChainingTrackingServiceManager(ChainingTrackingLocationReceiver chainingTrackingLocationReceiver, ChainingTrackingServiceManager chainingTrackingServiceManager) {
        chainingTrackingLocationReceiver.chainingTrackingServiceManager = chainingTrackingServiceManager;
    }

    /**
     * Whatever Context the binding supplies is stored as it is; this method does no selection or
     * conversion of it.
     */
    public static void injectContext(ChainingTrackingLocationReceiver chainingTrackingLocationReceiver, Context context) {
        chainingTrackingLocationReceiver.context = context;
    }

    public static void injectCurrentChainTripInteractor(ChainingTrackingLocationReceiver chainingTrackingLocationReceiver, CurrentChainTripInteractor currentChainTripInteractor) {
        chainingTrackingLocationReceiver.currentChainTripInteractor = currentChainTripInteractor;
    }

    public static void injectDeviceLocationRepository(ChainingTrackingLocationReceiver chainingTrackingLocationReceiver, DeviceLocationRepository deviceLocationRepository) {
        chainingTrackingLocationReceiver.deviceLocationRepository = deviceLocationRepository;
    }

    public static void injectDriverInteractor(ChainingTrackingLocationReceiver chainingTrackingLocationReceiver, DriverInteractor driverInteractor) {
        chainingTrackingLocationReceiver.driverInteractor = driverInteractor;
    }

    public static void injectLocationProviderClient(ChainingTrackingLocationReceiver chainingTrackingLocationReceiver, FusedLocationProviderClient fusedLocationProviderClient) {
        chainingTrackingLocationReceiver.locationProviderClient = fusedLocationProviderClient;
    }

    public static void injectLogger(ChainingTrackingLocationReceiver chainingTrackingLocationReceiver, LoggerContract loggerContract) {
        chainingTrackingLocationReceiver.logger = loggerContract;
    }

    public static void injectPermissionManager(ChainingTrackingLocationReceiver chainingTrackingLocationReceiver, PermissionManager permissionManager) {
        chainingTrackingLocationReceiver.permissionManager = permissionManager;
    }

    public static void injectSchedulers(ChainingTrackingLocationReceiver chainingTrackingLocationReceiver, Schedulers schedulers) {
        chainingTrackingLocationReceiver.schedulers = schedulers;
    }

    public static void injectStopRepository(ChainingTrackingLocationReceiver chainingTrackingLocationReceiver, StopRepository stopRepository) {
        chainingTrackingLocationReceiver.stopRepository = stopRepository;
    }

    /**
     * Calls get() on each provider once per invocation. Injecting two receivers may hand them
     * separate instances or one shared instance, depending on how each binding is scoped. Each
     * field is overwritten, so calling this twice on the same receiver replaces the earlier
     * values. If a provider throws, the fields set before it stay set and the later ones keep
     * their previous values.
     */
    public void injectMembers(ChainingTrackingLocationReceiver chainingTrackingLocationReceiver) {
        // The order follows the constructor's parameter list. It matters only if a provider's
        // get() has side effects, since each field is written independently.
        injectCurrentChainTripInteractor(chainingTrackingLocationReceiver, this.currentChainTripInteractorProvider.get());
        injectStopRepository(chainingTrackingLocationReceiver, this.stopRepositoryProvider.get());
        injectAuthenticationRepository(chainingTrackingLocationReceiver, this.authenticationRepositoryProvider.get());
        injectChainingTrackingServiceManager(chainingTrackingLocationReceiver, this.chainingTrackingServiceManagerProvider.get());
        injectLocationProviderClient(chainingTrackingLocationReceiver, this.locationProviderClientProvider.get());
        injectContext(chainingTrackingLocationReceiver, this.contextProvider.get());
        injectDriverInteractor(chainingTrackingLocationReceiver, this.driverInteractorProvider.get());
        injectDeviceLocationRepository(chainingTrackingLocationReceiver, this.deviceLocationRepositoryProvider.get());
        injectPermissionManager(chainingTrackingLocationReceiver, this.permissionManagerProvider.get());
        injectSchedulers(chainingTrackingLocationReceiver, this.schedulersProvider.get());
        injectLogger(chainingTrackingLocationReceiver, this.loggerProvider.get());
    }
}
