/*
 * Gathers the operations a trip screen needs into one facade with no state of its own. Most
 * methods pass straight through to a task, trip, current-trip, driver, returns, notification or
 * feature-flag collaborator and return its Rx type unchanged. A few add behaviour around that
 * call: cancelTasks and setDriverEnrouteToStore attach analytics callbacks for success and error,
 * clearCurrentTripAndRemoveFromDb chains three Completables in a fixed order, and
 * isCustomerChatEnableForFreelancer combines a flag with driver data.
 */
package com.miroro.sparkdriver.features.trips

import android.location.Location

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.RepositoryDataManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.ReturnItem
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.notification.NotificationRepository
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.features.driver.DriverInteractor

import io.reactivex.Completable
import io.reactivex.Single

class NewTripInteractor(private val taskRepository: TaskRepository,
                        private val driverInteractor: DriverInteractor,
                        private val tripRepository: TripRepository,
                        private val returnsUseCase: ReturnsUseCase,
                        private val tripAnalyticsManager: TripAnalyticsManager,
                        private val repositoryDataManager: RepositoryDataManager,
                        private val currentTripInteractor: CurrentTripInteractor,
                        private val notificationRepository: NotificationRepository,
                        private val featureFlagProvider: FeatureFlagProvider){

    fun loadDriver(): Single<Driver> {
        return driverInteractor.getDriver()
    }

    fun loadTripWithTasks(): Single<Trip> {
        return currentTripInteractor.getCurrentTripWithTasks()
    }

    fun getCurrentTrip(): Single<Trip> {
        return currentTripInteractor.getCurrentTrip()
    }

    fun anyTasksRejected(trip: Trip): Single<Boolean> {
        return taskRepository.anyTasksRejected(trip.tripId)
    }

    fun hasMoreTasksToDeliver(trip: Trip): Single<Boolean> {
        return taskRepository.hasMoreTasksToDeliver(trip.tripId)
    }

    fun nextTaskToDeliver(trip: Trip): Single<Task> {
        return taskRepository.nextTaskToDeliver(trip.tripId)
    }

    fun getCurrentTask(): Single<Task> {
        return taskRepository.currentTask
    }

    fun setAsCurrentTask(task: Task): Single<Task> {
        return taskRepository.setAsCurrentTask(task)
    }

    fun returnRejectedTask(trip: Trip, task: Task, location: Location): Single<Task> {
        return taskRepository.returnTask(trip, task, location)
    }

    /**
     * Deletes by order id only; tripId is used just in the analytics calls. The doOn callbacks run
     * only once the returned Completable is subscribed and do not change its outcome, so an error
     * is logged and still passed downstream.
     */
    fun cancelTasks(tripId: String, orderIds: Array<String>): Completable {
        return taskRepository.deleteTasksByOrderIds(orderIds)
            .doOnComplete { tripAnalyticsManager.deleteCanceledTasks(tripId, orderIds) }
            .doOnError {
                // contentToString prints the elements, e.g. [A1, B2], instead of the array's
                // identity.
                tripAnalyticsManager.error(it, "Error on delete canceled orderIds:${orderIds.contentToString()} from trip:$tripId")
            }
    }

    fun getAllReturnsItemsByCurrentTrip(): Single<List<ReturnItem>> {
        return returnsUseCase.getReturnItemsByCurrentTrip()
    }

    fun cleanData(): Completable {
        return repositoryDataManager.cleanData()
    }

    fun clearCurrentTrip(): Completable {
        return currentTripInteractor.clearCurrentTrip()
    }

    /**
     * andThen starts each step only after the previous one completes: first the current trip is
     * cleared, then the trip is deleted, then its trip-lite entry. An error in any step skips the
     * remaining ones.
     */
    fun clearCurrentTripAndRemoveFromDb(trip: Trip): Completable {
        return currentTripInteractor.clearCurrentTrip()
            .andThen(tripRepository.deleteTripFromDB(trip))
            .andThen(tripRepository.deleteTripFromTripLite(trip.tripId))
    }

    /**
     * The trip argument feeds only the error report; the success analytics get the trip emitted by
     * enRouteToStore.
     */
    fun setDriverEnrouteToStore(trip: Trip, location: Location): Single<Trip> {
        return tripRepository.enRouteToStore(location)
            .doOnSuccess { tripAnalyticsManager.associateEnrouteToStore(it) }
            .doOnError {
                tripAnalyticsManager.error(trip, it, "Error on setting associate en route to store")
            }
    }

    /**
     * Unlike most methods here, these two return a plain Boolean synchronously rather than an Rx
     * type.
     */
    fun fetchDriverAgentNotificationUnReadStatus(): Boolean {
        return notificationRepository.fetchDriverAgentNotificationUnReadStatus()
    }

    fun fetchDriverCustomerNotificationUnReadStatus(): Boolean {
        return notificationRepository.fetchDriverCustomerNotificationUnReadStatus()
    }

    fun isCustomerChatEnableForFreelancer(): Boolean {
        // Both must hold: the flag is on, and the current driver exists with isSparkFreelancer
        // true. A null driver or a null isSparkFreelancer gives false through the == true
        // comparison.
        return featureFlagProvider.isDriverCustomerChatEnabled && driverInteractor.getCurrentDriver()?.isSparkFreelancer == true
    }

    fun fetchTripDetails(tripId: String, tripExternalId: String, driver: Driver): Single<Trip> {
        return tripRepository.fetchTripDetails(tripId, tripExternalId, driver)
    }

    fun getManifest(tripId: String): Single<List<Task>> {
        return taskRepository.getDeliveryManifest(tripId)
    }
}
