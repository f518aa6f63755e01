/*
 * Produces TrackingLocationReceiver objects for Dagger. It creates each receiver with its
 * no-argument constructor and then fills thirteen dependencies through the static setters of
 * TrackingLocationReceiver_MembersInjector. The constructor only stores thirteen providers, and
 * get() resolves each one and hands it to the matching setter before returning the filled
 * receiver. Because the setters run after construction, none of these values from the factory is
 * available while the receiver's own constructor runs.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingLocationReceiver_Factory implements Factory<TrackingLocationReceiver> {
  /**
   * Resolves to data.trip.TripRepository, unlike the sharedprefs TripRepository that
   * TrackingInteractor_Factory uses. Both share the simple name, so the import decides which one
   * is injected.
   */
  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<CurrentTripInteractor> currentTripInteractorProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

  private final Provider<TrackingServiceAnalyticsManager> trackingServiceAnalyticsManagerProvider;

  private final Provider<TrackingServiceManager> trackingServiceManagerProvider;

  /**
   * Supplies the Google Play services FusedLocationProviderClient passed to
   * injectLocationProviderClient.
   */
  private final Provider<FusedLocationProviderClient> locationProviderClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<DeviceLocationRepository> deviceLocationRepositoryProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  /**
   * This is the last of thirteen providers; the constructor, create() and get() all list them in
   * this same order.
   */
  private final Provider<Schedulers> schedulersProvider;

  /**
   * Stores the providers only. No provider is called here, so building the factory does not yet
   * create any dependency.
   */
  public TrackingLocationReceiver_Factory(
      Provider<TripRepository> tripRepositoryProvider,
      Provider<CurrentTripInteractor> currentTripInteractorProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
      Provider<TrackingServiceAnalyticsManager> trackingServiceAnalyticsManagerProvider,
      Provider<TrackingServiceManager> trackingServiceManagerProvider,
      Provider<FusedLocationProviderClient> locationProviderClientProvider,
      Provider<Context> contextProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<DeviceLocationRepository> deviceLocationRepositoryProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<Schedulers> schedulersProvider) {
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.currentTripInteractorProvider = currentTripInteractorProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
    this.trackingServiceAnalyticsManagerProvider = trackingServiceAnalyticsManagerProvider;
    this.trackingServiceManagerProvider = trackingServiceManagerProvider;
    this.locationProviderClientProvider = locationProviderClientProvider;
    this.contextProvider = contextProvider;
    this.driverInteractorProvider = driverInteractorProvider;
    this.deviceLocationRepositoryProvider = deviceLocationRepositoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Each call makes and fills a new receiver, and the factory keeps no reference to it. Receivers
   * share only what the providers themselves return.
   */
  @Override
  public TrackingLocationReceiver get() {
    // Until the setters below finish, this fresh receiver's fields hold only what its own
    // constructor set.
    TrackingLocationReceiver instance = new TrackingLocationReceiver();
    // Each setter writes one field with the value from a separate provider call. A provider that
    // throws aborts get(), and the partly filled receiver is dropped.
    TrackingLocationReceiver_MembersInjector.injectTripRepository(
        instance, tripRepositoryProvider.get());
    TrackingLocationReceiver_MembersInjector.injectCurrentTripInteractor(
        instance, currentTripInteractorProvider.get());
    TrackingLocationReceiver_MembersInjector.injectTaskRepository(
        instance, taskRepositoryProvider.get());
    TrackingLocationReceiver_MembersInjector.injectAuthenticationRepository(
        instance, authenticationRepositoryProvider.get());
    TrackingLocationReceiver_MembersInjector.injectTripAnalyticsManager(
        instance, tripAnalyticsManagerProvider.get());
    TrackingLocationReceiver_MembersInjector.injectTrackingServiceAnalyticsManager(
        instance, trackingServiceAnalyticsManagerProvider.get());
    TrackingLocationReceiver_MembersInjector.injectTrackingServiceManager(
        instance, trackingServiceManagerProvider.get());
    TrackingLocationReceiver_MembersInjector.injectLocationProviderClient(
        instance, locationProviderClientProvider.get());
    TrackingLocationReceiver_MembersInjector.injectContext(instance, contextProvider.get());
    TrackingLocationReceiver_MembersInjector.injectDriverInteractor(
        instance, driverInteractorProvider.get());
    TrackingLocationReceiver_MembersInjector.injectDeviceLocationRepository(
        instance, deviceLocationRepositoryProvider.get());
    TrackingLocationReceiver_MembersInjector.injectPermissionManager(
        instance, permissionManagerProvider.get());
    // Schedulers is the final field set, after which the receiver is returned with all thirteen
    // fields assigned from this factory's providers.
    TrackingLocationReceiver_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Wraps the thirteen providers without resolving any of them; resolution waits until get().
   */
  public static TrackingLocationReceiver_Factory create(
      Provider<TripRepository> tripRepositoryProvider,
      Provider<CurrentTripInteractor> currentTripInteractorProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
      Provider<TrackingServiceAnalyticsManager> trackingServiceAnalyticsManagerProvider,
      Provider<TrackingServiceManager> trackingServiceManagerProvider,
      Provider<FusedLocationProviderClient> locationProviderClientProvider,
      Provider<Context> contextProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<DeviceLocationRepository> deviceLocationRepositoryProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<Schedulers> schedulersProvider) {
    return new TrackingLocationReceiver_Factory(
        tripRepositoryProvider,
        currentTripInteractorProvider,
        taskRepositoryProvider,
        authenticationRepositoryProvider,
        tripAnalyticsManagerProvider,
        trackingServiceAnalyticsManagerProvider,
        trackingServiceManagerProvider,
        locationProviderClientProvider,
        contextProvider,
        driverInteractorProvider,
        deviceLocationRepositoryProvider,
        permissionManagerProvider,
        schedulersProvider);
  }

  /** Proxies {@link TrackingLocationReceiver#TrackingLocationReceiver()}. */
  public static TrackingLocationReceiver newInstance() {
    // Returns the receiver without calling any setter, so none of the thirteen dependencies
    // handled by get() are assigned and the caller must inject them itself.
    return new TrackingLocationReceiver();
  }
}
