/*
 * Gathers proof-of-delivery items for a drop-off task (customer signature, delivery photo,
 * delivery pin) and stores each one through ProofOfDeliveryRepository. It then reads back the
 * stored list, combines it with the ID scan status and the driver, and sends the resulting
 * DeliveryStatus. Because submitTaskPodStatus stores the items before reading the list, the status
 * it sends includes the items it has just saved. Other methods decide which proof steps apply from
 * task attributes. They also check a customer passcode against the tasks' delivery pins, keeping a
 * failed-attempt count per activity and reporting each outcome to analytics.
 */
package com.miroro.sparkdriver.chaining.dropoff.proofofdelivery

import com.miroro.sparkdriver.analytics.chaining.PodAnalyticsManager
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.model.ProofOfDeliveryConfirmationArgs
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository
import com.miroro.sparkdriver.data.idScanStatus.local.IdScanStatusRepository
import com.miroro.sparkdriver.data.model.DeliveryStatus
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.IdScanData
import com.miroro.sparkdriver.data.model.ProofOfDelivery
import com.miroro.sparkdriver.data.model.ProofType
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.trip.dropOff.DeliveryChecklistDropOffData
import com.miroro.sparkdriver.data.model.version.DropOffLocation
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository
import com.miroro.sparkdriver.extensions.BitmapToBase64Converter
import com.miroro.sparkdriver.extensions.StringToBase64Converter
import com.miroro.sparkdriver.extensions.isNotNullOrBlank
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.util.log.LoggerContract
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Holds no mutable state of its own: every result comes from the injected repositories, converters
 * and DriverInteractor, and all I/O is returned as lazy Rx types that do nothing until subscribed.
 */
