/*
 * Drives a delivery-check checklist for one task, covering alcohol, pharmacy and payment, and
 * decides whether the task can be signed. setupDigitalDeliveryTaskValidation stores the task,
 * subscribes to taskValidationObserver and then loads return reason codes. Once the codes load, it
 * builds one adapter item per check the task needs and records each check as false in
 * validationSet. Adapter items push (result, type) pairs into the shared subject, and the
 * presenter updates validationSet, shows dialogs or calls proof-of-delivery. returnItems collects
 * items to hand back with the loaded reason until signTaskValidated submits them.
 */
package com.miroro.sparkdriver.features.trips.orderValidation

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.TaskValidationResources
import com.miroro.sparkdriver.data.model.trip.TaskValidationType
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.containsPharmacy
import com.miroro.sparkdriver.extensions.deliveryPaymentRequired
import com.miroro.sparkdriver.extensions.totalValueAndQuantity
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model.ReturnItemViewModel
import com.miroro.sparkdriver.util.LogMessagesUtil

import io.reactivex.subjects.PublishSubject

import java.util.HashMap
import java.util.LinkedHashSet

class DigitalDeliveryTaskValidationPresenter(private val interactor: DigitalDeliveryTaskValidationInteractor) :
    LifecyclePresenter<IDigitalDeliveryTaskValidationView>() {

    companion object {
        private const val TAG = "DigitalDeliveryTaskValidationPresenter"
        private const val ALCOHOL_VALIDATION = "ALCOHOL_VALIDATION"
        private const val PHARMACY_VALIDATION = "PHARMACY_VALIDATION"
        private const val PAYMENT_VALIDATION = "PAYMENT_VALIDATION"
    }

    /**
     * Holds the first reason returned by loadFailedValidationReasonCode. It stays null until
     * loading succeeds, or for good if the list is empty; while it is null, the return and sign
     * methods do nothing.
     */
    private var failedValidationReturnReason: ReturnReason? = null
    private var task: Task? = null
    /**
     * The same subject instance is handed to every adapter item and exposed through
     * getTaskValidationObserver, so every check result arrives at the one subscription made in
     * setupTaskValidationChangedEvent.
     */
    private val taskValidationObserver: PublishSubject<Pair<Boolean, TaskValidationType>> = PublishSubject.create()
    private val notifyDataChangedObserver: PublishSubject<Int> = PublishSubject.create()
    /**
     * A LinkedHashSet keeps items in insertion order and skips adding any item the set already
     * holds as equal.
     */
    private val returnItems: MutableSet<ReturnItemViewModel> = LinkedHashSet()
    /**
     * Its keys are only the checks this task needs. An empty map contains no false value, so a
     * task with no checks gets an enabled sign button.
     */
    private val validationSet = HashMap<String, Boolean>()

    /**
     * On success, pharmacy items are removed from returnItems. A failure is only logged, and the
     * items stay queued for return.
     */
    private fun addPharmacyProofOfDeliveryAndVerifyItems() {
        autoDispose(
            applySchedulers(interactor.addPharmacyProofOfDelivery())
                .subscribe({
                    verifyReturnPharmacyItems()
                }, {
                    LogMessagesUtil.printErrorLog(TAG, it)
                })
        )
    }

    private fun createAlcoholValidationItem(): DigitalDeliveryTaskValidationAdapterItem {
        return DigitalDeliveryTaskValidationAdapterItem(
            TaskValidationResources(
                R.drawable.ic_digital_delivery_alcohol_icon,
                R.string.digital_delivery_alcohol_item_title,
                R.string.digital_delivery_alcohol_item_subtitle,
                R.string.digital_delivery_alcohol_item_not_verified,
                R.string.digital_delivery_alcohol_item_verified
            ),
            TaskValidationType.ALCOHOL,
            taskValidationObserver,
            notifyDataChangedObserver
        )
    }

    private fun createPaymentValidationItem(paymentUponDelivery: Double): DigitalDeliveryTaskValidationAdapterItem {
        return DigitalDeliveryTaskValidationAdapterItem(
            TaskValidationResources(
                R.drawable.ic_digital_delivery_payment_icon,
                R.string.digital_delivery_payment_item_title,
                R.string.digital_delivery_payment_item_subtitle,
                R.string.digital_delivery_payment_item_not_verified,
                R.string.digital_delivery_payment_item_verified
            ),
            TaskValidationType.PAYMENT,
            taskValidationObserver,
            notifyDataChangedObserver,
            paymentUponDelivery
        )
    }

    private fun createPharmacyValidationItem(): DigitalDeliveryTaskValidationAdapterItem {
        return DigitalDeliveryTaskValidationAdapterItem(
            TaskValidationResources(
                R.drawable.ic_digital_delivery_pharmacy_icon,
                R.string.digital_delivery_pharmacy_item_title,
                R.string.digital_delivery_pharmacy_item_subtitle,
                R.string.digital_delivery_pharmacy_item_not_verified,
                R.string.digital_delivery_pharmacy_item_verified
            ),
            TaskValidationType.PHARMACY,
            taskValidationObserver,
            notifyDataChangedObserver
        )
    }

    /**
     * The item list is built only inside the success callback. If loading fails, the view never
     * receives an item list, and the progress bar is still hidden by doFinally.
     */
    private fun loadFailedValidationReasonCodes() {
        autoDispose(
            applySchedulers(interactor.loadFailedValidationReasonCode())
                .doOnSubscribe { view?.progressBarVisibility(true) }
                .doFinally { view?.progressBarVisibility(false) }
                .subscribe({
                    // If the list is empty, this stays null.
                    failedValidationReturnReason = it.firstOrNull()
                    setupTaskValidationItems()
                    Unit
                }, {
                    LogMessagesUtil.printErrorLog(TAG, it)
                })
        )
    }

    private fun setupTaskValidationChangedEvent() {
        autoDispose(
            taskValidationObserver
                .subscribe({
                    // Alcohol and pharmacy entries become true whatever the result, so answering
                    // either way counts as done. Payment stores the result itself, so a false
                    // payment keeps the sign button disabled.
                    when (it.second) {
                        TaskValidationType.ALCOHOL -> {
                            validationSet[ALCOHOL_VALIDATION] = true
                            verifyAlcoholValidation(it.first)
                        }
                        TaskValidationType.PHARMACY -> {
                            validationSet[PHARMACY_VALIDATION] = true
                            verifyPharmacyValidation(it.first)
                        }
                        TaskValidationType.PAYMENT -> {
                            validationSet[PAYMENT_VALIDATION] = it.first
                            if (!it.first) view?.showTaskValidationPaymentDialog()
                        }
                        else -> {}
                    }
                    // This runs after every emission, including unhandled types, so the sign
                    // button state always reflects the latest map.
                    verifyTaskValidationSet()
                }, {
                    LogMessagesUtil.printErrorLog(TAG, it)
                })
        )
    }

    /**
     * The three checks are added independently. For example, a task with alcohol and payment
     * yields two items, with ALCOHOL_VALIDATION and PAYMENT_VALIDATION both false. A null task
     * yields an empty list.
     */
    private fun setupTaskValidationItems() {
        val taskValidationItems = mutableListOf<DigitalDeliveryTaskValidationAdapterItem>()

        task?.let {
            if (it.containsAlcohol()) {
                taskValidationItems.add(createAlcoholValidationItem())
                validationSet[ALCOHOL_VALIDATION] = false
            }
        }

        task?.let {
            if (it.containsPharmacy()) {
                taskValidationItems.add(createPharmacyValidationItem())
                validationSet[PHARMACY_VALIDATION] = false
            }
        }

        task?.let {
            if (it.deliveryPaymentRequired()) {
                // The second value of totalValueAndQuantity is passed on as the payment amount
                // shown by the item.
                taskValidationItems.add(createPaymentValidationItem(it.orderLines.totalValueAndQuantity().second))
                validationSet[PAYMENT_VALIDATION] = false
            }
        }

        view?.updateTaskValidationList(taskValidationItems)
    }

    private fun verifyAlcoholValidation(isValid: Boolean) {
        if (isValid)
            view?.showIdTypeBottomSheet()
        else
            view?.showTaskValidationAlcoholDialog()
    }

    /**
     * A non-empty rejectedDescription sends the view down the returned-task path with the reason;
     * otherwise it goes down the verified path.
     */
    private fun verifyIfTaskIsFullReturned(task: Task, failedValidationReason: ReturnReason) {
        if (task.rejectedDescription.isNotNullOrEmpty()) {
            view?.nextReturnedTaskStep(failedValidationReason)
        } else {
            view?.nextVerifiedTaskStep()
        }
    }

    private fun verifyPharmacyValidation(isValid: Boolean) {
        if (isValid)
            addPharmacyProofOfDeliveryAndVerifyItems()
        else
            view?.showTaskValidationPharmacyDialog()

    }

    /**
     * Example: with ALCOHOL_VALIDATION true and PAYMENT_VALIDATION false, isValidated is false and
     * the button is disabled.
     */
    private fun verifyTaskValidationSet() {
        val isValidated = (!validationSet.containsValue(false))
        view?.changeSignButtonStatus(isValidated)
    }

    /**
     * Mirrors the private pharmacy variant. On success, alcohol items are removed from
     * returnItems, and an error is only logged.
     */
    fun addAlcoholProofOfDeliveryAndVerifyItems() {
        autoDispose(
            applySchedulers(interactor.addAlcoholProofOfDelivery())
                .subscribe({
                    verifyReturnAlcoholItems()
                }, {
                    LogMessagesUtil.printErrorLog(TAG, it)
                })
        )
    }

    fun getNotifyDataChangedObserver(): PublishSubject<Int> {
        return notifyDataChangedObserver
    }

    fun getReturnItems(): Set<ReturnItemViewModel> {
        return returnItems
    }

    fun getTaskValidationObserver(): PublishSubject<Pair<Boolean, TaskValidationType>> {
        return taskValidationObserver
    }

    /**
     * Needs both the loaded reason and the stored task. apply mutates each item the interactor
     * returns, stamping it with the reason's description and code before it is added to the set.
     */
    fun returnAlcoholItems() {
        val failValidationReason = failedValidationReturnReason
        val localTask = task

        if (failValidationReason != null && localTask != null) {
            val alcoholReturnItems = interactor.getAlcoholReturnItems(localTask).map {
                it.apply {
                    returnReason = failValidationReason.description
                    rejectReasonCode = failValidationReason.code
                }
            }
            returnItems.addAll(alcoholReturnItems)
        }
    }

    /**
     * Unlike returnAlcoholItems, this uses the task passed in rather than the stored one.
     */
    fun returnPharmacyItems(task: Task) {
        val failValidationReason = failedValidationReturnReason

        if (failValidationReason != null) {
            val pharmacyReturnItems = interactor.getPharmacyReturnItems(task).map {
                it.apply {
                    returnReason = failValidationReason.description
                    rejectReasonCode = failValidationReason.code
                }
            }
            returnItems.addAll(pharmacyReturnItems)
        }
    }

    /**
     * Nothing happens if no reason was loaded. On success, the view moves to the returned-task
     * step with that reason.
     */
    fun returnTask(task: Task) {
        val failValidationReason = failedValidationReturnReason

        if (failValidationReason != null) {
            autoDispose(
                applySchedulers(interactor.returnTask(task, failValidationReason))
                    .doOnSubscribe { view?.progressBarVisibility(true) }
                    .doFinally { view?.progressBarVisibility(false) }
                    .subscribe({
                        view?.nextReturnedTaskStep(failValidationReason)
                    }, {
                        LogMessagesUtil.printErrorLog(TAG, it)
                    })
            )
        }
    }

    /**
     * The subscription is made before loading starts, so the items created after the codes load
     * emit into a subject that is already observed.
     */
    fun setupDigitalDeliveryTaskValidation(task: Task) {
        this.task = task
        setupTaskValidationChangedEvent()
        loadFailedValidationReasonCodes()
    }

    /**
     * Sends the task, the current returnItems and the reason. Nothing happens unless both the
     * reason and the task are set.
     */
    fun signTaskValidated() {
        val failValidationReason = failedValidationReturnReason
        val localTask = task

        if (failValidationReason != null && localTask != null) {
            autoDispose(
                applySchedulers(interactor.signTaskValidated(localTask, returnItems, failValidationReason))
                    .doOnSubscribe { view?.progressBarVisibility(true) }
                    .doFinally { view?.progressBarVisibility(false) }
                    .subscribe({
                        verifyIfTaskIsFullReturned(localTask, failValidationReason)
                    }, {
                        LogMessagesUtil.printErrorLog(TAG, it)
                    })
            )
        }
    }

    /**
     * Only updates the map. The sign button is re-evaluated at the next emission handled by
     * setupTaskValidationChangedEvent.
     */
    fun uncheckAlcoholValidation() {
        validationSet[ALCOHOL_VALIDATION] = false
    }

    /**
     * The interactor picks which of the current returnItems are alcohol items, and exactly those
     * are removed.
     */
    fun verifyReturnAlcoholItems() {
        val returnAlcoholItems = interactor.filterAlcoholReturnItems(returnItems)
        returnItems.removeAll(returnAlcoholItems)
    }

    /**
     * The interactor picks which of the current returnItems are pharmacy items, and exactly those
     * are removed.
     */
    fun verifyReturnPharmacyItems() {
        val returnPharmacyItems = interactor.filterPharmacyReturnItems(returnItems)
        returnItems.removeAll(returnPharmacyItems)
    }
}
