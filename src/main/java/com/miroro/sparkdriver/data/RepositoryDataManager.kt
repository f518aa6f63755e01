/*
 * Coordinates login-time loading and logout-time wiping across the app's repositories, databases
 * and comms layer. loadLoginData fetches the driver, then branches on its flags: sortation drivers
 * pass straight through, some freelancers first trigger a weekly schedule request, and everyone
 * else is returned unchanged. cleanData runs a long chain of deletions one after another, starting
 * with the authentication data, so a failure in any step stops the remaining steps and surfaces as
 * the Completable's error. cleanPickerFlowData is a narrower variant that clears only task and
 * trip state after the same authentication wipe.
 */
package com.miroro.sparkdriver.data

import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.comms.CommsManager
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository
import com.miroro.sparkdriver.data.cache.CacheRepository
import com.miroro.sparkdriver.data.coldchain.ColdChainRepository
import com.miroro.sparkdriver.data.feedback.FeedbackRepository
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.feedback.FeedbackCause
import com.miroro.sparkdriver.data.notification.NotificationRepository
import com.miroro.sparkdriver.data.offerPrice.OfferPriceRepository
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository
import com.miroro.sparkdriver.data.reasons.ReasonCodesRepository
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.extensions.asSingle
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.trips.ReturnsItemsUseCase
import com.miroro.sparkdriver.features.trips.TripUseCase
import com.miroro.sparkdriver.room.ShoppingTaskDB
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberDB
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB
import com.miroro.sparkdriver.sharedprefs.OnBoardingConfigRepository
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository
import io.reactivex.Completable
import io.reactivex.Single

class RepositoryDataManager(
    private val authenticationRepository: IAuthenticationRepository,
    private val taskRepository: TaskRepository,
    private val tripUseCase: TripUseCase,
    private val driverInteractor: DriverInteractor,
    private val settingsRepository: SettingsRepository,
    private val returnReasonsRepository: ReturnReasonsRepository,
    private val returnsItemsUseCase: ReturnsItemsUseCase,
    private val feedbackRepository: FeedbackRepository,
    private val offerPriceRepository: OfferPriceRepository,
    private val notificationRepository: NotificationRepository,
    private val cacheRepository: CacheRepository,
    private val availabilityRepository: AvailabilityRepository,
    private val reasonCodesRepository: ReasonCodesRepository,
    private val onBoardingConfigRepository: OnBoardingConfigRepository,
    private val coldChainRepository: ColdChainRepository,
    private val shoppingTaskDB: ShoppingTaskDB,
    private val parkingBayNumberDB: ParkingBayNumberDB,
    private val sparkNowRepository: SparkNowRepository,
    private val proofOfDeliveryRepository: ProofOfDeliveryRepository,
    private val chainingTripRepository: ChainingTripRepository,
    private val featureFlagProvider: FeatureFlagProvider,
    private val plannedDistanceDB: PlannedDistanceDB,
    private val commsManager: CommsManager
) {

    /**
     * The schedule value itself is dropped by map and the same driver is re-emitted, so only the
     * success or failure of the request matters to the caller.
     */
    private fun loadDriverData(driver: Driver): Single<Driver> {
        return availabilityRepository.getWeeklySchedule(driver.driverUserId, true).map {
            driver
        }
    }

    /**
     * The order of the when branches matters: a sortation driver takes the first branch even if it
     * would also satisfy shouldFetchAvailability.
     */
    private fun loadLoginDataAccordingToDriver(driver: Driver): Single<Driver> {
        return when {
            driver.isSortation -> loadingDataForSortation(driver)
            shouldFetchAvailability(driver) -> loadDriverData(driver)
            else -> Single.just(driver)
        }
    }

    /**
     * Returns the driver through the asSingle extension; this method loads nothing else for
     * sortation drivers.
     */
    private fun loadingDataForSortation(driver: Driver): Single<Driver> {
        return driver.asSingle()
    }

    /**
     * True only when on-demand offers are off, the driver is a freelancer, and the booster-offer
     * flag is explicitly false. A null capability or boosterOffer gives null == false, which is
     * false, so no fetch happens; a freelancer with featureEnabled = true also skips it.
     */
    private fun shouldFetchAvailability(driver: Driver): Boolean {
        return !featureFlagProvider.isOnDemandOffersEnabled && driver.isFreelancer && driver.capability?.boosterOffer?.featureEnabled == false
    }

    /**
     * The inner chain is subscribed only after the authentication delete completes; each andThen
     * waits for the previous step, so deletions run in the listed order and stop at the first
     * error. deleteSettings sits inside fromAction so it runs at subscription time, not when
     * cleanData is called.
     */
    fun cleanData(): Completable = authenticationRepository.deleteUserDataAsCompletable()
        .andThen(Completable.fromAction { settingsRepository.deleteSettings() }
            .andThen(driverInteractor.deleteDriverCompletable())
            .andThen(taskRepository.cleanForLogout())
            .andThen(tripUseCase.deleteTrips())
            .andThen(tripUseCase.deleteCurrentTrip())
            .andThen(returnReasonsRepository.deleteReturnReasons())
            .andThen(returnsItemsUseCase.deleteReturnsItems())
            .andThen(feedbackRepository.deleteFeedbackCauses())
            .andThen(offerPriceRepository.deleteOffersPrice())
            .andThen(notificationRepository.deleteToken())
            .andThen(cacheRepository.cleanCacheResponse())
            .andThen(availabilityRepository.cleanData())
            .andThen(reasonCodesRepository.deleteReturnReasons())
            .andThen(onBoardingConfigRepository.deleteOnboardingConfig())
            .andThen(coldChainRepository.deleteColdChainExpiryDetails())
            .andThen(shoppingTaskDB.deleteAll())
            .andThen(parkingBayNumberDB.deleteAll())
            .andThen(tripUseCase.deleteTripsFromTripLite())
            .andThen(
                Completable.fromAction {
                    // Wrapped in fromAction so this delete runs in its place in the sequence
                    // rather than while the chain is being built.
                    sparkNowRepository.delete()
                }
            )
            .andThen(proofOfDeliveryRepository.deleteProofOfDelivery())
            .andThen(coldChainRepository.deleteColdChainExpiryAlertDetails())
            .andThen(chainingTripRepository.deleteCurrentTrip(false))
            .andThen(plannedDistanceDB.deleteAll())
            .andThen(clearComms())
        )

    /**
     * Both calls run at subscription time in this order; an exception from either becomes this
     * Completable's error.
     */
    private fun clearComms() : Completable {
        return Completable.fromAction({
            commsManager.clearCommsUser()
            commsManager.disableComms()
        })
    }

    /**
     *  This method only deletes data from picker flow.
     *  For example, accepted trips and ongoing trips
     */
    fun cleanPickerFlowData() = authenticationRepository.deleteUserDataAsCompletable()
        .andThen(
            taskRepository.cleanForLogout()
                .andThen(tripUseCase.deleteTrips())
                .andThen(tripUseCase.deleteCurrentTrip())
                .andThen(tripUseCase.deleteTripsFromTripLite())
        )

    /**
     * Any error from getDriver or from the branch-specific load propagates through flatMap to the
     * subscriber.
     */
    fun loadLoginData() = driverInteractor.getDriver()
        .flatMap { driver ->
            loadLoginDataAccordingToDriver(driver)
        }


    /**
     * Delegates directly to the feedback repository with no transformation here.
     */
    fun retrieveFeedbackCauses(): Single<List<FeedbackCause>> {
        return feedbackRepository.getFeedbackCauses()
    }



}
