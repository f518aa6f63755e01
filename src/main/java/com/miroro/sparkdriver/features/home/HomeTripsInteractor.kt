/*
 * Serves as the home screen's single entry point for trip data, covering both the chaining model
 * (ChainTripLite / ChainTrip) and the older model (TripLite / Trip). List and detail calls go
 * through repositories and log analytics around them: a "requested" event fires when the method is
 * called, and success or error events fire when the Rx chain finishes. Home-screen loads pick
 * between a plain trip list and a list zipped with today's availability text. Cancellation checks
 * look the trip up in the non-completed chaining list, then cancel tasks locally or check the
 * current chain trip's eligibility. The class keeps no mutable state of its own; the current trip,
 * caches, settings flags and screen-load timestamps all live in the injected repositories and
 * interactors.
 */
package com.miroro.sparkdriver.features.home

import android.location.Location
import com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.ChainTripDetailsAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.ChainTripLiteAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager
import com.miroro.sparkdriver.chaining.home.models.HomeChainingTripLiteResponse
import com.miroro.sparkdriver.chaining.repository.frauddetection.FraudDetectionRepository
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripLiteRepository
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository
import com.miroro.sparkdriver.data.cache.CacheRepository
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.common.DriverNotFoundException
import com.miroro.sparkdriver.data.model.common.NotEligibleForCancellationException
import com.miroro.sparkdriver.data.model.common.TripNotFoundException
import com.miroro.sparkdriver.data.model.common.TripNotStartedException
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.offer.AvailableOffersCount
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.HomeTripLiteResponse
import com.miroro.sparkdriver.data.model.trip.PointOfInterest
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.data.notification.NotificationRepository
import com.miroro.sparkdriver.data.offer.OfferRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.extensions.hasStarted
import com.miroro.sparkdriver.extensions.isCompleted
import com.miroro.sparkdriver.extensions.isTripEligibleForPrePickupCancel
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.mapper.toLatLong
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository
import com.miroro.sparkdriver.sharedprefs.ScreenLoadTimeRepository
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.sparkdriver.tracking.TrackingServiceManager
import com.miroro.sparkdriver.util.AvailabilityUtils
import io.reactivex.Completable
import io.reactivex.Single
import java.util.TimeZone

/**
 * Every collaborator is injected through the constructor, and no method here reassigns any of
 * them.
 */
