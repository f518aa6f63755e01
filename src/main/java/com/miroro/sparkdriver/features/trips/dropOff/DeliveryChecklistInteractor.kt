/*
 * Runs the drop-off checklist for one delivery task. It keeps the checklist progress for each
 * task, confirms or rejects the delivery through the task repository, and logs analytics for each
 * outcome. Confirming a delivery follows a fixed order: store the signature as a proof record,
 * encode and store the photo, then read the ID-scan status, the driver and every stored proof
 * together, and send them all with the delivery. The proof-of-delivery repository is the shared
 * state: the two private save steps write to it, the zip reads from it, and a successful delivery
 * deletes the task's records. Most of the other methods hand their work straight to a repository
 * or to the analytics manager.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.location.Location
import android.net.Uri

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.UpdateIndependentPreferencesRepository
import com.miroro.sparkdriver.data.idScanStatus.local.IdScanStatusRepository
import com.miroro.sparkdriver.data.model.DeliveryChecklistState
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.IdScanData
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.ProofOfDelivery
import com.miroro.sparkdriver.data.model.ProofOfDeliveryParams
import com.miroro.sparkdriver.data.model.ProofType
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.dropOff.DeliveryChecklistDropOffData
import com.miroro.sparkdriver.data.model.version.DropOffLocation
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.tote.ToteRepository
import com.miroro.sparkdriver.extensions.BitmapToBase64Converter
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.trips.CallCustomerRepository
import com.miroro.sparkdriver.sharedprefs.DeliveryChecklistRepository
import com.miroro.sparkdriver.util.BitmapUtils
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3

import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DeliveryChecklistInteractor @Inject constructor(
        private val taskRepository: TaskRepository,
        private val toteRepository: ToteRepository,
        private val tripAnalyticsManager: TripAnalyticsManager,
        private val driverInteractor: DriverInteractor,
        private val idScanStatusRepository: IdScanStatusRepository,
        private val bitmapToBase64Converter: BitmapToBase64Converter,
        private val bitmapUtils: BitmapUtils,
        private val callCustomerRepository: CallCustomerRepository,
        private val returnReasonsRepository: ReturnReasonsRepository,
        private val deliveryChecklistRepository: DeliveryChecklistRepository,
        private val updateIndependentPreferencesRepository: UpdateIndependentPreferencesRepository,
        private val dateUtilsWrapper: DateUtilsWrapper,
        private val proofOfDeliveryRepository: ProofOfDeliveryRepository) {

    /**
     * Returns the task as the repository gives it back after delivery. The steps are chained with
     * andThen so that the signature and photo proofs are inserted before the zip subscribes to the
     * proof list. If they ran in parallel, the delivery could be sent without its proofs. Deleting
     * the proofs happens only once the delivery succeeds, so a failed attempt leaves them stored
     * for the next try.
     */
    fun confirmDelivery(trip: Trip,
                        task: Task,
                        taskLocation: LocationDetails,
                        signatureBase64: String?,
                        photoDeliveryUri: Uri?,
                        chosenDeliveryLocation: String?,
                        deliveryTime: Long
    ): Single<Task> {
        // A missing signature is what makes a delivery unattended. For example, a null signature
        // with a photo gives unattended = true, and both the success event and the error message
        // then take the unattended branch.
        val unattended = signatureBase64 == null
        // When no location was chosen, the name of the DELIVERED enum constant is used as the
        // drop-off location. The same string goes into the request and into the analytics.
        val packageDropOffLocation: String = chosenDeliveryLocation
                ?: TaskStatusType.DELIVERED.name

        // Each save step is a Completable that completes at once when its input is null. With
        // neither a signature nor a photo, the chain goes straight to the zip.
        return saveSignatureProofOfDelivery(task.tripId, task.id, signatureBase64)
                .andThen(
                        convertToBase64(photoDeliveryUri, task.id, task.tripId)
                )
                .andThen(
                        Single.zip(idScanStatusRepository.getIdScanStatus(),
                                driverInteractor.getDriver(),
                                proofOfDeliveryRepository.getProofOfDeliveryList(task.tripId, task.id),
                                Function3<IdScanData, Driver, List<ProofOfDelivery>, DeliveryChecklistDropOffData> { idScanData, driver, proofOfDeliveryList ->
                                    DeliveryChecklistDropOffData(idScanData.idScanStatus, driver, proofOfDeliveryList)
                                }))
                .flatMap {
                    // The latitude and longitude come from the task location passed in. The
                    // driver's user id comes from the zip, and the params carry the zipped proofs,
                    // the ID-scan status and the delivery time given by the caller.
                    taskRepository.delivery(trip, task, it.driver.driverUserId, ProofOfDeliveryParams(it.proofOfDeliveryList, DropOffLocation(taskLocation.latitude, taskLocation.longitude, packageDropOffLocation), unattended, it.idScanStatus, deliveryTime))
                }
                .doOnSuccess {
                    // This runs only after the repository reports success. The proofs are deleted
                    // by the id of the returned task, not the one passed in.
                    logConfirmDeliverySuccess(it, trip, taskLocation, packageDropOffLocation, unattended)
                    proofOfDeliveryRepository.deleteListProofOfDeliveryByTask(it.id)
                }
                .doOnError { tripAnalyticsManager.error(trip, task, it, getActionDescription(unattended)) }
    }

    /**
     * Error text for the analytics log. An error from any step of confirmDelivery, including the
     * photo encoding, reaches this log and still passes on to the subscriber.
     */
    private fun getActionDescription(unattended: Boolean): String {
        return if (unattended) "Error on confirm unattended delivery" else "Error on confirm attended delivery"
    }

    /**
     * The unattended event also records the location and the drop-off spot. The attended event
     * takes only the task and the trip.
     */
    private fun logConfirmDeliverySuccess(task: Task,
                                          trip: Trip,
                                          location: LocationDetails,
                                          packageDropOffLocation: String,
                                          unattended: Boolean) {

        if (unattended) {
            tripAnalyticsManager.confirmUnattendedDelivery(task, trip, location, packageDropOffLocation)
        } else {
            tripAnalyticsManager.confirmDelivery(task, trip)
        }
    }

    /**
     * The checklist state is read per task id. The save methods below write its parts one at a
     * time as the driver moves through the steps.
     */
    fun getDeliveryChecklistState(taskId: String): Single<DeliveryChecklistState> {
        return deliveryChecklistRepository.getDeliveryChecklistState(taskId)
    }

    fun clearReturnReason(taskId: String) {
        return deliveryChecklistRepository.clearReturnReason(taskId)
    }

    /**
     * Takes no task id, unlike the other calls on this repository.
     */
    fun deleteDeliveryChecklistState() {
        return deliveryChecklistRepository.deleteDeliveryChecklistState()
    }

    /**
     * The time stored here is not read by confirmDelivery, which takes the delivery time as an
     * argument.
     */
    fun saveDeliveryTime(taskId: String, timestamp: Long) {
        return deliveryChecklistRepository.saveDeliveryTime(taskId, timestamp)
    }

    fun savePackageLocation(taskId: String, location: String) {
        deliveryChecklistRepository.saveDropOffLocation(taskId, location)
    }

    fun saveScanComplete(taskId: String) {
        deliveryChecklistRepository.saveScanComplete(taskId)
    }

    fun saveReturnLabelScanned(taskId: String) {
        deliveryChecklistRepository.saveReturnLabelScanned(taskId)
    }

    fun savePhotoUri(taskId: String, photoUri: Uri) {
        deliveryChecklistRepository.savePhotoUri(taskId, photoUri);
    }

    fun saveCompressedPhotoUri(taskId: String, photoUri: Uri) {
        deliveryChecklistRepository.saveCompressedPhotoUri(taskId, photoUri);
    }

    fun saveLocation(taskId: String, taskLocation: LocationDetails) {
        deliveryChecklistRepository.saveLocation(taskId, taskLocation);
    }

    fun saveSignature(taskId: String, signature: String, taskLocation: LocationDetails) {
        // The signature is saved together with the location in a single repository call.
        deliveryChecklistRepository.saveLocationAndSignature(taskId, signature, taskLocation);
    }

    fun saveDigitalDeliveryVerified(taskId: String) {
        deliveryChecklistRepository.saveDigitalDeliveryVerified(taskId)
    }

    fun saveAgeVerified(taskId: String) {
        deliveryChecklistRepository.saveAgeVerified(taskId)
    }

    fun saveReturnReason(taskId: String, returnReason: ReturnReason) {
        deliveryChecklistRepository.saveReturnReason(taskId, returnReason);
    }

    /**
     * Stores the checklist step the driver is on, so the flow can go back to it for this task.
     */
    fun saveCurPosition(taskId: String, position: Int) {
        deliveryChecklistRepository.saveCurPosition(taskId, position)
    }

    /**
     * True once seven days or more have passed since the stored timestamp. For example, if it was
     * set at time T, then at T + 604,800,000 ms the difference equals TimeUnit.DAYS.toMillis(7),
     * and the check returns true at exactly seven days.
     */
    fun isLastProofOfDeliveryTimeStampExpiredForDriver(userId: String): Boolean {
        val lastTimeStamp = updateIndependentPreferencesRepository.getPhotoInstructionsDisplayTimeStamp(userId)
        return dateUtilsWrapper.getCurrentTimeEpoch() - lastTimeStamp >= TimeUnit.DAYS.toMillis(7)
    }

    /**
     * Stores the current epoch time for this user, which starts the seven-day window again.
     */
    fun setProofOfDeliveryTimeStampForDriver(userId: String) {
        return updateIndependentPreferencesRepository.setPhotoInstructionsDisplayTimeStamp(
                userId, dateUtilsWrapper.getCurrentTimeEpoch())
    }

    /**
     * With a non-null signature, inserts a CUSTOMER_SIGNATURE proof keyed by task and trip and
     * returns that insert. With a null signature, it falls through to an empty Completable.
     */
    private fun saveSignatureProofOfDelivery(tripId: String, taskId: String, signature: String?): Completable {
        signature?.let {
            val proofOfDelivery = ProofOfDelivery(
                    ProofType.CUSTOMER_SIGNATURE,
                    signature,
                    taskId,
                    tripId
            )

            return proofOfDeliveryRepository.insertProofOfDelivery(proofOfDelivery)
        }

        return Completable.complete();
    }

    /**
     * Loads the bitmap from the URI and encodes it to Base64. The result is stored as a
     * DELIVERY_PHOTO proof. If any stage fails, this Completable fails, and so does
     * confirmDelivery.
     */
    private fun convertToBase64(photoDeliveryUri: Uri?, taskId: String, tripId: String): Completable {
        photoDeliveryUri?.let {
            val bitmap = bitmapUtils.getBitmap(photoDeliveryUri)

            return bitmap.flatMap {
                bitmapToBase64Converter.toBase64(it)
            }.flatMapCompletable {
                proofOfDeliveryRepository.insertProofOfDelivery(ProofOfDelivery(
                        ProofType.DELIVERY_PHOTO,
                        it,
                        taskId,
                        tripId
                ))
            }
        }

        return Completable.complete()
    }

    /**
     * The wait time is passed to the call-customer repository unchanged. These three methods just
     * read its timer.
     */
    fun shouldWaitToContactCustomer(waitTime: Long): Boolean {
        return callCustomerRepository.hasTimerNotElapsed(waitTime)
    }

    fun getRemainingWaitDurationForReturn(waitTime: Long): Long {
        return callCustomerRepository.getRemainingTime(waitTime)
    }

    fun getWaitTillTimeForReturn(waitTime: Long): Long {
        return callCustomerRepository.getWaitTillTimeForReturn(waitTime)
    }

    fun loadRejectReasonCodes(rejectActionType: List<RejectActionType>): Single<List<ReturnReason>> {
        return returnReasonsRepository.getRejectReasonCodes(rejectActionType)
    }

    /**
     * Returns the task as rejected by the repository. On success, two events are logged using the
     * returned task: the rejection and then en route to return. On error, the trip id goes into
     * the message and the error still reaches the subscriber.
     */
    fun rejectOrder(trip: Trip, task: Task, returnReason: ReturnReason, taskLocation: Location): Single<Task> {
        return taskRepository.rejectTask(trip, task, returnReason, taskLocation)
                .doOnSuccess {
                    tripAnalyticsManager.rejectOrder(it, trip, returnReason)
                    tripAnalyticsManager.enRouteToReturn(it, trip)
                }
                .doOnError { tripAnalyticsManager.error(trip, it, "Error on rejecting task for trip: ${trip.tripId}") }
    }

    /**
     * Only logs analytics; the task and trip are not changed.
     */
    fun onAddressNotFound(task: Task, trip: Trip) {
        tripAnalyticsManager.onAddressNotFound(task, trip)
    }

    fun onAddressFound(task: Task, trip: Trip) {
        tripAnalyticsManager.onAddressFound(task, trip)
    }

    /**
     * The filter turns the stored task into an empty result when it has no totes. switchIfEmpty
     * then swaps in the container load, so the caller always gets a Single of the task.
     */
    fun getScannedContainersForTask(trip: Trip, task: Task): Single<Task> {
        // Loads the task's containers only when the stored task has no totes yet
        return taskRepository.getTask(task.id)
                .filter { it.totes.isNotEmpty() }
                .switchIfEmpty(
                    Single.defer {
                        // Single.defer means the container request is built only when the stored
                        // task had no totes.
                        toteRepository
                                .getContainersForTask(trip.tripId, task.id)
                                .flatMap {
                                    // The fetched containers are not used directly. The task is
                                    // read again by id from the repository.
                                    taskRepository.getTask(task.id)
                                }
                                .doOnSuccess {
                                    // The refresh event logs the task passed in, not the one just
                                    // read again.
                                    tripAnalyticsManager.refreshTotesForTask(trip.tripId, task)
                                }
                    }
                )
    }

}