class ProofOfDeliveryInteractor constructor(
    private val proofOfDeliveryRepository: ProofOfDeliveryRepository,
    private val taskDetailRepository: TaskDetailRepository,
    private val idScanStatusRepository: IdScanStatusRepository,
    private val driverInteractor: DriverInteractor,
    private val bitmapToBase64Converter: BitmapToBase64Converter,
    private val stringToBase64Converter: StringToBase64Converter,
    private val analyticsManager: PodAnalyticsManager,
    private val logger: LoggerContract
) {

    /**
     * The ID scan status is cleared only after the task's list has been deleted; if deletion
     * fails, the status is left as it was. removeIdScanStatus takes no task id, so it clears
     * whatever status the repository holds, not one tied to this task.
     */
    fun deleteProofOfDeliveryListByTaskId(taskId: String): Completable =
        proofOfDeliveryRepository.deleteListProofOfDeliveryByTask(taskId).andThen(removeIdScanStatus())


    fun isDropOffLocationForPODRequired(
        isTypeDropOff: Boolean,
        currentActivityTaskDetails: List<TaskDetails>
    ): Boolean {
        return if (isTypeDropOff) {
            // The check reads photoPodRequired, and any returns false for an empty list, so a
            // drop-off with no task details needs no location.
            currentActivityTaskDetails.any { it.taskAttributes.photoPodRequired }
        } else false
    }

    fun isPhotoForPODRequired(
        isTypeDropOff: Boolean,
        currentActivityTaskDetails: List<TaskDetails>
    ): Boolean {
        return if (isTypeDropOff) {
            // True only for a drop-off where at least one task has photoPodRequired set; for a
            // non-drop-off the list is never examined.
            currentActivityTaskDetails.any { it.taskAttributes.photoPodRequired }
        } else false
    }

    fun isSignatureForPODRequired(
        isTypeDropOff: Boolean,
        currentActivityTaskDetails: List<TaskDetails>
    ): Boolean {
        return if (isTypeDropOff) {
            // A single task with signatureRequired is enough to require a signature for the whole
            // activity.
            currentActivityTaskDetails.any { it.taskAttributes.signatureRequired }
        } else false
    }

    fun isPinValidationForPODRequired(
        isCustomerDropOff: Boolean,
        currentActivityTaskDetails: List<TaskDetails>
    ): Boolean {
        return if (isCustomerDropOff) {
            // A pin that is null, empty or whitespace does not count, so a task must carry a
            // non-blank deliveryPin to trigger validation.
            currentActivityTaskDetails.any { it.deliveryPin.isNotNullOrBlank() }
        } else false
    }

    /**
     * fromAction defers the removal until subscription, so building the chain in
     * deleteProofOfDeliveryListByTaskId does not clear the status before the delete has run.
     */
    private fun removeIdScanStatus(): Completable = Completable.fromAction {
        idScanStatusRepository.removeIdScanStatus()
    }


    /**
     * Steps run strictly in order: save the items, load the checklist data, build the status, send
     * it. An error at any step stops the later ones, but items already inserted are not rolled
     * back.
     */
    fun submitTaskPodStatus(
        currentTripId: String,
        taskId: String,
        orderId: String,
        stopId: String,
        activityId: String,
        podArgs: ProofOfDeliveryConfirmationArgs,
    ): Completable =
        saveProofOfDeliveryItems(currentTripId, taskId, podArgs)
            .andThen(getDeliveryChecklistDropOffData(currentTripId, taskId))
            .flatMapCompletable { deliveryChecklistDropOffData ->
                val deliveryStatus = buildDeliveryStatus(
                    deliveryChecklistDropOffData,
                    currentTripId,
                    taskId,
                    podArgs,
                    orderId,
                    activityId,
                    stopId
                )
                // The returned Completable is the send itself, so subscribers complete only when
                // the repository has accepted the status.
                taskDetailRepository.sendTaskPODStatus(deliveryStatus)
            }

    /**
     * zip waits for all three sources and emits once. If any one of them fails, the whole Single
     * fails and no DeliveryStatus is built.
     */
    private fun getDeliveryChecklistDropOffData(
        tripId: String,
        taskId: String
    ): Single<DeliveryChecklistDropOffData> =
        Single.zip(
            idScanStatusRepository.getIdScanStatus(),
            driverInteractor.getDriver(),
            getProofOfDeliveryList(tripId, taskId),
            { idScandata: IdScanData, driver: Driver, proofOfDelivery: List<ProofOfDelivery> ->
                DeliveryChecklistDropOffData(
                    idScandata.idScanStatus,
                    driver,
                    proofOfDelivery
                )
            }
        )

    private fun getProofOfDeliveryList(
        tripId: String,
        taskId: String
    ): Single<List<ProofOfDelivery>> =
        proofOfDeliveryRepository.getProofOfDeliveryList(tripId, taskId)

    /**
     * Saves run one after another, signature then photo then pin. A failure stops the later saves
     * while earlier inserts remain stored.
     */
    private fun saveProofOfDeliveryItems(
        currentTripId: String,
        taskId: String,
        podArgs: ProofOfDeliveryConfirmationArgs,
    ): Completable =
        saveSignatureProofOfDelivery(
            currentTripId,
            taskId,
            podArgs.signature
        )
            .andThen(
                savePhotoProofOfDelivery(
                    podArgs.photoUri,
                    taskId,
                    currentTripId
                )
            )
            .andThen(
                saveDeliveryPin(
                    podArgs.deliveryPin,
                    taskId,
                    currentTripId
                )
            )

    private fun savePhotoProofOfDelivery(
        photoUri: String?,
        taskId: String,
        tripId: String
    ): Completable {
        // A null uri skips the photo step. Otherwise the bitmap at the uri is Base64-encoded
        // before insertion, and a conversion failure fails the chain.
        return photoUri?.let { uri ->
            bitmapToBase64Converter.getBase64EncodedBitmap(uri)
                .flatMapCompletable { base64Photo ->
                    val proofOfDelivery =
                        ProofOfDelivery(ProofType.DELIVERY_PHOTO, base64Photo, taskId, tripId)
                    proofOfDeliveryRepository.insertProofOfDelivery(proofOfDelivery)
                }
        } ?: Completable.complete()
    }

    private fun saveDeliveryPin(
        deliveryPin: String?,
        taskId: String,
        tripId: String
    ): Completable {
        // Only a null pin is skipped; an empty or blank pin is still encoded and stored as a
        // DELIVERY_PIN_VALIDATION item.
        return deliveryPin?.let { pin ->
            stringToBase64Converter.toBase64(pin)
                .flatMapCompletable { base64DeliveryPin ->
                    val proofOfDelivery =
                        ProofOfDelivery(
                            ProofType.DELIVERY_PIN_VALIDATION,
                            base64DeliveryPin,
                            taskId,
                            tripId
                        )
                    proofOfDeliveryRepository.insertProofOfDelivery(proofOfDelivery)
                }
        } ?: Completable.complete()
    }

    private fun saveSignatureProofOfDelivery(
        tripId: String,
        taskId: String,
        signature: String?
    ): Completable {
        // Unlike photo and pin, the signature string is stored exactly as received, with no
        // encoding in this class.
        return if (signature != null) {
            val proofOfDelivery =
                ProofOfDelivery(ProofType.CUSTOMER_SIGNATURE, signature, taskId, tripId)
            proofOfDeliveryRepository.insertProofOfDelivery(proofOfDelivery)
        } else {
            Completable.complete()
        }
    }

    private fun buildDeliveryStatus(
        deliveryChecklistDropOffData: DeliveryChecklistDropOffData,
        tripId: String,
        taskId: String,
        podParams: ProofOfDeliveryConfirmationArgs,
        orderId: String,
        activityId: String,
        stopId: String
    ): DeliveryStatus {
        val dropOffLocationStr: String =
            podParams.dropOffLocation ?: TaskStatusType.DELIVERED.name
        // Without coordinates the status carries no drop-off location at all, even if a label was
        // supplied.
        val dropOffLocation = podParams.location?.let { location ->
            DropOffLocation(
                location.latitude,
                location.longitude,
                dropOffLocationStr
            )
        }

        val idScanStatus = deliveryChecklistDropOffData.idScanStatus
        val proofOfDeliveryList = deliveryChecklistDropOffData.proofOfDeliveryList
        // A delivery counts as unattended exactly when no signature was captured, whether or not a
        // photo or pin exists.
        val isSignatureNotAvailable = podParams.signature == null
        val userId = deliveryChecklistDropOffData.driver.driverUserId

        return DeliveryStatus(
            taskId = taskId,
            proofOfDeliveryList = proofOfDeliveryList,
            dropOffLocation = dropOffLocation,
            unattended = isSignatureNotAvailable,
            username = userId,
            idScanStatus = idScanStatus,
            tripId = tripId,
            orderId = orderId,
            activityId = activityId,
            stopId = stopId
        )
    }

    /**
     * Emits whether the passcode matches. It also updates the stored failed-attempt count for the
     * activity and reports the result to analytics before emitting.
     */
    fun isCustomerPasscodeValid(
        tripId: String,
        stopId: String,
        activityId: String,
        passcode: String,
        currentActivityTaskDetails: List<TaskDetails>
    ): Single<Boolean> {
        // Wrapping the match in fromCallable turns the IllegalArgumentException from
        // matchDeliveryPin into an error signal, which the final doOnError logs.
        return Single.fromCallable { currentActivityTaskDetails.matchDeliveryPin(passcode) }
            .flatMap { isPinValid ->
                proofOfDeliveryRepository.getAttemptsCountForCustomerPasscodeValidation(activityId)
                    .doOnSuccess { attempts ->
                        if (isPinValid) {
                            // failedAttempts is the count stored before this check. For example,
                            // two wrong entries followed by the right pin report 2, and the count
                            // is then removed.
                            analyticsManager.onCustomerPasscodeValidationSuccess(
                                tripId = tripId,
                                stopId = stopId,
                                activityId = activityId,
                                failedAttempts = attempts
                            )
                        } else {
                            // The wrong passcode itself is sent with this event; the attempt count
                            // is not.
                            analyticsManager.onCustomerPasscodeValidationWithIncorrectPin(
                                tripId = tripId,
                                stopId = stopId,
                                activityId = activityId,
                                incorrectPinEntered = passcode
                            )
                        }
                    }
                    .doOnError { err ->
                        logger.printErrorLog(
                            TAG, err,
                            "Error when getting customer passcode validation attempts"
                        )
                    }
                    .flatMapCompletable { attempts ->
                        if (isPinValid) {
                            // If pin is correct, remove the attempts count for this activity:
                            proofOfDeliveryRepository.removeAttemptsCountForCustomerPasscodeValidation(
                                activityId
                            ).doOnError { err ->
                                logger.printErrorLog(
                                    TAG, err,
                                    "Error when removing customer passcode validation attempts"
                                )
                            }
                        } else {
                            // If pin is incorrect, increment the attempts count for this activity:
                            proofOfDeliveryRepository.setAttemptsCountForCustomerPasscodeValidation(
                                activityId, attempts + 1
                            ).doOnError { err ->
                                logger.printErrorLog(
                                    TAG, err,
                                    "Error when updating customer passcode validation attempts"
                                )
                            }
                        }
                    }
                    .toSingleDefault(isPinValid)
            }.doOnError { err ->
                logger.printErrorLog(TAG, err, "Error when validating customer passcode")
            }
    }

    companion object {
        /**
         * Log tag used by every error log in this class.
         */
        private const val TAG = "ProofOfDeliveryInteract"

        /**
         * Throws IllegalArgumentException when no task has a delivery pin. Inside fromCallable
         * this becomes an error on the Single rather than a crash. The first non-blank pin wins,
         * a blank one is used only when no other exists, and the match is exact and case-sensitive.
         */
        private fun List<TaskDetails>.matchDeliveryPin(passcode: String): Boolean {
            // Example: pins null, " " and "1234" give "1234"; pins null and " " give " "; all null
            // throws.
            val deliveryPin =
                requireNotNull(
                    firstNotNullOfOrNull { it.deliveryPin?.takeIf { pin -> pin.isNotBlank() } }
                        ?: firstNotNullOfOrNull { it.deliveryPin }
                ) { "deliveryPin is null" }

            // Plain equality means surrounding spaces matter: " 1234" does not match "1234".
            return deliveryPin == passcode
        }
    }
}