class HomeTripsInteractor(
  private val tripRepository: TripRepository,
  private val chainingTripRepository: ChainingTripRepository,
  private val chainingTripLiteRepository: ChainingTripLiteRepository,
  private val driverInteractor: DriverInteractor,
  private val availabilityRepository: AvailabilityRepository,
  private val offerRepository: OfferRepository,
  private val settingsRepository: SettingsRepository,
  private val configVersionRepository: ConfigVersionRepository,
  private val tripAnalyticsManager: TripAnalyticsManager,
  private val tripLiteAnalyticsManager: TripLiteAnalyticsManager,
  private val chainTripDetailsAnalyticsManager : ChainTripDetailsAnalyticsManager,
  private val chainTripLiteAnalyticsManager : ChainTripLiteAnalyticsManager,
  private val estimatedArrivalInteractor: EstimatedArrivalInteractor,
  private val trackingServiceManager: TrackingServiceManager,
  private val currentTripInteractor: CurrentTripInteractor,
  private val cacheRepository: CacheRepository,
  private val featureFlagProvider : FeatureFlagProvider,
  private val fraudDetectionRepository : FraudDetectionRepository,
  private val currentChainTripInteractor: CurrentChainTripInteractor,
  private val fraudDetectionAnalyticsManager: FraudDetectionAnalyticsManager,
  private val chainingTrackingServiceManager: ChainingTrackingServiceManager,
  private val screenLoadTimeAnalyticsManager : ScreenLoadTimeAnalyticsManager,
  private var screenLoadTimeRepository : ScreenLoadTimeRepository,
  private val appNotificationManager: AppNotificationManager,
  private val notificationRepository: NotificationRepository
) {

  // ------- chain apis --------------------------------------------------------

  fun fetchChainingTripLiteData(forceRefresh: Boolean = true): Single<HomeChainingTripLiteResponse> = driverInteractor.getDriver()
    .flatMap { driver -> fetchChainingTripLiteData(forceRefresh, driver) }

  // Builds the response from trips alone, with no availability text; the variant that carries
  // availability comes from fetchChainingTripsAndAvailability.
  private fun fetchChainingTripLiteData(forceRefresh: Boolean = true, driver: Driver) =
    fetchChainingTripLiteList(forceRefresh, driver)
      .map { trips -> HomeChainingTripLiteResponse(trips) }

  // Passes forceRefresh = false to the repository and matches tripId exactly, case-sensitively. On
  // success it emits the ChainTripLite found in the list, not the value produced by
  // handleCancellation.
  fun checkForTripOrTaskCancellation(canceledTripId: String, taskData: List<TaskData>? = null): Single<ChainTripLite> {
    return fetchChainingTripLiteData(forceRefresh = false)
      .flatMap { response ->
        val trip = response.trips.find { it.tripId.equals(canceledTripId, false) }
        when {
          // Trips missing from the list land here, and that includes completed trips, because
          // fetchChainingTripLiteList filters them out.
          trip == null -> {
            Single.error<ChainTripLite>(TripNotFoundException())
          }
          // A trip that has not started cannot be cancelled through this path, so the error
          // carries the trip's displayId for the caller.
          !trip.hasStarted() -> {
            Single.error<ChainTripLite>(TripNotStartedException(trip.tripMetaData.displayId))
          }
          else -> {
            // Only success or failure of handleCancellation matters here; its emitted value is
            // discarded in favour of the lite trip.
            handleCancellation(canceledTripId, taskData)
              .map {
                val chainTripLite = trip
                chainTripLite
              }
          }
        }
      }
  }

  // With no task data, the whole trip is checked for cancellation eligibility. With task data,
  // local task cancellation is tried first, and the trip-level eligibility check runs only when
  // checkAndCancelActivitiesLocally returns null.
  fun handleCancellation(canceledTripId: String, taskData: List<TaskData>? = null) =
    when (taskData) {
      null -> checkEligibilityForTripCancellation(canceledTripId)
      else -> cancelTasksLocally(canceledTripId, taskData) ?: checkEligibilityForTripCancellation(canceledTripId)
    }

  private fun cancelTasksLocally(canceledTripId: String, cancelledTasks: List<TaskData>) =
    currentChainTripInteractor.checkAndCancelActivitiesLocally(canceledTripId, cancelledTasks)

  // Succeeds only when the current chain trip is the cancelled trip and is eligible for pre-pickup
  // cancel. A different current trip also produces NotEligibleForCancellationException.
  private fun checkEligibilityForTripCancellation(canceledTripId: String): Single<ChainTrip> =
    currentChainTripInteractor.getCurrentTrip().flatMap { trip: ChainTrip ->
      if (trip.tripId == canceledTripId && trip.isTripEligibleForPrePickupCancel()) {
        Single.just(trip)
      } else {
        Single.error(NotEligibleForCancellationException())
      }
    }

  // The tracking service is stopped only after clearCurrentTrip completes; if clearing fails,
  // tracking keeps running.
  fun clearAndStopCurrentChainingTrip() =
    currentChainTripInteractor.clearCurrentTrip().doOnComplete { chainingTrackingServiceManager.stopTripTrackingService() }

  // The "requested" event is logged when this method is called, even if the Single is never
  // subscribed. Because doOnError sits before onErrorResumeNext, only network failures are logged,
  // and failures of the backup list reach the caller without being logged. The completed-trip
  // filter applies to network and backup results alike; for example, 3 trips with 1 completed
  // yield 2.
  fun fetchChainingTripLiteList(forceRefresh: Boolean = true, driver: Driver) : Single<List<ChainTripLite>> {
    chainTripLiteAnalyticsManager.logUpcomingTripsRequested()
    return chainingTripLiteRepository.fetchTripLiteList(forceRefresh, driver.driverUserId)
      .doOnSuccess {
        chainTripLiteAnalyticsManager.logUpcomingChainTripsSuccess(it)
      }
      .doOnError {
        chainTripLiteAnalyticsManager.error(it, "Error on getting chainTripLite data")
      }
      .onErrorResumeNext { chainingTripLiteRepository.fetchBackupTripList() }
      .map { trips ->
        trips.filter { !it.isCompleted() }
      }
  }

  // Errors are logged with the tripId and localizedMessage and then passed to the caller
  // unchanged, with no fallback source.
  fun fetchChainingTripDetails(tripId: String): Single<ChainTrip> {
    chainTripDetailsAnalyticsManager.logTripDetailsRequested(tripId)
    return chainingTripRepository.fetchTripDetails(tripId)
      .doOnError {
        chainTripDetailsAnalyticsManager.error(
          tripId,
          it,
          "Error on fetching Trip Details for tripId:$tripId error: ${it.localizedMessage}"
        )
      }
      .doOnSuccess { chainTripDetailsAnalyticsManager.logChainTripDetailsSuccess(it) }
  }

  // The fetched detail only reaches analytics; ignoreElement turns the result into a Completable,
  // so callers learn only whether the fetch succeeded.
  fun fetchChainingTripDetailsLite(tripId: String): Completable {
    chainTripLiteAnalyticsManager.logChainTripDetailsLiteRequested(tripId)
    return chainingTripRepository.fetchTripDetailLite(tripId)
      .doOnSuccess {
        chainTripLiteAnalyticsManager.logChainTripDetailsLiteSuccess(it)
      }.doOnError {
        chainTripLiteAnalyticsManager.logChainTripDetailsLiteError(tripId, it, "Error in getting tripDetailsLite")
      }.ignoreElement()
  }

  fun fetchLocalChainingTripLite(tripId: String) = chainingTripLiteRepository.getTripLite(tripId)

  fun fetchLocalTripList() = chainingTripLiteRepository.fetchBackupTripList()

  // Legacy counterpart of the private fetchChainingTripLiteData, with no availability text in the
  // response.
  fun fetchTrips(refreshData: Boolean, driver: Driver): Single<HomeTripLiteResponse> =
    fetchTripLiteList(refreshData, driver).map { trips -> HomeTripLiteResponse(trips) }

  // Uses the default forceRefresh = true on both branches.
  fun fetchHomeChainingTripLiteData(driver: Driver): Single<HomeChainingTripLiteResponse> {
    return if (shouldFetchAvailability(driver)) {
      fetchChainingTripsAndAvailability(driver)
    } else {
      fetchChainingTripLiteData(driver = driver)
    }
  }

  // Same availability decision as fetchHomeChainingTripLiteData, applied to the legacy trip list.
  fun fetchHomeTripLiteData(refreshData: Boolean, driver: Driver): Single<HomeTripLiteResponse> {
    return if (shouldFetchAvailability(driver)) {
      fetchTripsAndAvailability(refreshData, driver)
    } else {
      fetchTrips(refreshData, driver)
    }
  }

  // All three conditions must hold. Because of the `== false` comparison, a null capability or
  // boosterOffer yields null == false, which is false, so no availability is fetched. For example,
  // a freelancer with on-demand offers off and boosterOffer.featureEnabled = false gets
  // availability; the same driver with capability = null does not.
  private fun shouldFetchAvailability(
    driver: Driver
  ) = !featureFlagProvider.isOnDemandOffersEnabled
    && driver.capability?.boosterOffer?.featureEnabled == false
    && driver.isFreelancer


  // Single.zip subscribes to both sources and fails if either fails. The trip list already falls
  // back to the backup list, so in practice a failure comes from availability or from the backup
  // read.
  private fun fetchChainingTripsAndAvailability(driver: Driver): Single<HomeChainingTripLiteResponse> {
    val observable1 = fetchChainingTripLiteList(driver = driver)
    val observable2 = getUserAvailability(driver)
    return Single.zip(
      observable1,
      observable2,
      { trips, availability -> HomeChainingTripLiteResponse(trips, availability) }
    )
  }

  private fun fetchTripsAndAvailability(
    refreshData: Boolean,
    driver: Driver
  ): Single<HomeTripLiteResponse> {
    // Unlike the chaining path, the legacy list has no backup fallback, so any error from it also
    // fails the zip.
    val observable1 = fetchTripLiteList(refreshData, driver)
    val observable2 = getUserAvailability(driver)
    return Single.zip(
      observable1,
      observable2,
      { trips, availability -> HomeTripLiteResponse(trips, availability) }
    )
  }

  // After the list arrives, its trip ids go to clearCurrentTripIfInvalid, and the list is emitted
  // only once that Completable finishes. Since doOnError comes after flatMap, it logs both fetch
  // errors and clearing errors.
  private fun fetchTripLiteList(refreshData: Boolean, driver: Driver): Single<List<TripLite>> {
    tripLiteAnalyticsManager.logUpcomingTripsRequested()
    return tripRepository.getTripLiteList(refreshData, driver)
      .flatMap { trips -> currentTripInteractor.clearCurrentTripIfInvalid(trips.map { it.tripId }).andThen(Single.just(trips)) }
      .doOnError { tripLiteAnalyticsManager.error(it,"Error on getting tripLite data") }
      .doOnSuccess { tripLiteAnalyticsManager.logUpcomingTripsSuccess(it) }
  }


  // Reads the cached text when the method is called, not on subscribe. A null or empty value
  // triggers a weekly-schedule fetch, from which today's text is derived.
  private fun getUserAvailability(driver: Driver): Single<String> {
    val todaysAvailabilityText = availabilityRepository.getTodaysAvailabilityText()
    return if (!todaysAvailabilityText.isNullOrEmpty()) {
      Single.just(todaysAvailabilityText)
    } else {
      availabilityRepository.getWeeklySchedule(
        driver.driverUserId,
        true
      ).map { AvailabilityUtils.getTodaysAvailabilityText(it.dayOfWeekScheduleList) }
    }
  }

  /**
   * Gets the driver's fresh state, optionally clearing the cached driver first.
   */
  fun getFreshDriverState(
    clearCache: Boolean = false,
    refreshData: Boolean = true
  ): Single<Driver> {
    // The cache is removed first, so getDriver(true) cannot be served from it.
    val driverSingle = if (clearCache) {
      // get driver from network.
      cacheRepository.removeDriverCache().andThen(driverInteractor.getDriver(true))
    } else {
      driverInteractor.getDriver(refreshData)
    }
    // When clearCache is true and refreshData is false, no retry is added, so a network failure
    // goes straight to DriverNotFoundException.
    val fallbackSingle = if (refreshData) {
      // on failure, retry without refreshing
      driverSingle.onErrorResumeNext { driverInteractor.getDriver(false) }
    } else {
      driverSingle
    }
    // Any error still left becomes DriverNotFoundException and the original cause is dropped. For
    // example, with both flags true: remove cache, then getDriver(true); if that fails,
    // getDriver(false); if that also fails, DriverNotFoundException.
    return fallbackSingle
      .onErrorResumeNext { Single.error(DriverNotFoundException()) }
  }

  internal fun getCurrentTrip(): Single<Trip> = currentTripInteractor.getCurrentTrip()

  fun setCurrentTrip(trip: Trip): Single<Trip> = currentTripInteractor.setCurrentTrip(trip)

  fun clearAndStopCurrentTrip() = currentTripInteractor.clearCurrentTrip()
    .doOnComplete { trackingServiceManager.stopTripTrackingService() }

  // Reads the elapsed time since app start, logs it, then resets the stored start time to 0. If
  // reading the difference fails, nothing is logged or reset.
  fun logHomeWithNoTripNoOfferLoadTime(): Completable {
    return screenLoadTimeRepository.getTimeDiffFromAppStart()
            .map {
              screenLoadTimeAnalyticsManager.logHomeWithNoTripNoOfferTime(it)
            }.flatMapCompletable {
              screenLoadTimeRepository.setAppStartTime(0)
            }
  }

  // Same read, log and reset sequence as logHomeWithNoTripNoOfferLoadTime, recorded as the
  // with-trip load time.
  fun logHomeWithTripLoadTime(): Completable {
    return screenLoadTimeRepository.getTimeDiffFromAppStart()
            .map {
              screenLoadTimeAnalyticsManager.logHomeWithTripLoadTime(it)
            }.flatMapCompletable {
              screenLoadTimeRepository.setAppStartTime(0)
            }
  }

  // Same read, log and reset sequence, recorded as the with-offer load time.
  fun logHomeWithOfferLoadTime() : Completable {
    return screenLoadTimeRepository.getTimeDiffFromAppStart()
            .map {
              screenLoadTimeAnalyticsManager.logHomeWithOfferLoadTime(it)
            }.flatMapCompletable {
              screenLoadTimeRepository.setAppStartTime(0)
            }
  }

  // Delegates directly, so analytics behaviour matches getAvailableOffersCount.
  fun fetchAvailableOffersCount(driver: Driver): Single<AvailableOffersCount> = getAvailableOffersCount(driver)

  // The request event fires at call time; errors are logged and passed on without a fallback.
  fun getAvailableOffersCount(driver: Driver): Single<AvailableOffersCount> {
    tripAnalyticsManager.getAvailableOffersCountRequested()
    return offerRepository.getAvailableOffersCount(driver.driverUserId).doOnError {
      tripAnalyticsManager.getAvailableOffersCountError(it, "Error on available offers count")
    }.doOnSuccess {
      tripAnalyticsManager.getAvailableOffersCountResult(it)
    }
  }

  /**
   * Get source status of Trip
   *
   * @param trip : trip
   * @param location: Current Location
   * @return Single<EstimatedArrivalTime>
   */
  fun getEta(trip: Trip, location: Location): Single<EstimatedArrivalTime> {
    // The point of interest is the delivery start point, and its third argument is the default
    // time zone's display name, not its ID.
    val poi =
      PointOfInterest(trip.deliveryStartPoint.latitude, trip.deliveryStartPoint.longitude, TimeZone.getDefault().displayName)
    // The status is fixed to ENROUTE_TO_PICKUP whatever the trip's actual state.
    val tripStatus = TripStatus.ENROUTE_TO_PICKUP
    return estimatedArrivalInteractor.getEta(trip, location, poi, tripStatus)
      .doOnSuccess {
        tripAnalyticsManager.sendEstimatedArrivalTime(trip, it.estimatedArrivalTimeResponse)
      }.doOnError {
        tripAnalyticsManager.error(trip, it, "Error on get Eta")
      }
  }

  // Chaining trips get their ETA from the remote trip-start validation instead of
  // estimatedArrivalInteractor. The validation's transitStatus and deltaTime are wrapped as an
  // EstimatedArrivalTime tagged REMOTE, and every analytics event is attributed to
  // SourceScreen.HOME.
  fun getChainingEta(tripId: String, location: Location): Single<EstimatedArrivalTime> {
    fraudDetectionAnalyticsManager.logValidateTripStartRequested(tripId, location, SourceScreen.HOME)
    return fraudDetectionRepository.validateTripStart(tripId, location.toLatLong())
        .map { eta ->
          EstimatedArrivalTime(
              EstimatedArrivalTimeResponse(
                  eta.transitStatus,
                  eta.deltaTime
              ), EstimatedArrivalTimeValidationSource.REMOTE
          )
        }
        .doOnSuccess { eta ->
          fraudDetectionAnalyticsManager.logValidateTripStartResult(tripId, location, SourceScreen.HOME, eta)
        }.doOnError { error ->
          fraudDetectionAnalyticsManager.logValidateTripStartError(tripId, location, SourceScreen.HOME, error)
        }
  }

  // Stores the flag that shouldRefreshHomeScreen reads back.
  fun setRefreshHomeScreen(refresh: Boolean) = settingsRepository.setRefreshHomeScreen(refresh)

  fun shouldRefreshHomeScreen(): Boolean = settingsRepository.getRefreshHomeScreen()

  // The repository takes tripId before tripExternalId, while analytics are keyed by tripExternalId
  // and the error message records both.
  fun fetchTripDetails(tripExternalId: String, tripId: String, driver: Driver): Single<Trip> {
    tripLiteAnalyticsManager.logTripDetailsRequested(tripExternalId)
    return tripRepository.fetchTripDetails(tripId, tripExternalId, driver)
      .doOnError {
        tripLiteAnalyticsManager.logTripDetailsError(
          tripExternalId,
          "Error on fetching Trip Details for tripId:$tripId & tripExternalId:$tripExternalId error: ${it.localizedMessage}"
        )
      }
      .doOnSuccess { tripLiteAnalyticsManager.logTripDetailsSuccess(it) }
  }

  // Unlike fetchTripDetails, this takes only the external id, and the error event records just the
  // error's localizedMessage.
  fun fetchTripDetailsFromRemote(tripExternalId:String, driver: Driver): Single<Trip> {
    tripLiteAnalyticsManager.logTripDetailsRequested(tripExternalId)
    return tripRepository.getTripDetailsFromRemote(tripExternalId,driver)
      .doOnSuccess {
        tripLiteAnalyticsManager.logTripDetailsSuccess(it)
      }
      .doOnError {
        tripLiteAnalyticsManager.logTripDetailsError(tripExternalId,it.localizedMessage)
      }
  }

  // No request event is logged here; analytics fire only on the result of the start call.
  fun startTrip(trip: Trip, location: Location) =
      tripRepository.startTrip(trip, location)
        .doOnSuccess { tripAnalyticsManager.enRouteToPickup(it) }
        .doOnError { tripAnalyticsManager.error(trip, it, "Error on en route to pickup") }

  internal fun getCompanyAlertConfig() = configVersionRepository.getAlertConfig()

  internal fun getVersionException() = configVersionRepository.getVersionException()

  // doAfterSuccess runs the cleanup after the notification has reached the subscriber. The offer
  // notification is cleared only when tripId is non-null. Clearing the pending notification is
  // subscribed fire-and-forget, its errors are swallowed by onErrorComplete, and its Disposable is
  // not kept.
  fun getPendingCancellationNotification() : Single<Notification> {
    return notificationRepository.getPendingCancellationNotification().doAfterSuccess {
      it.tripId?.let { tripId -> clearOfferNotification(tripId) }
      clearPendingTripExpiryNotification(it.type).onErrorComplete().subscribe()
    }
  }

  // Passes the enum constant's name as the type string.
  fun clearPendingTripExpiryNotification(type : NotificationType) : Completable {
    return notificationRepository.clearOrderCancellationNotification(type.name)
  }

  // Returns Unit; cancelling the offer notification happens synchronously through
  // appNotificationManager.
  fun clearOfferNotification(tripId: String) {
    return appNotificationManager.cancelOfferNotification(tripId)
  }

}
